package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * The offer to hand the chat to a human agent, shown by its label.
 */
public class ChatRowTransferToKefu extends ChatRow {

    public ChatRowTransferToKefu(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_transfer_to_kefu);
    }
}
