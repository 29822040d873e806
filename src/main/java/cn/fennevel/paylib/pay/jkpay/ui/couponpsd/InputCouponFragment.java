/*
 * Shows a titled password box driven by a custom soft keyboard and reports the finished entry to a
 * listener, along with the type from its arguments. The activity creates it twice, as type "1" for
 * the first entry and type "2" for the confirmation, and tells the two apart only by that type. A
 * forget-password link appears only when a userId argument is present, and it restarts the flow in
 * reset mode.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.paylib.R;

import com.lorvorix.utillib.widget.PayPsdView;
import com.lorvorix.utillib.widget.PsdSoftKeyBoard;

public class InputCouponFragment extends MVPBaseFragment implements PayPsdView.OnPsdInputEnoughListener,View.OnClickListener {

    TextView tvTitle;
    PayPsdView psd;
    PsdSoftKeyBoard psdBoard;
    LinearLayout llSoftInput;
    TextView tvForgetPsd;
    /**
     * Set by whoever creates the fragment and not saved with its state; while it is null, finished
     * entries are dropped.
     */
    private OnInputEngouth onInputEngouth;
    private String type;
    private String title;
    private String userId;

    public void setOnPsdInputEnoughListener(OnInputEngouth onInputEngouth) {
        this.onInputEngouth = onInputEngouth;
    }

    public interface OnInputEngouth {
        void onInputEngouth(String type, String psd);
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_input_jk_psd;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Arguments must be set before the view is built, or getArguments returns null here.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        userId=getArguments().getString("userId");
        tvTitle = (TextView) getView().findViewById(R.id.tv_title);
        psd = (PayPsdView) getView().findViewById(R.id.psd);
        psd.setOnClickListener(this);
        psdBoard = (PsdSoftKeyBoard) getView().findViewById(R.id.psd_board);
        llSoftInput = (LinearLayout) getView().findViewById(R.id.ll_soft_input);
        tvForgetPsd = (TextView) getView().findViewById(R.id.tv_forget_psd);
        // Neither fragment built by CouponPsdActivity passes userId, so in that flow the link
        // stays hidden.
        if(userId!=null){
            tvForgetPsd.setVisibility(View.VISIBLE);
        }else{
            tvForgetPsd.setVisibility(View.GONE);
        }
        tvForgetPsd.setOnClickListener(this);
        tvTitle.setText(title);
        psdBoard.bindPayPsdView(psd);
        psd.setOnPsdInputEnoughListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the box binds the keyboard again and shows the keyboard panel.
        if (id == R.id.psd) {
            psdBoard.bindPayPsdView(psd);
            llSoftInput.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_forget_psd) {
            // Opens a new activity in reset mode ("2") for the same user.
            CouponPsdActivity.startActivity(context,"2",userId);
        }
    }

    @Override
    public void onPsdInputEnough(String psd) {
        if(onInputEngouth!=null)
            onInputEngouth.onInputEngouth(type, psd);
    }
}
