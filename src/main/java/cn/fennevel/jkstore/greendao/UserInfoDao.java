/*
 * Maps UserInfo objects to rows of a fourteen-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity into a
 * prepared statement by 1-based parameter index, and readKey and both readEntity methods read it
 * back from a cursor by 0-based column offset. The column order in createTable, the Properties
 * ordinals, the bind indexes and the cursor offsets must therefore all agree. The primary key is
 * the entity's own ID string rather than the SQLite row id.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO". The key is the ID text column; the app keeps one row, keyed "1".
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * createTable and dropTable write the table name out again instead of using this constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset readEntity uses for id and is one less than its bind
         * index 1; the true argument marks this property as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property UserID = new Property(3, String.class, "userID", false, "USER_ID");
        public final static Property UserNick = new Property(4, String.class, "userNick", false, "USER_NICK");
        public final static Property UserIcon = new Property(5, String.class, "userIcon", false, "USER_ICON");
        public final static Property UserSex = new Property(6, String.class, "userSex", false, "USER_SEX");
        public final static Property UserBirthday = new Property(7, String.class, "userBirthday", false, "USER_BIRTHDAY");
        public final static Property UserMobile = new Property(8, String.class, "userMobile", false, "USER_MOBILE");
        /**
         * The only primitive property; it is stored in an INTEGER NOT NULL column as 0 or 1, so it
         * never comes back as null.
         */
        public final static Property UserCertification = new Property(9, boolean.class, "userCertification", false, "USER_CERTIFICATION");
        public final static Property UserToken = new Property(10, String.class, "userToken", false, "USER_TOKEN");
        public final static Property ChatId = new Property(11, String.class, "chatId", false, "CHAT_ID");
        public final static Property ChatPwd = new Property(12, String.class, "chatPwd", false, "CHAT_PWD");
        public final static Property LgoinStatus = new Property(13, String.class, "lgoinStatus", false, "LGOIN_STATUS");
    }


    /**
     * Passes no DaoSession to the base class; the two-argument constructor below also hands one
     * over.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER_INFO" (...),
        // so running it against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose getId() is null leaves
        // that parameter unbound (NULL) and the insert fails on the constraint. USER_CERTIFICATION
        // is NOT NULL because the boolean is always bound as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"USER_ID\" TEXT," + // 3: userID
                "\"USER_NICK\" TEXT," + // 4: userNick
                "\"USER_ICON\" TEXT," + // 5: userIcon
                "\"USER_SEX\" TEXT," + // 6: userSex
                "\"USER_BIRTHDAY\" TEXT," + // 7: userBirthday
                "\"USER_MOBILE\" TEXT," + // 8: userMobile
                "\"USER_CERTIFICATION\" INTEGER NOT NULL ," + // 9: userCertification
                "\"USER_TOKEN\" TEXT," + // 10: userToken
                "\"CHAT_ID\" TEXT," + // 11: chatId
                "\"CHAT_PWD\" TEXT," + // 12: chatPwd
                "\"LGOIN_STATUS\" TEXT);"); // 13: lgoinStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same flag pattern as createTable: with ifExists false, dropping a table that is not
        // there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its Properties ordinal plus one: id (ordinal 0) goes to index 1, and
     * lgoinStatus (ordinal 13) goes to index 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL. If the statement is reused without this, a skipped index would keep the previous
        // entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(4, userID);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(5, userNick);
        }
 
        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(6, userIcon);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(7, userSex);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(8, userBirthday);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(9, userMobile);
        }
        // Always bound, as 1 for true and 0 for false, matching the NOT NULL INTEGER column that
        // readEntity turns back into a boolean with != 0.
        stmt.bindLong(10, entity.getUserCertification() ? 1L: 0L);
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(11, userToken);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(12, chatId);
        }
 
        String chatPwd = entity.getChatPwd();
        if (chatPwd != null) {
            stmt.bindString(13, chatPwd);
        }
 
        String lgoinStatus = entity.getLgoinStatus();
        if (lgoinStatus != null) {
            stmt.bindString(14, lgoinStatus);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for the framework SQLiteStatement
     * type; any column change has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(4, userID);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(5, userNick);
        }
 
        String userIcon = entity.getUserIcon();
        if (userIcon != null) {
            stmt.bindString(6, userIcon);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(7, userSex);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(8, userBirthday);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(9, userMobile);
        }
        stmt.bindLong(10, entity.getUserCertification() ? 1L: 0L);
 
        String userToken = entity.getUserToken();
        if (userToken != null) {
            stmt.bindString(11, userToken);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(12, chatId);
        }
 
        String chatPwd = entity.getChatPwd();
        if (chatPwd != null) {
            stmt.bindString(13, chatPwd);
        }
 
        String lgoinStatus = entity.getLgoinStatus();
        if (lgoinStatus != null) {
            stmt.bindString(14, lgoinStatus);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key column is at
        // offset + 0; an SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the fourteen-argument UserInfo constructor, whose parameter
        // order must follow the column order. Each text column reads as null when it is SQL NULL,
        // so null fields come back as null after a save and reload.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userNick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userIcon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userSex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userBirthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userMobile
            cursor.getShort(offset + 9) != 0, // userCertification
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userToken
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // chatId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chatPwd
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // lgoinStatus
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place using the same offsets and null handling as the
     * constructing readEntity above; the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A stored 1 becomes true and a stored 0 becomes false; there is no isNull check because
        // the column is declared NOT NULL.
        entity.setUserCertification(cursor.getShort(offset + 9) != 0);
        entity.setUserToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setChatId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChatPwd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLgoinStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the entity's own ID, so the rowId that SQLite returns from the insert is
        // ignored and the entity is left as it was.
        return entity.getId();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key instead of an exception; hasKey below has no such check
        // and expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Only a null ID counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this entity type, with rows matched on the ID key.
        return true;
    }
    
}
