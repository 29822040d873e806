/*
 * Maps JoinFragmentBean to one SQLite table keyed by a text id. createTable and dropTable manage
 * the table, the two bindValues methods write an entity's twenty fields into a statement, and the
 * readEntity methods build or refill an entity from a cursor row. Each field's ordinal in
 * Properties is at once its column position, its cursor offset and, plus one, its statement
 * parameter index, so these places must change together. attachEntity hands the session to each
 * entity.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.JoinFragmentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOIN_FRAGMENT_BEAN": the cached form of the join application, one row keyed "1".
 * The picture lists are to-many relations resolved through ImageFileDao.
 */
public class JoinFragmentBeanDao extends AbstractDao<JoinFragmentBean, String> {

    /**
     * Same table name as the one quoted in createTable and dropTable; the two must stay equal.
     */
    public static final String TABLENAME = "JOIN_FRAGMENT_BEAN";

    /**
     * Properties of entity JoinFragmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property with the primary-key flag set. Its column is TEXT, so
         * keys are strings, not row ids.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * From here on each property has the primary-key flag false; the last argument is the
         * column name used in SQL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(2, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CompanyAddress = new Property(5, String.class, "companyAddress", false, "COMPANY_ADDRESS");
        public final static Property CompanyPhone = new Property(6, String.class, "companyPhone", false, "COMPANY_PHONE");
        public final static Property CompanySize = new Property(7, String.class, "companySize", false, "COMPANY_SIZE");
        public final static Property CompanyInfo = new Property(8, String.class, "companyInfo", false, "COMPANY_INFO");
        /**
         * Column names are the field names in upper snake case, so businessInformationType becomes
         * BUSINESS_INFORMATION_TYPE.
         */
        public final static Property BusinessInformationType = new Property(9, String.class, "businessInformationType", false, "BUSINESS_INFORMATION_TYPE");
        public final static Property BusinessLicenseNumber = new Property(10, String.class, "businessLicenseNumber", false, "BUSINESS_LICENSE_NUMBER");
        public final static Property BusinessRange = new Property(11, String.class, "businessRange", false, "BUSINESS_RANGE");
        public final static Property CreditCode = new Property(12, String.class, "creditCode", false, "CREDIT_CODE");
        public final static Property OrganizationCode = new Property(13, String.class, "organizationCode", false, "ORGANIZATION_CODE");
        public final static Property TaxNumber = new Property(14, String.class, "taxNumber", false, "TAX_NUMBER");
        public final static Property TaxpayerNumber = new Property(15, String.class, "taxpayerNumber", false, "TAXPAYER_NUMBER");
        public final static Property StoreName = new Property(16, String.class, "storeName", false, "STORE_NAME");
        /**
         * The field and the column keep the spellings brankName and BRANK_NAME; changing either
         * one alone would break the match with existing rows.
         */
        public final static Property BrankName = new Property(17, String.class, "brankName", false, "BRANK_NAME");
        public final static Property PropertyName = new Property(18, String.class, "propertyName", false, "PROPERTY_NAME");
        /**
         * Ordinal 19 is the last. Another field would need ordinal 20, a new column, bind index 21
         * and cursor offset + 20.
         */
        public final static Property PropertyNumber = new Property(19, String.class, "propertyNumber", false, "PROPERTY_NUMBER");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes the null on.
     */
    private DaoSession daoSession;


    public JoinFragmentBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session passed here is kept in daoSession and handed to every entity in attachEntity.
     */
    public JoinFragmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. ID is TEXT PRIMARY KEY NOT NULL, so a row without
        // an id is rejected, and every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_FRAGMENT_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE_NUMBER\" TEXT," + // 2: phoneNumber
                "\"EMAIL\" TEXT," + // 3: email
                "\"COMPANY_NAME\" TEXT," + // 4: companyName
                "\"COMPANY_ADDRESS\" TEXT," + // 5: companyAddress
                "\"COMPANY_PHONE\" TEXT," + // 6: companyPhone
                "\"COMPANY_SIZE\" TEXT," + // 7: companySize
                "\"COMPANY_INFO\" TEXT," + // 8: companyInfo
                "\"BUSINESS_INFORMATION_TYPE\" TEXT," + // 9: businessInformationType
                "\"BUSINESS_LICENSE_NUMBER\" TEXT," + // 10: businessLicenseNumber
                "\"BUSINESS_RANGE\" TEXT," + // 11: businessRange
                "\"CREDIT_CODE\" TEXT," + // 12: creditCode
                "\"ORGANIZATION_CODE\" TEXT," + // 13: organizationCode
                "\"TAX_NUMBER\" TEXT," + // 14: taxNumber
                "\"TAXPAYER_NUMBER\" TEXT," + // 15: taxpayerNumber
                "\"STORE_NAME\" TEXT," + // 16: storeName
                "\"BRANK_NAME\" TEXT," + // 17: brankName
                "\"PROPERTY_NAME\" TEXT," + // 18: propertyName
                "\"PROPERTY_NUMBER\" TEXT);"); // 19: propertyNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, execSQL fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_FRAGMENT_BEAN\"";
        // Dropping also removes the stored rows, and createTable or DaoMaster.createAllTables must
        // run before the DAO is used again.
        db.execSQL(sql);
    }

    /**
     * Used when greenDAO works through its own DatabaseStatement; its body must stay identical to
     * the SQLiteStatement version below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JoinFragmentBean entity) {
        // Statements are reused between entities, so old bindings are cleared first. A null field
        // then simply leaves its parameter NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQL parameters count from 1, so ordinal 0 (id) binds at index 1.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            // name, ordinal 1, binds at index 2 and is read back at offset + 1.
            stmt.bindString(2, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            // A null phone number is not bound, so readEntity later sees isNull at offset + 2 and
            // returns null.
            stmt.bindString(3, phoneNumber);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            // Each bind index is ordinal + 1; for companyAddress, ordinal 5 gives index 6.
            stmt.bindString(6, companyAddress);
        }
 
        String companyPhone = entity.getCompanyPhone();
        if (companyPhone != null) {
            stmt.bindString(7, companyPhone);
        }
 
        String companySize = entity.getCompanySize();
        if (companySize != null) {
            // companySize is stored as TEXT like every field here, so whatever text it holds is
            // kept as written.
            stmt.bindString(8, companySize);
        }
 
        String companyInfo = entity.getCompanyInfo();
        if (companyInfo != null) {
            stmt.bindString(9, companyInfo);
        }
 
        String businessInformationType = entity.getBusinessInformationType();
        if (businessInformationType != null) {
            // businessInformationType, ordinal 9, binds at 10, which is BUSINESS_INFORMATION_TYPE,
            // the tenth column in createTable.
            stmt.bindString(10, businessInformationType);
        }
 
        String businessLicenseNumber = entity.getBusinessLicenseNumber();
        if (businessLicenseNumber != null) {
            stmt.bindString(11, businessLicenseNumber);
        }
 
        String businessRange = entity.getBusinessRange();
        if (businessRange != null) {
            stmt.bindString(12, businessRange);
        }
 
        String creditCode = entity.getCreditCode();
        if (creditCode != null) {
            // creditCode, organizationCode and the two tax fields take indexes 13 to 16, in the
            // same order as their columns.
            stmt.bindString(13, creditCode);
        }
 
        String organizationCode = entity.getOrganizationCode();
        if (organizationCode != null) {
            stmt.bindString(14, organizationCode);
        }
 
        String taxNumber = entity.getTaxNumber();
        if (taxNumber != null) {
            // taxNumber (index 15) and taxpayerNumber (index 16) are separate columns; swapping
            // their indexes would store each value in the other's column.
            stmt.bindString(15, taxNumber);
        }
 
        String taxpayerNumber = entity.getTaxpayerNumber();
        if (taxpayerNumber != null) {
            stmt.bindString(16, taxpayerNumber);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            // storeName, ordinal 16, binds at 17.
            stmt.bindString(17, storeName);
        }
 
        String brankName = entity.getBrankName();
        if (brankName != null) {
            stmt.bindString(18, brankName);
        }
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            stmt.bindString(19, propertyName);
        }
 
        String propertyNumber = entity.getPropertyNumber();
        if (propertyNumber != null) {
            // Index 20 is the last parameter, matching the twenty columns of the table.
            stmt.bindString(20, propertyNumber);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for callers that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JoinFragmentBean entity) {
        // Cleared for the same reason as above; without this, a null field would be written with
        // the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Android's bindString throws on a null value, so each field is checked before it is
            // bound.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            // In both methods a field binds at the same index, so the two must be kept in step
            // when a column moves.
            stmt.bindString(3, phoneNumber);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }
 
        String companyAddress = entity.getCompanyAddress();
        if (companyAddress != null) {
            stmt.bindString(6, companyAddress);
        }
 
        String companyPhone = entity.getCompanyPhone();
        if (companyPhone != null) {
            stmt.bindString(7, companyPhone);
        }
 
        String companySize = entity.getCompanySize();
        if (companySize != null) {
            stmt.bindString(8, companySize);
        }
 
        String companyInfo = entity.getCompanyInfo();
        if (companyInfo != null) {
            stmt.bindString(9, companyInfo);
        }
 
        String businessInformationType = entity.getBusinessInformationType();
        if (businessInformationType != null) {
            stmt.bindString(10, businessInformationType);
        }
 
        String businessLicenseNumber = entity.getBusinessLicenseNumber();
        if (businessLicenseNumber != null) {
            stmt.bindString(11, businessLicenseNumber);
        }
 
        String businessRange = entity.getBusinessRange();
        if (businessRange != null) {
            stmt.bindString(12, businessRange);
        }
 
        String creditCode = entity.getCreditCode();
        if (creditCode != null) {
            // creditCode binds at 13 here too; if the two methods differed, the two paths would
            // write different columns.
            stmt.bindString(13, creditCode);
        }
 
        String organizationCode = entity.getOrganizationCode();
        if (organizationCode != null) {
            stmt.bindString(14, organizationCode);
        }
 
        String taxNumber = entity.getTaxNumber();
        if (taxNumber != null) {
            stmt.bindString(15, taxNumber);
        }
 
        String taxpayerNumber = entity.getTaxpayerNumber();
        if (taxpayerNumber != null) {
            stmt.bindString(16, taxpayerNumber);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(17, storeName);
        }
 
        String brankName = entity.getBrankName();
        if (brankName != null) {
            stmt.bindString(18, brankName);
        }
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            // propertyName binds at 19 and propertyNumber at 20, the last two columns of the
            // table.
            stmt.bindString(19, propertyName);
        }
 
        String propertyNumber = entity.getPropertyNumber();
        if (propertyNumber != null) {
            stmt.bindString(20, propertyNumber);
        }
    }

    @Override
    protected final void attachEntity(JoinFragmentBean entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, then stores daoSession in it; that
        // session is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, nonzero when other columns come
        // first; the key is the column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public JoinFragmentBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns, passed in ordinal order; a NULL column becomes a
        // null field.
        JoinFragmentBean entity = new JoinFragmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // companyPhone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companySize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyInfo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // businessInformationType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // businessLicenseNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // businessRange
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creditCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // organizationCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // taxNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // taxpayerNumber
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // storeName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // brankName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // propertyName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // propertyNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JoinFragmentBean entity, int offset) {
        // Refills an existing object. Every field, the id included, is overwritten, and a NULL
        // column sets the field to null instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompanyPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanySize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBusinessInformationType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBusinessLicenseNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBusinessRange(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreditCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOrganizationCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTaxNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaxpayerNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStoreName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBrankName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPropertyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The last field, at offset + 19, matches bind index 20 in bindValues.
        entity.setPropertyNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(JoinFragmentBean entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId is ignored and the id must be
        // set before insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(JoinFragmentBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinFragmentBean entity) {
        // An entity with a null id counts as having no key, and inserting it would break the NOT
        // NULL constraint on ID.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
