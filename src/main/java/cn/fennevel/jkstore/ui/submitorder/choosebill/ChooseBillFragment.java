/*
 * Presents a bottom dialog where the user chooses a personal or company invoice and an invoice
 * content, then returns the filled order bean. The content choice happens in a hidden child page
 * that slides in when the content row is tapped. That page reports back through
 * onBillTypeChooseListener, and this fragment stores the chosen option and hides the page again.
 * On commit, the form is validated into a new bean and handed to the listener with the position
 * passed to create, and the dialog then closes.
 */
package cn.fennevel.jkstore.ui.submitorder.choosebill;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.BillContentBean;
import cn.fennevel.jkstore.network.domain.OrderProductBean;

import com.lorvorix.utillib.utils.ToastUtil;

public class ChooseBillFragment extends DialogFragment implements ChooseBillFragmentTwo.OnBillTypeChooseListener {

    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person_bill_price)
    TextView tvPersonBillPrice;
    @BindView(R.id.tv_person_bill_price_1)
    TextView tvPersonBillPrice1;
    @BindView(R.id.tv_person_bill_content)
    TextView tvPersonBillContent;
    @BindView(R.id.tv_person_bill_content_1)
    TextView tvPersonBillContent1;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_legal_number)
    TextView tvLegalNumber;
    @BindView(R.id.et_legal_number)
    EditText etLegalNumber;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * If this is null, commit skips validation and just closes the dialog.
     */
    private OnBillChooseListener onBillChooseListener;

    public ChooseBillFragment setOnBillChooseListener(OnBillChooseListener onBillChooseListener) {
        this.onBillChooseListener = onBillChooseListener;
        return this;
    }

    /**
     * Both values are read back in initFragment. The position is returned unchanged with the bean
     * so the caller can tell which entry the invoice belongs to.
     */
    public static ChooseBillFragment create(int position, double allPrice) {
        ChooseBillFragment chooseBillFragment = new ChooseBillFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("allPrice", allPrice);
        bundle.putInt("position", position);
        chooseBillFragment.setArguments(bundle);

        return chooseBillFragment;
    }


    private int position;
    private double allPrice;
    private OrderProductBean bean;
    /**
     * Switched by the radio group, and it decides which validation branch commit runs.
     */
    private int billStatus = 0;//0个人 1单位
    /**
     * Stays null until an option is picked in the child page. Commit is refused while it is null.
     */
    private BillContentBean billContentBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.take_photo_anim;
        // The attributes object is read first and written back at the end, so the width and height
        // changes below only apply through setAttributes.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window dialogWindow = dialog.getWindow();
        // A transparent background and zero decor padding let the layout span the full width at
        // the bottom edge.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.cl_00000000)));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置窗体长宽
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Outside taps do not close the dialog; it closes only through back or commit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_choose_bill, container, false);
        // Binding has to run before setUpView and initFragment, since both use bound views.
        ButterKnife.bind(this, inflate);
        setUpView();
        initFragment(inflate);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // 初始化OrderProductBean
    private boolean initOrderProductBean() {
        // A fresh bean is built on every commit attempt, so values from an earlier failed attempt
        // never carry over.
        bean = new OrderProductBean();
        if (billContentBean == null) {
            ToastUtil.showToast(getContext(), "请选择发票内容");
            return false;
        }
        // Both the payee and goods type take the chosen option's id.
        bean.setInvPayee(billContentBean.getBillId());
        bean.setInvGoodsType(billContentBean.getBillId());
        switch (billStatus) {
            case 0:
                bean.setInvContent("0");
                break;
            case 1:
                // The company branch requires both fields. With a name filled and the tax number
                // blank, the user gets a toast and false, even though the name was already stored
                // on this throwaway bean.
                if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
                    ToastUtil.showToast(getContext(), "请填写单位名称");
                    return false;
                } else {
                    bean.setInvCompName(etCompanyName.getText().toString().trim());
                }
                if (TextUtils.isEmpty(etLegalNumber.getText().toString().trim())) {
                    ToastUtil.showToast(getContext(), "请填写纳税人识别号");
                    return false;
                }
                bean.setInvContent("1");
                bean.setInvCompId(etLegalNumber.getText().toString().trim());
                break;
            default:
                break;
        }
        return true;
    }

    private ChooseBillFragmentTwo fragmentTwo;

    private void initFragment(View inflate) {
        Bundle arguments = getArguments();
        position = arguments.getInt("position");
        allPrice = arguments.getDouble("allPrice");
        fragmentTwo = new ChooseBillFragmentTwo();
        // The total is shown as yen text, so allPrice 12.0 renders as "¥ 12.0".
        tvPersonBillPrice.setText("\u00a5 " + allPrice);
        fragmentTwo.setOnBillTypeChooseListener(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The content page is added to the container whose id is the inflated root's id, and
        // hidden in the same transaction so only the main form shows at first.
        transaction.add(inflate.getId(), fragmentTwo);
        transaction.hide(fragmentTwo);
        transaction.commit();
    }

    public void setUpView() {
        // This bean is replaced by initOrderProductBean on every commit, so only the bean built
        // there reaches the listener.
        bean = new OrderProductBean();
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching type swaps the visible section and the branch commit validates.
                switch (checkedId) {
                    case R.id.rb_person:
                        billStatus = 0;
                        rlPerson.setVisibility(View.VISIBLE);
                        rlCompany.setVisibility(View.GONE);
                        break;
                    case R.id.rb_company:
                        billStatus = 1;
                        rlPerson.setVisibility(View.GONE);
                        rlCompany.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    // 显示细节 fragment2
    private void showFragmentTwo() {
        // Only visibility changes here, so the page keeps its list and checked state between
        // openings.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_tranx_right_in,
                R.anim.anim_tranx_right_out);
        transaction.show(fragmentTwo);
        transaction.commit();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_person_bill_content, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_person_bill_content:
                showFragmentTwo();
                break;
            case R.id.iv_title_back:
                dismiss();
                break;
            case R.id.btn_commit:

                if (onBillChooseListener != null) {
                    // 校验未通过时保留弹窗，方便用户补填
                    if (!initOrderProductBean()) {
                        break;
                    }
                    onBillChooseListener.onBillChoose(position, bean);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onBillTypeChooseListener(BillContentBean type) {
        // A null type, sent by the child page's back button, keeps the earlier choice and only
        // hides the page.
        if (type != null) {
            billContentBean = type;
            tvPersonBillContent.setText(type.getName());
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_tranx_right_in,
                R.anim.anim_tranx_right_out);
        transaction.hide(fragmentTwo);
        transaction.commit();
    }

    public interface OnBillChooseListener {
        void onBillChoose(int position, OrderProductBean bean);
    }
}
