/*
 * Holds one process-wide greenDAO DaoMaster and DaoSession in static fields, which init opens on
 * the jkstore.db file.
 */
package cn.fennevel.jkstore.greendao;

import cn.fennevel.jkstore.StartApp;

public class GreenDaoManager {

	/**
	 * Stays null until init() runs, so getDaoSession returns null before then.
	 */
	private static DaoSession mDaoSession;

	private static DaoMaster mDaoMaster;

	public static DaoSession getDaoSession() {
		return mDaoSession;
	}

	private static final String DB_NAME = "jkstore.db";

	private static class SingleInstanceClass {
		private static GreenDaoManager instance = new GreenDaoManager();
	}

	public static GreenDaoManager getInstance() {
		return SingleInstanceClass.instance;
	}

	/**
	 * Opening the writable database here is where DbHelper's upgrade step can run; calling init
	 * again replaces both static fields with a new master and session.
	 */
	public static void init() {
		DbHelper helper = new DbHelper(StartApp.getApplication(), DB_NAME);
		mDaoMaster = new DaoMaster(helper.getWritableDatabase());
		mDaoSession = mDaoMaster.newSession();
	}

	public DaoMaster getmDaoMaster() {
		return mDaoMaster;
	}

	public DaoSession getmDaoSession() {
		return mDaoSession;
	}
}
