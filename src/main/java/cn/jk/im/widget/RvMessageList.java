/*
 * A RelativeLayout that shows one chat conversation in a RecyclerView wrapped by a
 * SwipeRefreshLayout, filled through RvMessageAdapter. The two-argument constructor reads avatar,
 * nickname and bubble-background attributes, and init(String, provider) must then be called to
 * look up the conversation, build the adapter with those settings, attach a LinearLayoutManager
 * and scroll to the last item. Pulling down loads up to 20 older messages before the first shown
 * one, and the haveMoreData and isloading flags decide whether a pull loads or only shows a toast.
 * Until init(String, provider) runs, messageAdapter is null, so the refresh methods and the
 * listener and provider setters do nothing.
 */
package cn.jk.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jk.im.R;
import cn.jk.im.adapter.RvMessageAdapter;
import cn.jk.im.provider.CustomChatRowProviderRv;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.Message;

import java.util.List;

public class RvMessageList extends RelativeLayout {

    protected static final String TAG = "RvMessageList";

    protected String toChatUsername;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView listView;

    protected boolean showAvatar;

    protected boolean showUserNick;

    protected Drawable myBubbleBg;

    protected Drawable otherBuddleBg;

    protected Context context;

    protected Conversation conversation;

    protected RvMessageAdapter messageAdapter;

    /**
     * Starts true and is cleared once a load returns fewer than 20 messages or none; nothing here
     * sets it back to true.
     */
    protected boolean haveMoreData = true;

    /**
     * A true value makes a pull show the no-more-messages toast instead of loading.
     */
    protected boolean isloading;

    public static long defaultDelay = 200;

    /**
     * Skips parseStyle, so showAvatar and showUserNick stay false and both bubble drawables stay
     * null.
     */
    public RvMessageList(Context context) {
        super(context);
        init(context);
    }

    /**
     * defStyle is dropped, but delegating to the two-argument constructor still parses the XML
     * attributes.
     */
    public RvMessageList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public RvMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseStyle(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.hd_chat_rv_message_list, this);
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.chat_swipe_layout);
        listView = (RecyclerView) this.findViewById(R.id.list);
    }

    public void init(String username, CustomChatRowProviderRv customChatRowProvider) {
        toChatUsername = username;
        conversation = ChatClient.getInstance().chatManager().
                getConversation(toChatUsername);
        // The adapter copies the style values when it is built, so a later setShowUserNick call
        // changes only this view's field, not the adapter.
        messageAdapter = new RvMessageAdapter(toChatUsername);
        messageAdapter.setShowAvatar(showAvatar);
        messageAdapter.setShowUserNick(showUserNick);
        messageAdapter.setGetMyBubbleBg(myBubbleBg);
        messageAdapter.setGetOtherBuddleBg(otherBuddleBg);
        messageAdapter.setCustomRowProvider(customChatRowProvider);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        listView.setLayoutManager(layout);
        listView.setAdapter(messageAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        setRefreshLayoutListener();
        // Shows the conversation scrolled to the newest item as soon as it is bound.
        refreshSelectLast();
    }

    protected void parseStyle(Context context, AttributeSet attrs) {
        // Attributes missing from the XML fall back to avatar shown, nickname hidden and null
        // bubble drawables; the TypedArray is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseChatMessageList);
        showAvatar = ta.getBoolean(R.styleable.EaseChatMessageList_msgListShowUserAvatar, true);
        myBubbleBg = ta.getDrawable(R.styleable.EaseChatMessageList_msgListMyBubbleBackground);
        otherBuddleBg = ta.getDrawable(R.styleable.EaseChatMessageList_msgListOtherBubbleBackground);
        showUserNick = ta.getBoolean(R.styleable.EaseChatMessageList_msgListShowUserNick, false);
        ta.recycle();
    }

    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isloading && haveMoreData) {
                    List<Message> messages;
                    try {
                        // The first shown message is the anchor for loading older history; if the
                        // list is empty or the load throws, the spinner stops and both flags stay
                        // as they were.
                        messages = conversation.loadMessages(getItem(0).messageId(), 20);
                    } catch (Exception e1) {
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    if (messages != null && messages.size() > 0) {
                        // For example, 7 returned messages seek to position 6 and clear
                        // haveMoreData, since 7 is not 20.
                        refreshSeekTo(messages.size() - 1);
                        // a short page means the history is exhausted
                        if (messages.size() != 20) {
                            haveMoreData = false;
                        }
                    } else {
                        haveMoreData = false;
                    }
                    isloading = false;
                } else {
                    ToastHelper.show(context, R.string.no_more_messages);
                }
                // Reached by both the loading and the toast path, so the spinner never stays on.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public RecyclerView getListView() {
        return listView;
    }

    public void refresh() {
        if (messageAdapter != null) {
            // Posted so the adapter refresh runs later on the view's message queue; unlike
            // refreshSelectLast it does not move the scroll position.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.refreshData();
                }
            });
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.refreshData();
                    // With n items this scrolls to index n - 1, the last row.
                    listView.scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            });
        }
    }

    public void refreshSeekTo(final int position) {
        if (messageAdapter != null) {
            // The data is refreshed at once on the calling thread and only the scroll is posted,
            // so the scroll runs after the adapter update.
            messageAdapter.refreshData();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.scrollToPosition(position);
                }
            });
        }
    }

    /**
     * Delegates to the adapter, so it needs init(String, provider) to have run first.
     */
    public Message getItem(int item) {
        return messageAdapter.getItemData(item);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    public void setCustomChatRowProvider(CustomChatRowProviderRv rowProvider) {
        if (messageAdapter != null) {
            messageAdapter.setCustomRowProvider(rowProvider);
        }
    }

    /**
     * Callbacks passed on to the adapter through setItemClickListener.
     */
    public interface MessageListItemClickListener {

        boolean onBubbleClick(Message message);

        void onBubbleLongClick(Message message);

        void onResendClick(Message message);

        void onUserAvatarClick(String username);

        void onMessageItemClick(Message message, ItemAction what);
    }

    /**
     * Tells onMessageItemClick which action was picked; ITEM_TO_NOTE is the one value.
     */
    public enum ItemAction {
        ITEM_TO_NOTE
    }
}
