/*
 * Sets up the app process once: it stores itself for static access, configures the HTTP client
 * with the shop domain and a token supplier, then initialises the database, push and the two
 * routers. The logged-in user is read lazily from the user table and cached in memory, and
 * resetUser drops that cache so the next read goes back to the database. When the HTTP layer
 * reports an expired token, the stored user is deleted, the cache is cleared and the login screen
 * opens, so isLogin turns false and getToken returns "".
 */
package cn.fennevel.jkstore

import android.content.Intent

import cn.fennevel.jkstore.greendao.GreenDaoManager
import cn.fennevel.jkstore.network.domain.UserInfo
import cn.fennevel.jkstore.ui.login.LoginActivity
import cn.fennevel.routerlib.router.JkSelfInterface
import cn.fennevel.routerlib.router.RouterManager
import cn.fennevel.supportselflib.JkSelf

import com.umeng.message.lib.UPushConfig

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.GeneratedPluginRegistrant

import net.lorvorix.okhttplib.config.OkHttpLib
import net.lorvorix.okhttplib.config.OnRequestListener

class StartApp : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {

    /** 当前登录的用户, 没有登录时为 null */
    private var user: UserInfo? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, because the token callback and the static helpers read instance, and reading
        // a lateinit field before it is set would throw.
        instance = this
        // 服务器域名来自设置 (R.string.shop_domain)
        val domain = getString(R.string.shop_domain)
        OkHttpLib.init(getString(R.string.request_tag), "android", Config.getVersionCode(this), domain, domain)
        OkHttpLib.setOnRequestListener(object : OnRequestListener {
            override fun getUserToken(): String = getToken()

            override fun onTokenLoseEfficacy() {
                // token 失效: 清除本地用户, 重新登录
                GreenDaoManager.getInstance().getmDaoSession().userInfoDao.deleteAll()
                resetUser()
                // The flag is required when an activity is started from the application context
                // rather than from an activity.
                startActivity(Intent(this@StartApp, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
        GreenDaoManager.init()
        resetUser()
        UPushConfig.initUPush(this)
        // 商城的路由 (自营商城通过它打开商城的页面), 自营商城注册它自己的路由并打开它的数据库
        RouterManager.registerRouter(RouterManager.SHOP_ROUTER, JkStoreRouter())
        JkSelf.init(this)
        RouterManager.getRouter(RouterManager.SELF_ROUTER, JkSelfInterface::class.java).initJavaSource(domain)
    }

    /**
     * 插件注册 初始化
     * */
    override fun registerWith(registry: PluginRegistry) {
        GeneratedPluginRegistrant.registerWith(registry)
    }

    /** 当前用户 (数据库中保存的那一条, 用到时读取), 没有登录时为 null */
    fun getUser_2(): UserInfo? {
        // Loads the row with key "1". When there is no such row the field stays null, so every
        // call queries again until a user is saved.
        if (user == null) user = GreenDaoManager.getInstance().getmDaoSession().userInfoDao.load("1")
        return user
    }

    fun isLogin(): Boolean = getUser_2() != null

    /** 丢掉内存中的用户, 下次用到时重新从数据库读取 (登录, 修改, 退出时调用) */
    fun resetUser() {
        user = null
    }

    companion object {
        private lateinit var instance: StartApp

        /** The running application (set in onCreate); Java calls StartApp.getApplication(). */
        @JvmStatic
        fun getApplication(): StartApp = instance

        /** 当前用户的 token, 没有登录时为 "" */
        @JvmStatic
        fun getToken(): String = instance.getUser_2()?.userToken ?: ""
    }
}
