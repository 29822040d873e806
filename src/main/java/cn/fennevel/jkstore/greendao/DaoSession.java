/*
 * Builds one greenDAO session that holds a DAO for each of the seven entity types. The constructor
 * clones each DAO's shared DaoConfig from the map and gives the clone an identity scope of the
 * requested type. It then creates the DAO on that clone with this session and registers it under
 * its entity class, so the session's generic operations can find it. clear empties every clone's
 * identity scope, and the getters return the DAOs created once in the constructor.
 */
package cn.fennevel.jkstore.greendao;

import cn.fennevel.jkstore.network.domain.ActiveDomain;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.JoinFragmentBean;
import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;
import cn.fennevel.jkstore.network.domain.LocalShopGoodBean;
import cn.fennevel.jkstore.network.domain.SearchHistoryBean;
import cn.fennevel.jkstore.network.domain.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each carries this session's identity scope, which clear()
     * empties.
     */
    private final DaoConfig activeDomainDaoConfig;
    private final DaoConfig imageFileDaoConfig;
    private final DaoConfig joinFragmentBeanDaoConfig;
    private final DaoConfig localShopCarStoreBeanDaoConfig;
    private final DaoConfig localShopGoodBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final ActiveDomainDao activeDomainDao;
    private final ImageFileDao imageFileDao;
    private final JoinFragmentBeanDao joinFragmentBeanDao;
    private final LocalShopCarStoreBeanDao localShopCarStoreBeanDao;
    private final LocalShopGoodBeanDao localShopGoodBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserInfoDao userInfoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing one makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session instead
        // of shared with other sessions built from the same map.
        activeDomainDaoConfig = daoConfigMap.get(ActiveDomainDao.class).clone();
        // The scope type decides whether loaded entities are cached by key in this config; it has
        // to be set before the DAO is built on the config further down.
        activeDomainDaoConfig.initIdentityScope(type);

        imageFileDaoConfig = daoConfigMap.get(ImageFileDao.class).clone();
        imageFileDaoConfig.initIdentityScope(type);

        joinFragmentBeanDaoConfig = daoConfigMap.get(JoinFragmentBeanDao.class).clone();
        joinFragmentBeanDaoConfig.initIdentityScope(type);

        localShopCarStoreBeanDaoConfig = daoConfigMap.get(LocalShopCarStoreBeanDao.class).clone();
        localShopCarStoreBeanDaoConfig.initIdentityScope(type);

        localShopGoodBeanDaoConfig = daoConfigMap.get(LocalShopGoodBeanDao.class).clone();
        localShopGoodBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, and each one receives this
        // session.
        activeDomainDao = new ActiveDomainDao(activeDomainDaoConfig, this);
        imageFileDao = new ImageFileDao(imageFileDaoConfig, this);
        joinFragmentBeanDao = new JoinFragmentBeanDao(joinFragmentBeanDaoConfig, this);
        localShopCarStoreBeanDao = new LocalShopCarStoreBeanDao(localShopCarStoreBeanDaoConfig, this);
        localShopGoodBeanDao = new LocalShopGoodBeanDao(localShopGoodBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering maps the entity class to its DAO, which AbstractDaoSession uses to route
        // generic calls such as insert or load for an object of that class.
        registerDao(ActiveDomain.class, activeDomainDao);
        registerDao(ImageFile.class, imageFileDao);
        registerDao(JoinFragmentBean.class, joinFragmentBeanDao);
        registerDao(LocalShopCarStoreBean.class, localShopCarStoreBeanDao);
        registerDao(LocalShopGoodBean.class, localShopGoodBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Drops the cached entities in every DAO's identity scope, so later loads no longer return
     * instances kept from before the call.
     */
    public void clear() {
        activeDomainDaoConfig.clearIdentityScope();
        imageFileDaoConfig.clearIdentityScope();
        joinFragmentBeanDaoConfig.clearIdentityScope();
        localShopCarStoreBeanDaoConfig.clearIdentityScope();
        localShopGoodBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the life of this session.
     */
    public ActiveDomainDao getActiveDomainDao() {
        return activeDomainDao;
    }

    public ImageFileDao getImageFileDao() {
        return imageFileDao;
    }

    public JoinFragmentBeanDao getJoinFragmentBeanDao() {
        return joinFragmentBeanDao;
    }

    public LocalShopCarStoreBeanDao getLocalShopCarStoreBeanDao() {
        return localShopCarStoreBeanDao;
    }

    public LocalShopGoodBeanDao getLocalShopGoodBeanDao() {
        return localShopGoodBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
