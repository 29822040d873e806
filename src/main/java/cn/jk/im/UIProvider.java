package cn.jk.im;

import android.content.Context;

/**
 * The chat UI's entry (Easemob's easeui UIProvider): CecModel initialises it once the SDK has
 * started; the chat screen reads the context from it.
 */
public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getContext() {
        return appContext;
    }
}
