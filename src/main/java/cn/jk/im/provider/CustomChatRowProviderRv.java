package cn.jk.im.provider;

import android.view.ViewGroup;

import cn.jk.im.widget.rvchatrow.ChatRow;

import com.hyphenate.chat.Message;

/**
 * Lets a chat screen show its own rows for some messages (RvMessageAdapter asks it first).
 */
public interface CustomChatRowProviderRv {

    /** the row type of the message, above 0 for a custom row, 0 or less for a built-in one */
    int getCustomChatRowType(Message message);

    boolean isSupportViewType(int viewType);

    ChatRow getCustomChatRow(ViewGroup parent, int viewType);
}
