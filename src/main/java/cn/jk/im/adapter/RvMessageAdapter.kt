/*
 * Shows the messages of one chat conversation in a RecyclerView, with a chat-row view chosen by
 * message kind and direction. refreshData copies the conversation's messages into a private list
 * sorted by time, marks them read and redraws the list. getItemViewType maps each message to an
 * integer code, onCreateViewHolder turns that code back into a ChatRow, and onBindViewHolder fills
 * the row with its message and the previous message's time. An optional custom provider is asked
 * first in both mapping steps, and its codes are offset by MESSAGE_TYPE_COUNT so they stay apart
 * from the built-in codes.
 */
package cn.jk.im.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.jk.im.adapter.viewholder.ChatRowHolder
import cn.jk.im.provider.CustomChatRowProviderRv
import cn.jk.im.widget.RvMessageList
import cn.jk.im.widget.rvchatrow.ChatRow
import cn.jk.im.widget.rvchatrow.ChatRowArticle
import cn.jk.im.widget.rvchatrow.ChatRowBigExpression
import cn.jk.im.widget.rvchatrow.ChatRowCustomEmoji
import cn.jk.im.widget.rvchatrow.ChatRowFile
import cn.jk.im.widget.rvchatrow.ChatRowImage
import cn.jk.im.widget.rvchatrow.ChatRowText
import cn.jk.im.widget.rvchatrow.ChatRowTransferGuideMenu
import cn.jk.im.widget.rvchatrow.ChatRowTransferToKefu
import cn.jk.im.widget.rvchatrow.ChatRowVideo
import cn.jk.im.widget.rvchatrow.ChatRowVoice

import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.Conversation
import com.hyphenate.chat.Message
import com.hyphenate.helpdesk.model.MessageHelper

class RvMessageAdapter(chatName:String):RecyclerView.Adapter<ChatRowHolder> (){
    private val MESSAGE_TYPE_SENT_TXT = 1
    private val MESSAGE_TYPE_SENT_IMAGE = 2
    private val MESSAGE_TYPE_RECV_IMAGE = 3
    private val MESSAGE_TYPE_SENT_VOICE = 4
    private val MESSAGE_TYPE_RECV_VOICE = 5
    private val MESSAGE_TYPE_SENT_VIDEO = 6
    private val MESSAGE_TYPE_RECV_VIDEO = 7
    private val MESSAGE_TYPE_SENT_FILE = 8
    private val MESSAGE_TYPE_RECV_FILE = 9
    private val MESSAGE_TYPE_SENT_EXPRESSION = 10
    /**
     * Received plain text uses code 0. Every built-in code lies between 0 and 17, below
     * MESSAGE_TYPE_COUNT.
     */
    private var MESSAGE_TYPE_RECV_TXT = 0
    private val MESSAGE_TYPE_RECV_EXPRESSION = 11
    private val MESSAGE_TYPE_RECV_ROBOT_MENU = 12
    private val MESSAGE_TYPE_SENT_TRANSFER_TO_KEFU = 13  // 转人工消息
    private val MESSAGE_TYPE_RECV_TRANSFER_TO_KEFU = 14

    private val MESSAGE_TYPE_RECV_ARTICLES = 15  //图文菜单

    private val MESSAGE_TYPE_RECV_CUSTOMEMOJI = 16 //自定义表情
    private val MESSAGE_TYPE_SENT_CUSTOMEMOJI = 17 //自定义表情



    private val MESSAGE_TYPE_COUNT = 18 //自定义chatrow的类型排在此值之后

    /**
     * These four display settings are read on every bind, so a change shows only after rows are
     * rebound, for example after refreshData.
     */
    var isShowUserNick:Boolean = false
    var isShowAvatar:Boolean = false
    var getMyBubbleBg: Drawable? = null
    var getOtherBuddleBg: Drawable? = null

    /**
     * The listener is read only when a row is created in onCreateViewHolder, so rows that already
     * exist keep the listener they were given.
     */
    var itemClickListener:RvMessageList.MessageListItemClickListener? = null


    var customRowProvider: CustomChatRowProviderRv? = null //自定义的chatrow适配

    /**
     * The local copy that every position refers to. It changes only in refreshData.
     */
    private val messages = ArrayList<Message>()

    /**
     * This is declared before the init block, so it is already set when refreshData runs. Moving
     * init above it would make refreshData read an unset property.
     */
    private val conversation: Conversation = ChatClient.getInstance().chatManager().getConversation(chatName)   // 会话对象

    init {
        refreshData()
    }

    fun refreshData() {
        this.messages.clear()
        this.messages.addAll(conversation.allMessages)
        // sortBy is stable, so messages with equal timestamps keep the order the conversation
        // returned them in.
        this.messages.sortBy {
                message ->//按消息时间排序
            message.messageTime()
        }

        // Each refresh marks every message in the conversation as read, not just the visible ones.
        conversation.markAllMessagesAsRead()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]

        if (customRowProvider != null) {
            // Only positive provider types are used. Zero or negative falls through to the
            // built-in mapping. For example, provider type 3 becomes view type 21, which
            // onCreateViewHolder turns back into 3 by subtracting 18.
            if (customRowProvider!!.getCustomChatRowType(message) > 0) {
                //自定义视图类型排在 MESSAGE_TYPE_COUNT 之后
                return customRowProvider!!.getCustomChatRowType(message) + MESSAGE_TYPE_COUNT
            }
        }

        // Text messages may carry an extension type that selects a special row. Robot-menu,
        // transfer-guide and article messages always map to a received code, whatever their
        // direction.
        if (message.type == Message.Type.TXT) {
            val type = MessageHelper.getMessageExtType(message)
            if(null!=type){
                when (type) {
                    MessageHelper.ExtMsgType.RobotMenuMsg, MessageHelper.ExtMsgType.TransferGuideMenuMsg -> return MESSAGE_TYPE_RECV_ROBOT_MENU
                    MessageHelper.ExtMsgType.ArticlesMsg -> return  MESSAGE_TYPE_RECV_ARTICLES
                    MessageHelper.ExtMsgType.ToCustomServiceMsg -> return if (message.direct() === Message.Direct.RECEIVE)
                        MESSAGE_TYPE_RECV_TRANSFER_TO_KEFU
                    else
                        MESSAGE_TYPE_SENT_TRANSFER_TO_KEFU
                    MessageHelper.ExtMsgType.BigExpressionMsg -> return if (message.direct() === Message.Direct.RECEIVE)
                        MESSAGE_TYPE_RECV_EXPRESSION
                    else
                        MESSAGE_TYPE_SENT_EXPRESSION
                    MessageHelper.ExtMsgType.CustomEmojiMsg -> return if (message.direct() === Message.Direct.RECEIVE)
                        MESSAGE_TYPE_RECV_CUSTOMEMOJI
                    else
                        MESSAGE_TYPE_SENT_CUSTOMEMOJI

                    else -> {
                    }
                }
            }

            return if (message.direct() === Message.Direct.RECEIVE)
                MESSAGE_TYPE_RECV_TXT
            else
                MESSAGE_TYPE_SENT_TXT
        }
        if (message.type == Message.Type.IMAGE) {
            return if (message.direct() === Message.Direct.RECEIVE)
                MESSAGE_TYPE_RECV_IMAGE
            else
                MESSAGE_TYPE_SENT_IMAGE

        }
        if (message.type == Message.Type.VOICE) {
            return if (message.direct() === Message.Direct.RECEIVE)
                MESSAGE_TYPE_RECV_VOICE
            else
                MESSAGE_TYPE_SENT_VOICE
        }
        if (message.type == Message.Type.VIDEO) {
            return if (message.direct() === Message.Direct.RECEIVE)
                MESSAGE_TYPE_RECV_VIDEO
            else
                MESSAGE_TYPE_SENT_VIDEO
        }
        if (message.type == Message.Type.FILE) {
            return if (message.direct() === Message.Direct.RECEIVE)
                MESSAGE_TYPE_RECV_FILE
            else
                MESSAGE_TYPE_SENT_FILE

        }

        // Any other message type gets -1. No branch in onCreateViewHolder matches -1, so it ends
        // in the received-text fallback unless the provider claims -19.
        return -1
    }

    /**
     * Built-in codes also reach isSupportViewType, as values from -18 to -1, because the provider
     * is checked first. For example, sent text (1) is offered as -17. The provider must return
     * false for these, or it would take over built-in rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRowHolder {
        var chatRow:ChatRow? = null
        if (customRowProvider != null && customRowProvider!!.isSupportViewType(viewType - MESSAGE_TYPE_COUNT)) {
            chatRow =customRowProvider!!.getCustomChatRow(parent,viewType - MESSAGE_TYPE_COUNT)
        } else if (viewType == MESSAGE_TYPE_RECV_ROBOT_MENU) {
            chatRow = ChatRowTransferGuideMenu(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_RECV_TXT) {
            chatRow = ChatRowText(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_TXT) {
            chatRow = ChatRowText(parent.context, Message.Direct.SEND)
        } else if (viewType == MESSAGE_TYPE_RECV_IMAGE) {
            chatRow = ChatRowImage(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_IMAGE) {
            chatRow = ChatRowImage(parent.context, Message.Direct.SEND)
        } else if (viewType == MESSAGE_TYPE_RECV_VOICE) {
            chatRow =  ChatRowVoice(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_VOICE) {
            chatRow = ChatRowVoice(parent.context, Message.Direct.SEND)
        }else if (viewType == MESSAGE_TYPE_RECV_VIDEO) {
            chatRow =  ChatRowVideo(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_VIDEO) {
            chatRow = ChatRowVideo(parent.context, Message.Direct.SEND)
        }  else if (viewType == MESSAGE_TYPE_RECV_FILE) {
            chatRow = ChatRowFile(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_FILE) {
            chatRow = ChatRowFile(parent.context, Message.Direct.SEND)
        }else if (viewType == MESSAGE_TYPE_RECV_EXPRESSION) {
            chatRow =ChatRowBigExpression(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_EXPRESSION) {
            chatRow = ChatRowBigExpression(parent.context, Message.Direct.SEND)
        } else if (viewType == MESSAGE_TYPE_RECV_TRANSFER_TO_KEFU) {
            chatRow = ChatRowTransferToKefu(parent.context, Message.Direct.RECEIVE)
        } else if (viewType == MESSAGE_TYPE_SENT_TRANSFER_TO_KEFU) {
            chatRow = ChatRowTransferToKefu(parent.context, Message.Direct.SEND)
        }else if (viewType == MESSAGE_TYPE_RECV_ARTICLES) {
            // Received articles are built here with the send direction, unlike the other received
            // codes.
            chatRow = ChatRowArticle(parent.context, Message.Direct.SEND)
        }else if (viewType == MESSAGE_TYPE_RECV_CUSTOMEMOJI) {
            chatRow = ChatRowCustomEmoji(parent.context, Message.Direct.RECEIVE)
        }else if (viewType == MESSAGE_TYPE_SENT_CUSTOMEMOJI) {
            chatRow = ChatRowCustomEmoji(parent.context, Message.Direct.SEND)
        }
        // This catches any code that no branch matched, such as -1, so a row is always returned.
        if (null == chatRow) {//从安全方面考虑
            chatRow = ChatRowText(parent.context, Message.Direct.RECEIVE)
        }
        // The listener is passed on at creation time, which is why later changes to
        // itemClickListener skip recycled rows.
        chatRow.setItemClickListener(itemClickListener)
        return  ChatRowHolder(chatRow)
    }


    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Returns null for any position outside 0 to size-1, instead of throwing like
     * messages[position].
     */
    fun getItemData(position: Int): Message? {
        if (position < messages.size&&position>=0) {
            return messages[position]
        }
        return null
    }

    override fun onBindViewHolder(holder: ChatRowHolder, position: Int) {
        // The cast expects the holder's itemView to be the ChatRow passed to ChatRowHolder in
        // onCreateViewHolder. Any other view would throw ClassCastException.
        val chatRow = holder.itemView as ChatRow
        // The first row has no predecessor, so it gets 0 as the previous time. Position 5, for
        // example, gets the time of messages[4].
        chatRow.setUpView(
            if (position- 1 >= 0) messages[position- 1].messageTime() else 0,
            messages[position],
            position,isShowAvatar,isShowUserNick,getMyBubbleBg,getOtherBuddleBg)
    }
}
