/*
 * Opens MainActivity with the argument 0 and finishes at once, so this activity never stays in the
 * back stack.
 */
package cn.fennevel.jkstore.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.fennevel.jkstore.ui.main.MainActivity;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.startActivity(this,0);
        finish();
    }
}
