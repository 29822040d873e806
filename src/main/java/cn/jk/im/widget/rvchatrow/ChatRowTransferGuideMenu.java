package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * A robot or transfer-guide menu, shown by its label.
 */
public class ChatRowTransferGuideMenu extends ChatRow {

    public ChatRowTransferGuideMenu(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_menu);
    }
}
