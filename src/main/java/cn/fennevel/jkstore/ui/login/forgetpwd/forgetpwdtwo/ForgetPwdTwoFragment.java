/*
 * Second step of the forgotten-password flow: the user types a new password twice, and a tap on
 * the next button checks it locally and hands the trimmed password to whoever registered a confirm
 * listener. The fragment makes no request of its own; its host decides what to do with the
 * password.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdtwo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;

public class ForgetPwdTwoFragment extends MVPBaseFragment<ForgetPwdTwoContract.View, ForgetPwdTwoPresenter> implements ForgetPwdTwoContract.View {
    @BindView(R.id.et_password_one)
    EditText etPasswordOne;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;

    /**
     * Set by the host through setOnConfirmClickListener; while it is null, a valid password is
     * checked but goes nowhere.
     */
    OnConfirmClickListener onConfirmClickListener;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_forgetpwd_two;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetEntry() {

    }


    @OnClick(R.id.to_next)
    public void onClick() {
        // Checks run in order and stop at the first failure, and only the length check trims. So "
        // abc  " passes the empty check but fails on length 3. "abcdef " passes both checks, must
        // match the second field exactly, spaces included, and is then sent as "abcdef".
        if (TextUtils.isEmpty(etPasswordOne.getText().toString())) {
            showErrMsg("请输入新密码");
        } else if (etPasswordOne.getText().toString().trim().length() < 6) {
            showErrMsg("密码不能小于6位");
        } else if (!TextUtils.equals(etPasswordOne.getText().toString(), etPasswordTwo.getText().toString())) {
            showErrMsg("两次密码输入不一致");
        } else if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(etPasswordOne.getText().toString().trim());
        }
    }


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String passWord);
    }
}
