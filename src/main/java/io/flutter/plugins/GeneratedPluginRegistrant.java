/*
 * Registers the app's two Flutter plugins once per registry. A registrar claimed under this
 * class's canonical name marks the registry, so later calls with the same registry return without
 * registering again.
 */
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

import cn.fennevel.thirdmodule.ThirdmodulePlugin;
import cn.jk.im.ImPlugin;

/**
 * Generated file. Registers the app's Flutter plugins on a registry.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
        if (alreadyRegisteredWith(registry)) {
            return;
        }
        ThirdmodulePlugin.registerWith(registry.registrarFor("cn.fennevel.thirdmodule.ThirdmodulePlugin"));
        ImPlugin.registerWith(registry.registrarFor("cn.jk.im.ImPlugin"));
    }

    private static boolean alreadyRegisteredWith(PluginRegistry registry) {
        final String key = GeneratedPluginRegistrant.class.getCanonicalName();
        if (registry.hasPlugin(key)) {
            return true;
        }
        // Claiming the registrar is the marker that hasPlugin finds on the next call. It is taken
        // before the plugins register.
        registry.registrarFor(key);
        return false;
    }
}
