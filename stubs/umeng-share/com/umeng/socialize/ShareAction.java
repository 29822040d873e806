// Stand-in for the Umeng share SDK 6.x (com.umeng.umsdk:share-core, not served here): called members
// only, plus setPlatform/share to share without the board. open() shows the share board (a list of
// the display list's platforms); choosing one shares to it. A share reports onStart, then: when the
// platform's client app is not installed (checked with the PackageManager), onError as the SDK does;
// when it is, the text and the media's title, description and link go to the client in an
// ACTION_SEND intent, and onResult is reported.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareAction {
    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        media = video;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        media = music;
        return this;
    }

    public ShareAction withMedia(UMEmoji emoji) {
        media = emoji;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Shows the share board; choosing a platform shares to it. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPlatform(displayList[which]).share();
                    }
                })
                .show();
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        String pkg = clientPackage(platform);
        if (!isInstalled(pkg)) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException(label(platform) + "客户端未安装"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(pkg).setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content());
        if (media != null && media.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private String content() {
        StringBuilder sb = new StringBuilder();
        append(sb, text);
        if (media != null) {
            append(sb, media.getTitle());
            append(sb, media.getDescription());
            append(sb, media.toUrl());
            if (media instanceof UMusic) {
                append(sb, ((UMusic) media).getmTargetUrl());
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null && !part.trim().isEmpty()) {
            sb.append(sb.length() > 0 ? "\n" : "").append(part);
        }
    }

    private boolean isInstalled(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package of the platform's client app. */
    private static String clientPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return "com.sina.weibo";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.tencent.mm";
        }
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case WEIXIN_FAVORITE:
                return "微信收藏";
            case SINA:
                return "新浪微博";
            case QQ:
                return "QQ";
            default:
                return "QQ空间";
        }
    }
}
