/*
 * Second step of a password change: it checks a new password typed twice and hands the trimmed
 * value to a listener supplied by the host. The fragment makes no network call itself. It runs its
 * checks in onClick and calls onConfirmClick only when every check passes and a listener has been
 * set through setOnConfirmClickListener. The presenter it is typed with adds no behaviour.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdtwo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;

public class ModifyPwdTwoFragment extends MVPBaseFragment<ModifyPwdTwoContract.View, ModifyPwdTwoPresenter>
        implements ModifyPwdTwoContract.View {
    @BindView(R.id.et_password_one)
    EditText etPasswordOne;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_modify_pwd_two;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Checks run in order and stop at the first failure; e.g. "  12345 " is not empty but
        // trims to 5 characters, so the length message shows.
        if (TextUtils.isEmpty(etPasswordOne.getText().toString().trim())) {
            showErrMsg("请输入新密码");
        } else if (etPasswordOne.getText().toString().trim().length() < 6) {
            showErrMsg("密码不能小于6位");
        } else if (!TextUtils.equals(etPasswordOne.getText().toString(), etPasswordTwo.getText().toString())) {
            showErrMsg("两次密码输入不一致");
        } else {
            //修改
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(etPasswordOne.getText().toString().trim());
            }
        }
    }

    OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Implemented by the host to receive the password once it has passed validation, already
     * trimmed.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String password);
    }
}
