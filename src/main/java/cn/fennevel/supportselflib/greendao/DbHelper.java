/*
 * Opens a named database with the default cursor factory and inherits DevOpenHelper's create and
 * upgrade handling.
 */
package cn.fennevel.supportselflib.greendao;

import android.content.Context;

/**
 * jkSelf.db 的打开帮助类：只有搜索历史一张表，升级时删表重建。
 */
public class DbHelper extends DaoMaster.DevOpenHelper {
    public DbHelper(Context context, String name) {
        super(context, name, null);
    }
}
