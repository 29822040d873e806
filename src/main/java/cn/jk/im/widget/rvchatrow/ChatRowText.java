/*
 * Row for text messages: the bubble shows the message's own text.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

/**
 * A text message: its text in the bubble.
 */
public class ChatRowText extends ChatRow {

    public ChatRowText(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        // Any other body type gets the unknown-message label instead of a failed cast.
        bubbleView.setText(message.body() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.body()).getMessage() : context.getString(R.string.hd_msg_unknown));
    }
}
