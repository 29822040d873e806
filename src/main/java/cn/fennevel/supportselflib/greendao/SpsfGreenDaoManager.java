/*
 * Keeps one greenDAO master and one session for the module's database file in static fields, which
 * init fills. The singleton's getters and the static getDaoSession all return these same fields,
 * which stay null until init has run.
 */
package cn.fennevel.supportselflib.greendao;

import android.content.Context;

public class SpsfGreenDaoManager {
    private final static String DB_NAME = "jkSelf.db";

    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    public static SpsfGreenDaoManager getInstance() {
        return SingleInstanceClass.instance;
    }

    private static class SingleInstanceClass {
        private static SpsfGreenDaoManager instance = new SpsfGreenDaoManager();
    }

    public DaoMaster getmDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public static DaoSession getDaoSession(){
        return mDaoSession;
    }

    public static void init(Context applicationContext){
        DbHelper devOpenHelper = new DbHelper(applicationContext, DB_NAME);
        // getWritableDatabase opens or creates the file on the calling thread; calling init again
        // replaces both the master and the session.
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
    }
}
