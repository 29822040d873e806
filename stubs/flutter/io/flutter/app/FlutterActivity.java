// Stand-in for the Flutter engine's v1 FlutterActivity (the engine is not served): an Activity that
// is a PluginRegistry. It hands each plugin a Registrar with this activity and the one messenger
// over which the Dart side's calls arrive; there is no Dart VM and no Flutter view.
package io.flutter.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterActivity extends Activity implements PluginRegistry {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final Set<String> plugins = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** The messenger the Dart side sends its method calls through. */
    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (!plugins.add(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }
        };
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return plugins.contains(pluginKey);
    }
}
