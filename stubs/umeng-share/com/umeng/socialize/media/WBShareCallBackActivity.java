// Stand-in for the Umeng share SDK 6.x (com.umeng.umsdk:share-core, not served here): called members
// only. The Sina Weibo client returns to this activity after a share; without the Weibo SDK there is
// no response to relay, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
