/*
 * Base row of the chat list. The constructor inflates the sent or received layout by direction and
 * wires bubble and avatar clicks to a listener set later. setUpView binds one message each time
 * the row is reused, then lets the subclass fill the bubble through onSetUpView. The click
 * handlers read the message field at click time, so they report the message bound last. The
 * direction is fixed per instance, so a row can only be reused for messages of the same direction.
 */
package cn.jk.im.widget.rvchatrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jk.im.R;
import cn.jk.im.widget.RvMessageList;

import com.hyphenate.chat.Message;

/**
 * One row of the chat list: the time (when the message is more than five minutes after the one
 * before), the avatar, the nick and the bubble; the subclass fills the bubble for its message type.
 */
public abstract class ChatRow extends LinearLayout {

    /**
     * Five minutes in milliseconds, 300000.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected final Context context;
    /**
     * Picks the inflated layout and which bubble background applies, for the row's whole lifetime.
     */
    protected final Message.Direct direct;
    protected Message message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected TextView bubbleView;

    protected RvMessageList.MessageListItemClickListener itemClickListener;

    public ChatRow(Context context, Message.Direct direct) {
        super(context);
        this.context = context;
        this.direct = direct;
        setOrientation(VERTICAL);
        // RecyclerView layout params let the row be used directly as a full-width item view.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(direct == Message.Direct.RECEIVE
                ? R.layout.hd_row_received_message : R.layout.hd_row_sent_message, this);
        // Both layouts must contain these ids; the listener setup below dereferences the bubble
        // and avatar views.
        timeStampView = findViewById(R.id.hd_timestamp);
        userAvatarView = findViewById(R.id.hd_avatar);
        usernickView = findViewById(R.id.hd_nick);
        bubbleView = findViewById(R.id.hd_bubble);
        bubbleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(message);
                }
            }
        });
        bubbleView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                // A long click is consumed even with no listener, so it never turns into a normal
                // click.
                return true;
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // An avatar click reports only the sender's name, not the whole message.
                    itemClickListener.onUserAvatarClick(message.from());
                }
            }
        });
    }

    public void setItemClickListener(RvMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUpView(long prevMsgTime, Message message, int position, boolean isShowAvatar,
                          boolean isShowUserNick, Drawable myBubbleBg, Drawable otherBubbleBg) {
        this.message = message;
        this.position = position;
        // With the previous message at 10:00:00, a message at 10:05:00 is exactly 300000 ms later,
        // so its stamp is hidden; at 10:05:01 it is shown. A prevMsgTime of 0 shows the stamp for
        // any real timestamp.
        if (message.messageTime() - prevMsgTime > TIME_GAP) {
            timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.messageTime()));
            timeStampView.setVisibility(VISIBLE);
        } else {
            timeStampView.setVisibility(GONE);
        }
        userAvatarView.setVisibility(isShowAvatar ? VISIBLE : GONE);
        usernickView.setVisibility(isShowUserNick ? VISIBLE : GONE);
        // The nick is set even when hidden, so only visibility depends on isShowUserNick.
        usernickView.setText(message.from());
        Drawable bubbleBg = direct == Message.Direct.SEND ? myBubbleBg : otherBubbleBg;
        if (bubbleBg != null) {
            // newDrawable gives each row its own instance, so state changes on one bubble do not
            // reach others sharing the Drawable. A null background leaves whatever the bubble
            // already had.
            bubbleView.setBackground(bubbleBg.getConstantState() != null ? bubbleBg.getConstantState().newDrawable() : bubbleBg);
        }
        // Runs last, after the message field is set, so the subclass sees the current message.
        onSetUpView();
    }

    /** fills the bubble with the message's content */
    protected abstract void onSetUpView();
}
