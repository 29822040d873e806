package cn.fennevel.jkstore

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.GeneratedPluginRegistrant

class StartApp : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * 插件注册 初始化
     * */
    override fun registerWith(registry: PluginRegistry) {
        // Registers the same generated plugins on whatever registry this callback is given.
        GeneratedPluginRegistrant.registerWith(registry)
    }

    companion object {
        private lateinit var instance: StartApp

        /** The running application (set in onCreate); Java calls StartApp.getApplication(). */
        @JvmStatic
        fun getApplication(): StartApp = instance
    }
}
