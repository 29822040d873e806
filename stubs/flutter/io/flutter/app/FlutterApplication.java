// Stand-in for the Flutter engine's v1 FlutterApplication (the engine is not served): a plain
// Application, so that the app's own Application can extend it.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
