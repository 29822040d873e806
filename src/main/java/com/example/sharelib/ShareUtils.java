/*
 * Wraps the Umeng ShareAction builder to open a share panel listing six fixed platforms, with
 * optional text and one media object. Each entry point first swaps in a shared default listener
 * when the caller passes null. It then stores the activity in a static field so that listener can
 * show Toast messages on success, failure or cancel. share picks the withMedia overload by testing
 * the media's runtime type, while the typed helpers pass their media straight through; only share
 * and shareText attach text.
 */
package com.example.sharelib;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareUtils {

    /**
     * Read by the default listener's Toasts; assigned only when a call falls back to that
     * listener, so it holds the activity from the latest such call.
     */
    private static Activity context;

    /**
     * Platforms shown in the share panel, in this order, by every method below.
     */
    private static SHARE_MEDIA[] Str = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.WEIXIN_FAVORITE,
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
    };


    /**
     * Default callback used whenever a caller passes a null listener; it reports each outcome as a
     * long Toast on the stored activity.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended directly after the failure text.
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Text is attached in every branch; the media object, if any, is cast to its concrete type so
     * the matching withMedia overload is chosen. Example: share(act, null, "hi", new UMWeb(url))
     * stores act, uses the default listener, matches the UMWeb branch and opens the panel with
     * "hi" plus the web link.
     */
    public static void share(Activity activity, UMShareListener umShareListener, String txet, BaseMediaObject baseMediaObject) {
        if (umShareListener == null) {
            // The activity must be stored before open() runs, since the default listener's
            // callbacks read it later to build their Toasts.
            context = activity;
            umShareListener = shareListener;
        }
        // With no media, only the text is shared.
        if (baseMediaObject==null){
            new ShareAction(activity).withText(txet)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }else if (baseMediaObject instanceof UMImage){
            new ShareAction(activity).withText(txet)
                    .withMedia((UMImage)baseMediaObject)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }else if (baseMediaObject instanceof UMWeb){
            new ShareAction(activity).withText(txet)
                    .withMedia((UMWeb)baseMediaObject)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }else if (baseMediaObject instanceof UMVideo){
            new ShareAction(activity).withText(txet)
                    .withMedia((UMVideo)baseMediaObject)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }else if (baseMediaObject instanceof UMusic){
            new ShareAction(activity).withText(txet)
                    .withMedia((UMusic)baseMediaObject)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }else if (baseMediaObject instanceof UMEmoji){
            // A media object of any other BaseMediaObject subclass matches no branch, so no panel
            // is opened and no callback fires.
            new ShareAction(activity).withText(txet)
                    .withMedia((UMEmoji)baseMediaObject)
                    .setDisplayList(Str)
                    .setCallback(umShareListener).open();
        }
    }

    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param txet 分享的文字 " "
     */
    public static void shareText(Activity activity,UMShareListener umShareListener,String txet){
        // Same fallback as in share: store the activity, then use the default listener.
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        new ShareAction(activity).withText(txet)
                .setDisplayList(Str)
                .setCallback(umShareListener).open();
    }
    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param title 分享的文字（当前未使用）
     * @param image 分享的图片对象 new UMImage(ShareActivity.this, R.drawable.umeng_socialize_tmp_page));
     */
    public static void shareImage(Activity activity,UMShareListener umShareListener,String title, UMImage image){
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        // The title argument is not passed on; the panel carries only the image.
        new ShareAction(activity).setDisplayList(Str)
                .withMedia(image)
                .setCallback(umShareListener).open();
    }

    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param title 分享的文字（当前未使用）
     * @param web 分享的图文对象 new UMWeb("https://mobile.umeng.com/")
     */
    public static void shareUrl(Activity activity,UMShareListener umShareListener, String title, UMWeb web) {
        // Null listener again means the default Toast listener, with this activity stored for it.
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        new ShareAction(activity).setDisplayList(Str)
                .withMedia(web)
                .setCallback(umShareListener).open();
    }

    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param text 分享的文字（当前未使用）
     */
    public static void shareVideo(Activity activity,UMShareListener umShareListener, String text, UMVideo video) {
        // Video, music and emoji helpers follow the same pattern: fall back to the default
        // listener, then share the single media object without text.
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        new ShareAction(activity).setDisplayList(Str)
                .withMedia(video)
                .setCallback(umShareListener).open();
    }

    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param text 分享的文字（当前未使用）
     */
    public static void shareMusic(Activity activity,UMShareListener umShareListener, String text, UMusic music) {
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        new ShareAction(activity).setDisplayList(Str)
                .withMedia(music)
                .setCallback(umShareListener).open();
    }

    /**
     *
     * @param activity 调用分享的activity
     * @param umShareListener 分享的监听器，如果不传，自动调用自定义的，分享回调会toast出来 null
     * @param text 分享的文字（当前未使用）
     */
    public static void shareEmoji(Activity activity,UMShareListener umShareListener, String text, UMEmoji emoji) {
        // Last typed helper; the emoji is passed straight to withMedia without any type check.
        if (umShareListener==null){
            context = activity;
            umShareListener = shareListener;
        }
        new ShareAction(activity).setDisplayList(Str)
                .withMedia(emoji)
                .setCallback(umShareListener).open();
    }

}
