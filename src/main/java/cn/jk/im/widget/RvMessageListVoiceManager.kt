/*
 * Lets a message list play one voice clip at a time and toggle it by tapping the same bubble
 * again. A single static weak reference remembers the view whose animation is running. Tapping
 * that view again stops playback and restores its static icon, while tapping another view first
 * resets the previous view's icon. Each view's tag records whether it is a sent message, so the
 * matching icon can be restored later.
 */
package cn.jk.im.widget

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.util.Log
import android.view.View

import cn.jk.im.R
import cn.jk.im.recorder.MediaManager

import java.lang.ref.WeakReference

/**
 * 语音播放静态
 */
object RvMessageListVoiceManager {

    // 普通全局保存
    private var lastVoicedView: WeakReference<View>? = null

    /**
     * 播放或者停止声音
     */
    fun playOrStopSound(animView: View, isSend: Boolean, filePath: String) {
        // Same view tapped twice: stop playback and the animation, then return without starting
        // again.
        if (lastVoicedView != null && lastVoicedView!!.get() == animView) {
            MediaManager.release()
            val view = lastVoicedView!!.get()!!
            // The tag set at play time tells a sent message (true) from a received one, which
            // chooses the static icon to restore.
            val isTo = view.tag as Boolean?
            if (view.background is AnimationDrawable) {
                (view.background as AnimationDrawable).stop()
                if (true == isTo)
                    view.setBackgroundResource(R.drawable.hd_chatto_voice_playing)
                else
                    view.setBackgroundResource(R.drawable.hd_chatfrom_voice_playing)
            }
            lastVoicedView = null
            return
        } else {
            Log.i("pang", "上一次播放" + lastVoicedView)
            if (lastVoicedView != null) {
                // The view may already be collected, since only a weak reference is kept, and then
                // there is nothing to reset.
                if (lastVoicedView!!.get() != null) {
                    val view = lastVoicedView!!.get()!!
                    val isTo = view.tag as Boolean?
                    if (view.background is AnimationDrawable) {
                        (view.background as AnimationDrawable).stop()
                        if (true == isTo)
                            view.setBackgroundResource(R.drawable.hd_chatto_voice_playing)
                        else
                            view.setBackgroundResource(R.drawable.hd_chatfrom_voice_playing)
                    }
                    lastVoicedView = null
                }
            }
        }
        if (isSend) {
            animView.setBackgroundResource(R.drawable.hd_voice_to_icon)
        } else {
            animView.setBackgroundResource(R.drawable.hd_voice_from_icon)
        }
        animView.tag = isSend;
        (animView.background as AnimationDrawable).start()
        MediaManager.playSound(animView.context, filePath,
                MediaPlayer.OnCompletionListener {
                    if (isSend) {
                        animView.setBackgroundResource(R.drawable.hd_chatto_voice_playing)
                    } else {
                        animView.setBackgroundResource(R.drawable.hd_chatfrom_voice_playing)
                    }
                    // When playback ends on its own the reference is also cleared, so a later tap
                    // on this view starts it afresh.
                    lastVoicedView = null
                })
        Log.i("pang", "赋值了" + lastVoicedView)
        Log.i("pang", "赋值了" + lastVoicedView)
        lastVoicedView = WeakReference(animView)
    }
}
