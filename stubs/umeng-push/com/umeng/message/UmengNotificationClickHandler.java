// Stand-in for UmengNotificationClickHandler of the Umeng push SDK (see PushAgent): called members
// only. A custom click action does nothing unless a subclass handles it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
