/*
 * Password entry dialog for coupon payment, anchored at the bottom of the screen. The static show
 * method builds it with the user id in its arguments bundle and the two callbacks in fields, under
 * the tag "JkPayDialog", which the static dismiss uses to find it again. Digits from the soft
 * keyboard fill the PayPsdView, which hands the finished password to the input listener. The close
 * icon and the back key report through OnCloseListener, and the forget link opens
 * CouponPsdActivity in mode "2". Both callbacks are cleared once the dialog is dismissed.
 */
package cn.fennevel.paylib.pay.jkpay.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevel.paylib.R;
import cn.fennevel.paylib.pay.jkpay.ui.couponpsd.CouponPsdActivity;

import com.lorvorix.utillib.widget.PayPsdView;
import com.lorvorix.utillib.widget.PsdSoftKeyBoard;

public class JkPayDialog extends DialogFragment implements View.OnClickListener {

    OnCloseListener onCloseListener;
    ImageView ivClose;
    PayPsdView psd;
    TextView tvForget;
    PayPsdView.OnPsdInputEnoughListener onInputEngouth;

    public interface OnCloseListener {
        void onClose();
    }

    public void setOnInputEngouth(PayPsdView.OnPsdInputEnoughListener onInputEngouth) {
        this.onInputEngouth = onInputEngouth;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    PsdSoftKeyBoard board;

    /**
     * Use this rather than the plain constructor, so that both listeners are set before
     * onCreateView wires the input listener into the PayPsdView.
     */
    public static void show(FragmentManager manager, PayPsdView.OnPsdInputEnoughListener onInputEngouth,
                            JkPayDialog.OnCloseListener onCloseListener, String userId) {
        JkPayDialog dialog = new JkPayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        dialog.setArguments(bundle);
        dialog.setOnInputEngouth(onInputEngouth);
        dialog.setOnCloseListener(onCloseListener);
        dialog.show(manager, "JkPayDialog");
    }

    public static void dismiss(FragmentManager manager) {
        // Looks the dialog up by the same tag string that show uses; the two must match.
        JkPayDialog jkPayDialog = (JkPayDialog) manager.findFragmentByTag("JkPayDialog");
        jkPayDialog.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.pay_take_photo_anim;
        // Fires onClose once per back press (first key-down, no repeats) and returns false, so the
        // dialog still handles the key itself.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    if (onCloseListener != null) {
                        onCloseListener.onClose();
                    }
                }
                return false;
            }
        });
        // 设置dialog显示与底部
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        //去掉默认对话框Window背景
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        //设置在底部
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor view padding lets the MATCH_PARENT width below reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Outside taps do not close the dialog, so the user can leave only by the close icon or
        // the back key, and both of these notify onCloseListener.
        dialog.setCanceledOnTouchOutside(false);
        // Writes back the modified attributes, including the width, the height and the window
        // animation style set above.
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The user id comes from the arguments bundle filled in show and is used only by the
        // forget-password link.
        userId = getArguments().getString("userId");
        View inflate = inflater.inflate(R.layout.dialog_jk_pay, container, false);
        psd = (PayPsdView) inflate.findViewById(R.id.psd);
        // The input listener is attached only if show supplied one; psd then passes the finished
        // password to it.
        if (onInputEngouth != null) {
            psd.setOnPsdInputEnoughListener(onInputEngouth);
        }
        tvForget = (TextView) inflate.findViewById(R.id.tv_forget_psd);
        tvForget.setOnClickListener(this);
        board = (PsdSoftKeyBoard) inflate.findViewById(R.id.psd_board);
        // Binds the soft keyboard to psd so that key presses enter digits into the password view.
        board.bindPayPsdView(psd);
        ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing both fields stops later back-key or close-icon events from calling the
        // listeners passed to show.
        onCloseListener = null;
        onInputEngouth = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_forget_psd) {
            CouponPsdActivity.startActivity(getContext(), "2", userId);
        } else if (id == R.id.iv_close) {
            // onClose is sent before dismiss, because onDismiss sets onCloseListener to null.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            dismiss();
        }
    }
}
