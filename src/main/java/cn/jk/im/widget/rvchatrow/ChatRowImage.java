/*
 * Row for image messages. The bubble shows a fixed image label instead of the picture, so nothing
 * is loaded here.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * A picture message, shown by its label.
 */
public class ChatRowImage extends ChatRow {

    public ChatRowImage(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_image);
    }
}
