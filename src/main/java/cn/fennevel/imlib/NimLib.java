/*
 * Static helpers over the NIM SDK services: they open one-to-one chats, send a product card, read
 * the unread total and register a receive-message observer.
 */
package cn.fennevel.imlib;

import android.content.Context;

import cn.fennevel.imlib.domain.ShopGoodBean;
import cn.fennevel.imlib.observer.MsgObserver;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 云信的入口: 打开单聊, 未读数, 新消息监听
 */
public class NimLib {

    /** 打开和 account 的单聊 */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /** 从商品页联系商家: 打开单聊, 并把商品(JSON)发给商家 */
    public static void startP2PSessionByShop(Context context, String account, ShopGoodBean shopGoodBean) {
        NimUIKit.startP2PSession(context, account);
        // The product goes out as a plain text message whose body is the bean's fastjson string.
        // It is sent right after the chat screen is asked to open.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, JSON.toJSONString(shopGoodBean)), false);
    }

    /** 所有会话的未读消息数 */
    public static int getTotalUnRead() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /** register 为 true 注册, false 注销 */
    public static void registerMsgObserver(MsgObserver observer, boolean register) {
        // To stop delivery, the same observer instance is passed again with false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, register);
    }
}
