/*
 * Keeps the merchant application form's text fields and seven certificate image lists in one
 * object that greenDAO saves and restores. Text fields are plain accessors; each image list starts
 * null and is filled by its getter on first call, which asks the ImageFileDao of the attached
 * DaoSession for the ImageFile rows linked to this bean's id. __setDaoSession must therefore run
 * before any list getter is called while its list is still null, or that getter throws
 * DaoException. A loaded list is reused for the life of the object; nothing in this class sets it
 * back to null.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.greendao.DaoSession;
import cn.fennevel.jkstore.greendao.ImageFileDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 说明 : 商家入驻申请表单的本地缓存（greenDAO 实体，表 JOIN_FRAGMENT_BEAN，只存一行，主键 "1"）。
 * 各类证件图片是关联 ImageFile 的 to-many 列表，第一次读取时从数据库加载，之后在内存中修改。
 */
public class JoinFragmentBean {
    /**
     * The field initializer gives "1" to objects made with the no-arg constructor; the full
     * constructor overwrites it with whatever id is passed, including null, and every list getter
     * queries by this value.
     */
    private String id = "1";//本地主键，固定为 "1"
    private String name;//法人姓名
    private String phoneNumber;//法人电话
    private String email;//公司邮箱
    private String companyName;//公司名称
    private String companyAddress;//公司地址
    private String companyPhone;//公司电话
    private String companySize;//公司规模
    private String companyInfo;//公司简介
    private String businessInformationType;//填写方式："0" 统一社会信用代码，"1" 营业执照号
    /**
     * Which of businessLicenseNumber or creditCode is meant to be filled follows
     * businessInformationType; the class stores both and checks neither.
     */
    private String businessLicenseNumber;//营业执照号
    private String businessRange;//经营范围
    private String creditCode;//统一社会信用代码
    private String organizationCode;//组织机构代码
    private String taxNumber;//税务登记号
    private String taxpayerNumber;//纳税人识别号
    private String storeName;//店铺名称
    private String brankName;//开户银行
    private String propertyName;//开户名
    private String propertyNumber;//银行账号
    /**
     * The seven lists are not constructor arguments and have no setters, so only their getters
     * fill them; an object built in memory sees whatever rows the database already links to id.
     */
    private List<ImageFile> businessCertificates;//营业执照
    private List<ImageFile> organizationCertificates;//组织机构代码证
    private List<ImageFile> taxpayerCertificates;//税务登记证
    private List<ImageFile> creditCertificates;//银行开户证明
    private List<ImageFile> trademarks;//商标注册证
    private List<ImageFile> brandAuthorizations;//品牌授权书
    private List<ImageFile> credentials;//信用代码证及其他资质

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Takes the twenty text columns in field order, id first; the seven lists are left null so
     * their getters load them. All arguments are positional Strings, so swapping two compiles
     * without error.
     */
    public JoinFragmentBean(String id, String name, String phoneNumber, String email, String companyName, String companyAddress, String companyPhone, String companySize, String companyInfo, String businessInformationType, String businessLicenseNumber, String businessRange, String creditCode, String organizationCode, String taxNumber, String taxpayerNumber, String storeName, String brankName, String propertyName, String propertyNumber) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyPhone = companyPhone;
        this.companySize = companySize;
        this.companyInfo = companyInfo;
        this.businessInformationType = businessInformationType;
        this.businessLicenseNumber = businessLicenseNumber;
        this.businessRange = businessRange;
        this.creditCode = creditCode;
        this.organizationCode = organizationCode;
        this.taxNumber = taxNumber;
        this.taxpayerNumber = taxpayerNumber;
        this.storeName = storeName;
        this.brankName = brankName;
        this.propertyName = propertyName;
        this.propertyNumber = propertyNumber;
    }

    /**
     * Leaves id as "1" and every other field null.
     */
    public JoinFragmentBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanySize() {
        return companySize;
    }

    public void setCompanySize(String companySize) {
        this.companySize = companySize;
    }

    public String getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        this.companyInfo = companyInfo;
    }

    public String getBusinessInformationType() {
        return businessInformationType;
    }

    public void setBusinessInformationType(String businessInformationType) {
        this.businessInformationType = businessInformationType;
    }

    public String getBusinessLicenseNumber() {
        return businessLicenseNumber;
    }

    public void setBusinessLicenseNumber(String businessLicenseNumber) {
        this.businessLicenseNumber = businessLicenseNumber;
    }

    public String getBusinessRange() {
        return businessRange;
    }

    public void setBusinessRange(String businessRange) {
        this.businessRange = businessRange;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrankName() {
        return brankName;
    }

    public void setBrankName(String brankName) {
        this.brankName = brankName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        this.propertyNumber = propertyNumber;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getBusinessCertificates() {
        // A null field means not loaded yet; a loaded list is returned as is without touching the
        // database again.
        if (businessCertificates == null) {
            // Reads the session once into a local so the null check and the DAO lookup use the
            // same reference even if __setDaoSession runs meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Only reached while the list is still null: an object built with new and never
                // attached fails here, but a list already loaded keeps being returned even if the
                // session is later set to null.
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // The query runs outside the lock, so two threads may both query; it returns the
            // ImageFile rows linked to this id for the business licence relation.
            List<ImageFile> businessCertificatesNew = targetDao._queryJoinFragmentBean_BusinessCertificates(id);
            synchronized (this) {
                // Second check under the lock: the first thread to assign wins and a later
                // thread's result is dropped, so all callers share one list instance.
                if (businessCertificates == null) {
                    businessCertificates = businessCertificatesNew;
                }
            }
        }
        return businessCertificates;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getOrganizationCertificates() {
        if (organizationCertificates == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same lazy load as getBusinessCertificates, for the organization code certificate
            // relation; each list is cached separately, so loading one relation does not load the
            // others.
            List<ImageFile> organizationCertificatesNew = targetDao._queryJoinFragmentBean_OrganizationCertificates(id);
            synchronized (this) {
                if (organizationCertificates == null) {
                    organizationCertificates = organizationCertificatesNew;
                }
            }
        }
        return organizationCertificates;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getTaxpayerCertificates() {
        if (taxpayerCertificates == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same pattern for taxpayer certificates; an exception thrown before the assignment
            // leaves the field null, so the next call retries the query.
            List<ImageFile> taxpayerCertificatesNew = targetDao._queryJoinFragmentBean_TaxpayerCertificates(id);
            synchronized (this) {
                if (taxpayerCertificates == null) {
                    taxpayerCertificates = taxpayerCertificatesNew;
                }
            }
        }
        return taxpayerCertificates;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getCreditCertificates() {
        if (creditCertificates == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same lazy load for creditCertificates; if the query gave back null, the field would
            // stay null and the next call would query again.
            List<ImageFile> creditCertificatesNew = targetDao._queryJoinFragmentBean_CreditCertificates(id);
            synchronized (this) {
                if (creditCertificates == null) {
                    creditCertificates = creditCertificatesNew;
                }
            }
        }
        return creditCertificates;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getTrademarks() {
        if (trademarks == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same lazy load for trademarks, keyed by id; if id is changed with setId after
            // loading, the cached list still holds the rows of the old id.
            List<ImageFile> trademarksNew = targetDao._queryJoinFragmentBean_Trademarks(id);
            synchronized (this) {
                if (trademarks == null) {
                    trademarks = trademarksNew;
                }
            }
        }
        return trademarks;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getBrandAuthorizations() {
        if (brandAuthorizations == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same lazy load for brand authorizations; all seven getters lock on this object, but
            // the lock covers only the assignment, so concurrent first loads of different lists
            // wait on each other only briefly.
            List<ImageFile> brandAuthorizationsNew = targetDao._queryJoinFragmentBean_BrandAuthorizations(id);
            synchronized (this) {
                if (brandAuthorizations == null) {
                    brandAuthorizations = brandAuthorizationsNew;
                }
            }
        }
        return brandAuthorizations;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ImageFile> getCredentials() {
        if (credentials == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ImageFileDao targetDao = daoSession.getImageFileDao();
            // Same lazy load for credentials, the last of the seven relations.
            List<ImageFile> credentialsNew = targetDao._queryJoinFragmentBean_Credentials(id);
            synchronized (this) {
                if (credentials == null) {
                    credentials = credentialsNew;
                }
            }
        }
        return credentials;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Plain assignment with no checks; passing null detaches the object, and from then on any
        // list still unloaded makes its getter throw.
        this.daoSession = daoSession;
    }
}
