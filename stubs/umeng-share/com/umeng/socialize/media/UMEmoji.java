// Stand-in for the Umeng share SDK 6.x (com.umeng.umsdk:share-core, not served here): called members
// only. An emoji picture to share, by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {

    public UMEmoji(Context context, String url) {
        super(url);
    }
}
