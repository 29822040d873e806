// Stand-in for the Flutter engine's PluginRegistry (the engine is not served): called members only.
package io.flutter.plugin.common;

import android.app.Activity;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();
    }

    interface PluginRegistrantCallback {
        void registerWith(PluginRegistry registry);
    }
}
