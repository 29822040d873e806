/*
 * Upgrades the tables of the given DAO classes while keeping their rows. Each existing table is
 * first copied to a "_TEMP" table. Every table is then dropped and recreated through its DAO's
 * static methods. Finally, the columns that the old and new schemas share are copied back and the
 * temp table is dropped. Every copy is made before any table is dropped, and removed columns are
 * discarded.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明 : 数据库升级时迁移数据：把旧表数据复制到临时表，按新结构重建表，再把新旧表共有的列复制回来。
 * 新增的列取默认值，删除的列丢弃。
 */
public class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * Created lazily on first use; it holds no state.
     */
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        // 1. 旧表 -> 临时表
        List<DaoConfig> saved = new ArrayList<>();
        for (DaoConfig config : configs) {
            // Tables missing from the old database are only created; nothing is copied for them.
            if (tableExists(db, config.tablename)) {
                String temp = config.tablename + TEMP_SUFFIX;
                // Removes a leftover temp table first, so the CREATE TABLE AS below does not fail.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                // CREATE TABLE AS copies the column names and rows but not keys or constraints.
                db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config);
            }
        }
        // 2. 按新结构重建表
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invokeTableMethod(daoClass, "dropTable", db, true);
            invokeTableMethod(daoClass, "createTable", db, false);
        }
        // 3. 共有的列复制回来，删除临时表
        for (DaoConfig config : saved) {
            String temp = config.tablename + TEMP_SUFFIX;
            List<String> oldColumns = getColumns(db, temp);
            List<String> common = new ArrayList<>();
            // allColumns lists the new schema. For example, with old columns A, B, C and new
            // columns A, B, D, only A and B are copied.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // With no shared columns nothing is inserted, but the temp table is still dropped.
            if (!common.isEmpty()) {
                List<String> targets = new ArrayList<>(common);
                List<String> values = new ArrayList<>(common);
                // Extends both lists so the insert supplies values for new NOT NULL columns that
                // SQLite would otherwise reject.
                addNotNullDefaults(db, config.tablename, oldColumns, targets, values);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", targets) + ") SELECT "
                        + TextUtils.join(",", values) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            Log.i(TAG, "migrated " + config.tablename + " " + common);
        }
    }

    private static void addNotNullDefaults(Database db, String table, List<String> oldColumns,
                                           List<String> targets, List<String> values) {
        Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (info.moveToNext()) {
                String name = info.getString(1);
                if (!oldColumns.contains(name) && info.getInt(3) != 0 && info.isNull(4) && info.getInt(5) == 0) {
                    String type = info.getString(2) == null ? "" : info.getString(2).toUpperCase();
                    targets.add("\"" + name + "\"");
                    // For example, "INTEGER" or "REAL" gets 0 and "TEXT" gets ''.
                    values.add(type.contains("INT") || type.contains("REAL") ? "0" : "''");
                }
            }
        } finally {
            info.close();
        }
    }

    private static void invokeTableMethod(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            // invoke gets null as its target because the methods are static. getMethod finds only
            // public methods taking (Database, boolean).
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(method + " failed for " + daoClass.getSimpleName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // An empty cursor or a count of 0 means the table is absent.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        // LIMIT 0 returns no rows, only the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
