/*
 * Row for article messages. The bubble shows only a fixed label string, never the article's own
 * content.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;

import cn.jk.im.R;

import com.hyphenate.chat.Message;

/**
 * A picture-and-text article message, shown by its label.
 */
public class ChatRowArticle extends ChatRow {

    public ChatRowArticle(Context context, Message.Direct direct) {
        super(context, direct);
    }

    @Override
    protected void onSetUpView() {
        bubbleView.setText(R.string.hd_msg_article);
    }
}
