package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.util.CodeUtil1;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;


/** What the account tests do as the user: type, tap, read toasts, follow the screens the app opens. */
final class AccountScreens {

    private AccountScreens() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        UserTaps.tap(activity.findViewById(id));
    }

    /** waits for this toast */
    static void toast(String text) throws InterruptedException {
        ShopStandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** waits until the app starts the activity, skipping others it started before; its intent */
    static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        ShopStandIn.await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** opens the activity that the app started, as Android would */
    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** the picture code that the screen drew (once drawn): what the user reads off the picture */
    static String pictureCode(Activity activity) throws InterruptedException {
        ImageView picture = activity.findViewById(R.id.send_local_verification);
        ShopStandIn.await(() -> picture.getDrawable() != null);
        return CodeUtil1.getInstance().getCode();
    }

    /** the SMS code that the stand-in sent to the phone */
    static String smsCode(ShopServer server, String mobile) {
        synchronized (server.state()) {
            return server.state().find("smsCodes", "mobile", mobile).getString("code");
        }
    }

    /** taps the positive button of the confirm dialog (MyAlertDialog) on screen */
    static void confirm() {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.tv_positive) != null) {
                dialog = shown;
            }
        }
        UserTaps.tap(dialog.findViewById(R.id.tv_positive));
    }

    /** taps the "me" tab of the store; its fragment (the personal centre) when it opened */
    static Fragment meTab(MainActivity main) {
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(4));
        return tabs.getCurrentTab() == 4 ? main.getSupportFragmentManager().findFragmentByTag("4") : null;
    }

    static void tap(View root, int id) {
        UserTaps.tap(root.findViewById(id));
    }

    /** the first number picker (a picker dialog's first column) under view */
    static NumberPicker firstNumberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstNumberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
