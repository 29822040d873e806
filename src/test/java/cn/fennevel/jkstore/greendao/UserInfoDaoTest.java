package cn.fennevel.jkstore.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.fennevel.jkstore.network.domain.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored user in jkstore.db: saved at login under key "1", read back, removed at logout. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDaoTest {

    @Test
    public void storedUserRoundTrip() {
        GreenDaoManager.init();
        UserInfoDao dao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();
        assertNull(dao.load("1"));

        UserInfo userInfo = new UserInfo();
        userInfo.setUserID("1001");
        userInfo.setUserToken("token-1");
        userInfo.setUserCertification(true);
        dao.insertOrReplace(userInfo);
        // a second login loads the row, changes it and stores it again under the same key
        UserInfo again = dao.load("1");
        again.setChatPwd("chat-pwd");
        dao.insertOrReplace(again);
        assertEquals(1, dao.count());

        GreenDaoManager.getDaoSession().clear(); // read from the database, not the identity scope
        UserInfo stored = dao.load("1");
        assertEquals("1001", stored.getUserID());
        assertEquals("token-1", stored.getUserToken());
        assertEquals("chat-pwd", stored.getChatPwd());
        assertTrue(stored.getUserCertification());

        dao.deleteAll();
        assertNull(dao.load("1"));
    }
}
