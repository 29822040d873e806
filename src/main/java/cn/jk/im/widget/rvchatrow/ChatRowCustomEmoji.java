/*
 * Row for custom emoji messages. The bubble shows the same fixed expression label as
 * big-expression rows, not the emoji itself.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * A custom emoji message, shown by its label.
 */
public class ChatRowCustomEmoji extends ChatRow {

    public ChatRowCustomEmoji(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_expression);
    }
}
