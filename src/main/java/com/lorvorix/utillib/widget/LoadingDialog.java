/*
 * Static front for the loading dialog. The platform FragmentManager overloads go to AppLoadDialog,
 * and the support-library overloads go to v4LoadingDialog. init only stores a drawable in a
 * package-visible static field.
 */
package com.lorvorix.utillib.widget;

import android.app.FragmentManager;
import android.graphics.drawable.Drawable;

public class LoadingDialog {
    static Drawable loadDrawable;

    public static void init(Drawable drawable) {
        loadDrawable = drawable;
    }

    public static void show(FragmentManager fragmentManager, boolean isPermissBack) {
        AppLoadDialog.show(fragmentManager, isPermissBack);
    }

    public static void dismiss(FragmentManager fragmentManager) {
        AppLoadDialog.dismiss(fragmentManager);
    }

    public static void show(android.support.v4.app.FragmentManager fragmentManager, boolean isPermissBack) {
        v4LoadingDialog.show(fragmentManager, isPermissBack);
    }

    public static void dismiss(android.support.v4.app.FragmentManager fragmentManager) {
        v4LoadingDialog.dismiss(fragmentManager);
    }
}
