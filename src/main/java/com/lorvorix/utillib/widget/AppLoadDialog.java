/*
 * Shows and hides one full-screen, non-cancelable loading dialog in a platform FragmentManager,
 * and finds it again by the tag "APPLoadingDialog". Both static entry points post their work to
 * the main looper through one lazily created shared Handler. They can therefore be called from any
 * thread and run there in call order. show adds the fragment only when no fragment with that tag
 * exists, and dismiss acts only when one does. onCreateDialog builds the Dialog and reads the
 * back-key behaviour from the arguments bundle that show fills.
 */
package com.lorvorix.utillib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvorix.utillib.R;

public class AppLoadDialog extends DialogFragment {
    /**
     * 主线程
     */
    private static Handler handler;

    /**
     * isPermissBack is stored under "permissPressBack" in the fragment arguments. It decides what
     * a back press does once the dialog is more than 100 ms old.
     */
    public static void show(final FragmentManager fragmentManager, final boolean isPermissBack) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The tag lookup stops a second show from stacking another dialog; a repeated call
                // only logs.
                DialogFragment loadDialog = (DialogFragment) fragmentManager.findFragmentByTag("APPLoadingDialog");
                if (loadDialog != null) {
                    Log.e("APPLoadingDialog", "APPLoadingDialog已存在" + fragmentManager);
                } else {
                    DialogFragment dialogFragment = new AppLoadDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("permissPressBack", isPermissBack);
                    dialogFragment.setArguments(bundle);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(dialogFragment, "APPLoadingDialog");
                    // commitAllowingStateLoss lets the add go through even after the host saved
                    // its state. executePendingTransactions runs it at once, so a show posted
                    // right after already finds the tag.
                    transaction.commitAllowingStateLoss();
                    fragmentManager.executePendingTransactions();
                }
            }
        });
    }

    public static void dismiss(final FragmentManager fragmentManager) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogFragment loadDialog = (DialogFragment) fragmentManager.findFragmentByTag("APPLoadingDialog");
                if (loadDialog == null) {
                    // Having nothing to dismiss is only logged.
                    Log.e("APPLoadingDialog", "APPLoadingDialog不存在" + fragmentManager);
                } else {
                    loadDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean isPermissBack = getArguments().getBoolean("permissPressBack");
        // Creation time of the dialog; back presses within 100 ms of it are consumed and do
        // nothing.
        final long currentTime = System.currentTimeMillis();
        final Dialog loadingDialog = new Dialog(getActivity(), R.style.ProgressDialogStyle);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent ev) {
                boolean permiss = true;
                // Only the first event of a back press is handled. Key repeats and every other key
                // leave permiss true and are consumed.
                if (dialog == loadingDialog && keyCode == KeyEvent.KEYCODE_BACK && ev.getRepeatCount() == 0) {// 拦截按键事件
                    long preTime = currentTime;
                    long curTime = System.currentTimeMillis();
                    if (curTime - preTime > 100) {
                        if (isPermissBack) {
                            // 退出当前Activity
                            if (getActivity() instanceof Activity) {
                                Activity activity = getActivity();
                                // The host Activity is finished unless it is already finishing,
                                // and the key is consumed.
                                if (!activity.isFinishing()) activity.finish();
                            }
                        } else {
                            // Returning false hands the back key on to the dialog, and since it is
                            // not cancelable it stays up.
                            permiss = false;
                        }
                    }
                }
                return permiss;
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewLoad = inflater.inflate(R.layout.view_progress_dialog, null);
        RelativeLayout view = (RelativeLayout) viewLoad.findViewById(R.id.dialog_view);
        // Neither back nor an outside touch cancels the dialog, so it ends only through dismiss or
        // the host going away.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) { //扩展 的参照
        super.onCancel(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {//扩展 的参照
        super.onDismiss(dialog);
    }
}
