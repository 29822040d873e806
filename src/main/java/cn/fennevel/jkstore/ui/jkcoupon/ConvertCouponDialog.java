/*
 * Presents a centered dialog with two text fields, a card number and a password, and passes both,
 * trimmed, to a caller-supplied listener. This happens when the commit button is pressed and both
 * fields are non-empty. Callers open the dialog with the static show, which registers it under the
 * tag ConvertCouponDialog, and close it with the static dismiss, which finds it by that same tag.
 * A valid commit leaves the dialog open, so closing it after a successful exchange is up to the
 * caller; the close icon dismisses it directly.
 */
package cn.fennevel.jkstore.ui.jkcoupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ToastUtil;

public class ConvertCouponDialog extends DialogFragment {


    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.et_card_psd)
    EditText etCardPsd;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The listener is held only in this field, not in the arguments, and is cleared in onDismiss.
     * While it is null, a valid commit does nothing.
     */
    private OnClickBtnListener onClickBtnListener;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_psd)
    TextView tvCardPsd;


    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    public static void show(FragmentManager fragmentManager, OnClickBtnListener onClickBtnListener) {
        ConvertCouponDialog convertCouponDialog = new ConvertCouponDialog();
        convertCouponDialog.setOnClickBtnListener(onClickBtnListener);
        convertCouponDialog.show(fragmentManager, "ConvertCouponDialog");

    }

    /**
     * Does nothing when no dialog is registered under the tag, so calling it twice is harmless.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        ConvertCouponDialog convertCouponDialog = (ConvertCouponDialog) fragmentManager.findFragmentByTag("ConvertCouponDialog");
        if (convertCouponDialog != null) convertCouponDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);//无title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The animation is set on the window's attributes object before lp is taken from the same
        // window, so it is kept when lp is written back.
        dialog.getWindow().getAttributes().windowAnimations = R.style.take_photo_anim;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.cl_00000000)));
        window.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        // 15dp of side padding on the decor view keeps the full-width dialog off the screen edges.
        window.getDecorView().setPadding(DisplayUtil.dip2px(getContext(), 15), 0, DisplayUtil.dip2px(getContext(), 15), 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度持平
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_covert_coupon, container, false);
        ButterKnife.bind(this, view);
        // Focus starts on the card number field. ADJUST_RESIZE lets the window shrink for the soft
        // keyboard instead of being covered by it.
        etCarNumber.requestFocus();
        getDialog().getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }


    @OnClick({R.id.iv_close, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_commit:
                // The fields are checked in order and trimmed, so input made only of spaces counts
                // as empty. The first empty field shows its toast and stops the handler before the
                // listener is called.
                if (TextUtils.isEmpty(etCarNumber.getText().toString().trim())){
                    ToastUtil.showToast(getContext(),"请输入兑换卡号");
                    break;
                }

                if (TextUtils.isEmpty(etCardPsd.getText().toString().trim())){
                    ToastUtil.showToast(getContext(),"请输入兑换密码");
                    break;
                }

                // The text is read and trimmed again here, so an entry of " AB12 " reaches the
                // listener as AB12.
                if (onClickBtnListener!=null)onClickBtnListener.onClickBtn(etCarNumber.getText().toString().trim(),etCardPsd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dropping the listener on dismiss releases the caller's callback object.
        onClickBtnListener = null;
    }

    public interface OnClickBtnListener {
        void onClickBtn(String cardNumber,String cardPsd);
    }
}
