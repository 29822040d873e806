package cn.fennevel.jkstore

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.GeneratedPluginRegistrant

class StartApp : FlutterApplication(), PluginRegistry.PluginRegistrantCallback {

    /**
     * 插件注册 初始化
     * */
    override fun registerWith(registry: PluginRegistry) {
        // Registers the same generated plugins on whatever registry this callback is given.
        GeneratedPluginRegistrant.registerWith(registry)
    }

}
