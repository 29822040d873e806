/*
 * Shows a full-screen, non-cancelable loading dialog through static show and dismiss calls. Each
 * call posts a runnable to one main-looper Handler, so calls from any thread run on the main
 * thread in the order made. The runnable returns early if the FragmentManager is destroyed.
 * Otherwise it looks the dialog up by its tag and either adds a new instance or dismisses the
 * existing one, only logging when the dialog is already in the requested state. onCreateDialog
 * reads the back-key flag from the fragment's arguments and decides in a key listener what the
 * back key does.
 */
package com.lorvorix.utillib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvorix.utillib.R;

/**
 * AppLoadDialog 的 support 版：同样只通过静态 show/dismiss 使用，以标签 "APPLoadingDialog" 查找，
 * 每个（support）FragmentManager 最多一个。
 */
public class v4LoadingDialog extends DialogFragment {
    /**
     * Created lazily on first use and shared by show and dismiss, so their posted runnables keep
     * call order.
     */
    private static Handler handler;

    public static void show(final FragmentManager fragmentManager, final boolean isPermissBack) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A destroyed manager cannot run transactions, so the request is dropped instead.
                if (fragmentManager.isDestroyed()) return;
                // The tag lookup is what keeps a second show from stacking another dialog on the
                // same manager.
                DialogFragment loadDialog = (DialogFragment) fragmentManager.findFragmentByTag("APPLoadingDialog");
                if (loadDialog != null) {
                    Log.e("APPLoadingDialog", "APPLoadingDialog已存在" + fragmentManager);
                } else {
                    DialogFragment dialogFragment = new v4LoadingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("permissPressBack", isPermissBack);
                    dialogFragment.setArguments(bundle);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(dialogFragment, "APPLoadingDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // saved its state. executePendingTransactions then applies the add at once, so
                    // a dismiss posted right after finds the fragment by its tag.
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
                if (fragmentManager.isDestroyed()) return;
                DialogFragment loadDialog = (DialogFragment) fragmentManager.findFragmentByTag("APPLoadingDialog");
                if (loadDialog == null) {
                    Log.e("APPLoadingDialog", "APPLoadingDialog不存在" + fragmentManager);
                } else {
                    // Allowing state loss here too means dismissing after onSaveInstanceState does
                    // not throw.
                    loadDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments the flag is false, so back presses are passed on rather than finishing
        // the activity.
        final boolean isPermissBack = getArguments() != null && getArguments().getBoolean("permissPressBack");
        // Creation time for the 100 ms guard in the key listener.
        final long currentTime = System.currentTimeMillis();
        final Dialog loadingDialog = new Dialog(getActivity(), R.style.ProgressDialogStyle);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent ev) {
                boolean permiss = true;
                // Only the first event of a back press on this dialog is handled; repeats and all
                // other keys keep permiss true and are consumed.
                if (dialog == loadingDialog && keyCode == KeyEvent.KEYCODE_BACK && ev.getRepeatCount() == 0) {// 拦截按键事件
                    long curTime = System.currentTimeMillis();
                    // Back presses within 100 ms of creation are swallowed. For example, a press
                    // arriving 50 ms after show does nothing.
                    if (curTime - currentTime > 100) {
                        // When allowed, back finishes the hosting activity, and the key is still
                        // consumed.
                        if (isPermissBack) {
                            // 退出当前Activity
                            Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) activity.finish();
                        } else {
                            // Returning false hands the key to the dialog's normal handling.
                            // Because the dialog is made non-cancelable below, that does not close
                            // it.
                            permiss = false;
                        }
                    }
                }
                return permiss;
            }
        });
        View viewLoad = LayoutInflater.from(getActivity()).inflate(R.layout.view_progress_dialog, null);
        RelativeLayout view = (RelativeLayout) viewLoad.findViewById(R.id.dialog_view);
        // Neither back nor a touch outside can close the dialog; only dismiss removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Match-parent params make the loaded view fill the dialog window.
        loadingDialog.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }
}
