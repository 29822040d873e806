/*
 * Opens the database file under the given name. When the schema version rises, it runs the parent
 * upgrade step and then asks MigrationHelper to migrate the tables of the six listed DAOs.
 */
package cn.fennevel.jkstore.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public class DbHelper extends DaoMaster.OpenHelper {
    public DbHelper(Context context, String name) {
        super(context, name, null);
  
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);

        // Migration runs only when the stored version is lower than the new one; otherwise the
        // method only logs.
        if (oldVersion < newVersion) {
            Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
            MigrationHelper.getInstance().migrate(db,
            		JoinFragmentBeanDao.class,UserInfoDao.class,ImageFileDao.class,SearchHistoryBeanDao.class,LocalShopGoodBeanDao.class,LocalShopCarStoreBeanDao.class);
        }
    }
}
