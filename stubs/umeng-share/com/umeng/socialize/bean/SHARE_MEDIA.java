// Stand-in for the Umeng share SDK 6.x (com.umeng.umsdk:share-core, not served here): called members only.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, QQ, QZONE
}
