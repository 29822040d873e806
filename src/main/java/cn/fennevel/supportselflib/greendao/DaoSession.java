/*
 * Gives one database session its own SearchHistoryBeanDao. The DAO's config comes from the map
 * DaoMaster built and is cloned, so each session's identity scope is kept apart from the others.
 */
package cn.fennevel.supportselflib.greendao;

import cn.fennevel.supportselflib.network.domain.SearchHistoryBean;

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

    private final DaoConfig searchHistoryBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache separate; the map must hold SearchHistoryBeanDao's
        // config, which DaoMaster's constructor registers, or get returns null and this line
        // throws.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Links the entity class to its DAO so the session's generic insert, load and delete calls
        // find it.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
