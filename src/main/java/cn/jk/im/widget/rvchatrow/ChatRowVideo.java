/*
 * Row for video messages. The bubble shows a fixed video label with no preview; a tap only reports
 * the message.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * A video message, shown by its label.
 */
public class ChatRowVideo extends ChatRow {

    public ChatRowVideo(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_video);
    }
}
