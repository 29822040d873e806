/*
 * Message attachment base letting subclasses pick a bubble background per side; returning 0 keeps
 * the normal bubble.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.support.annotation.DrawableRes;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class AbsCustomAttachMent implements MsgAttachment {

    //气泡背景，包括右边的和左边的，默认为0，是正常气泡，需要传过去drawable
    @DrawableRes
    public int getDrawableBackGround(boolean isRight) {
        return 0;
    }
}
