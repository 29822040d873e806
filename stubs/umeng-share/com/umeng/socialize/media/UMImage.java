// Stand-in for the Umeng share SDK 6.x (com.umeng.umsdk:share-core, not served here): called members
// only. An image to share. The stand-in sends text and links only: an image from an address is sent
// as its address; one from a drawable resource or a bitmap adds nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    /** How the SDK shrinks an image that is too large for the platform. */
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
    }
}
