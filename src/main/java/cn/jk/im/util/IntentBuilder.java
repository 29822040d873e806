/*
 * Collects the target activity, service account and title through chained setters. build puts the
 * last two as extras under the public keys that ChatActivity reads. Each build call creates a new
 * Intent, and unset values are stored as null extras.
 */
package cn.jk.im.util;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens the chat screen with a customer-service account.
 */
public class IntentBuilder {

    /**
     * These keys are shared with the reading activity; both sides must use the same constants.
     */
    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    public static final String EXTRA_TITLE_NAME = "title_name";

    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    /** the customer-service account the chat is with */
    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public Intent build() {
        // setTargetClass must be called before build.
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        return intent;
    }
}
