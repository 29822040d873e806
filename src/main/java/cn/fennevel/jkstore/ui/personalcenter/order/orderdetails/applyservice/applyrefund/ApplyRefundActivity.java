/*
 * Collects a refund request for an order: a reason, an optional description, any photos picked
 * from the album, and, in refund-with-goods mode, the goods state. The mode comes from the intent
 * flags, 0 for refund only and 1 for refund with goods. On commit the input is validated and
 * confirmed, and any photos are uploaded through the presenter. The returned URLs are then copied
 * onto the photos in order. Finally a refund request goes out whose photo field is those URLs
 * joined by commas, and success sets RESULT_OK for the caller.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;
import cn.fennevel.jkstore.network.response.UploadImgResponse;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GoodsItemDetailsAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.pop.CheckGoodsTypePop;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends MVPBaseActivity<ApplyRefundContract.View, ApplyRefundPresenter>
        implements ApplyRefundContract.View {
    /**
     * Request code given to the album picker and checked again in its callback; only rv_apply_pic
     * gets it.
     */
    private static final int APPLY_PIC = 100;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.rv_apply_pic)
    RecyclerView rvApplyPic;
    @BindView(R.id.tv_refund_reason)
    EditText tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_content)
    EditText tvRefundContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    GoodsItemDetailsAdapter goodsItemDetailsAdapter;
    private List<GoodsArrayBean> lists;
    private ArrayList<ImageFile> applyPics;
    private ApplyPicAdapter applyPicAdapter;
    @BindView(R.id.rl_choose_type)
    RelativeLayout rlChooseType;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    private CheckGoodsTypePop checkGoodsTypePop;
    private MyAlertDialog cancelOrderdialog;
    @BindView(R.id.tv_refund_money_text)
    TextView tvRefundMoneyText;
    /**
     * Trimmed text of the reason and description fields, read on commit and sent by refund.
     */
    private String refundReason;
    private String refundContent;
    /**
     * Mode read from the intent flags in onSetEntry: 0 is refund only and 1 is refund with goods.
     * It picks the goods-state row visibility, the validation and the presenter method.
     */
    private int flags;

    /**
     * Starts this screen with plain startActivity, so unlike the launch in ApplyServiceActivity
     * the caller gets no result back.
     */
    public static void startActivity(Context context, int flags, String orderId, OrderInfoBean orderInfo) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.addFlags(flags);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    String orderId;
    OrderInfoBean orderInfo;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("申请退款");

        // The list starts empty and is filled in onSetEntry, which needs these adapters to exist
        // first.
        lists = new ArrayList<>();
        goodsItemDetailsAdapter = new GoodsItemDetailsAdapter(context, lists);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(goodsItemDetailsAdapter);

        applyPics = new ArrayList<>();
        applyPicAdapter = new ApplyPicAdapter(context, applyPics);
        rvApplyPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvApplyPic.setAdapter(applyPicAdapter);
        applyPicAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the picture count, one past the last picture, opens the
                // album; any lower position opens the full-size viewer at that picture.
                if (position == applyPics.size()) {
                    onImageViewClick(rvApplyPic);
                } else {
                    ImageDetailFragment.show(getSupportFragmentManager(), applyPics, position);
                }
            }
        });
        applyPicAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes the picture at the tapped child view's position, and notifyItemRemoved
                // keeps the adapter in step with the shorter list.
                applyPics.remove(position);
                applyPicAdapter.notifyItemRemoved(position);
            }
        });
    }

    public void onImageViewClick(View view) {
        ImageSingleWrapper defaultSingleWrapper = Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(4);
        // Only rv_apply_pic maps to APPLY_PIC. Any other view leaves the code at 0, which the
        // callback's switch ignores, so the picked image is not kept.
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.rv_apply_pic:
                requestCode = APPLY_PIC;
                break;
        }
        defaultSingleWrapper.requestCode(requestCode);
        defaultSingleWrapper.onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                // Single choice, so only the first file of the result is used. Its local path is
                // stored now, and its URL is set after upload.
                AlbumFile albumFile = result.get(0);
                String path = albumFile.getPath();
                ImageFile imageFile = new ImageFile();
                imageFile.setImgPath(path);
                switch (requestCode) {
                    case APPLY_PIC:
                        applyPics.add(imageFile);
                        applyPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }).start();
    }

    @Override
    protected void onSetEntry() {
        Intent intent = getIntent();
        flags = getIntent().getFlags();
        orderId = intent.getStringExtra("orderId");
        orderInfo = (OrderInfoBean) intent.getSerializableExtra("orderInfo");
        // Shows the goods total as the refund amount, and the cap text pairs it with the freight:
        // a total of 99 and freight of 10 read "最多退¥99,含邮费¥10".
        tvRefundMoney.setText("¥ " + orderInfo.getGoodsTotalPrice());
        tvRefundMoneyText.setText("最多退¥" + orderInfo.getGoodsTotalPrice() + ",含邮费¥" + orderInfo.getFreight());
        // Clears before adding, so the goods shown are exactly the order's goods.
        lists.clear();
        lists.addAll(orderInfo.getGoodsArray());
        goodsItemDetailsAdapter.notifyDataSetChanged();

        // Values other than 0 and 1 leave the row as the layout sets it.
        switch (flags) {
            case 0:
                rlChooseType.setVisibility(View.GONE);
                break;
            case 1:
                rlChooseType.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_choose_type, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_choose_type:
                // The popup is built once and reused. Its listener writes the chosen type into
                // tvGoodsType, which checkData requires in mode 1.
                if (checkGoodsTypePop == null) {
                    checkGoodsTypePop = new CheckGoodsTypePop(context);
                    checkGoodsTypePop.setOnTypeSelectListener(new CheckGoodsTypePop.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelectListener(String type) {
                            tvGoodsType.setText(type);
                        }
                    });
                }
                checkGoodsTypePop.showAtLocation(llApply, Gravity.BOTTOM, 0, 0, 0.3f);
                break;
            case R.id.tv_commit:
                refundReason = tvRefundReason.getText().toString().trim();
                refundContent = tvRefundContent.getText().toString().trim();
                // checkData returns true when a check fails, so the dialog appears only when every
                // check passes.
                if (!checkData()) {
                    if (cancelOrderdialog == null) {
                        // The dialog is built once, and its message and buttons are set again on
                        // each commit.
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("确认退款？", R.color.cl_222222).setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    cancelOrderdialog.dismiss();
                                    // Confirming starts the upload step; refund runs only from
                                    // loadImg or from the upload callback.
                                    loadImg();
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                }
                break;
        }
    }

    private void loadImg() {
        // With no pictures the upload is skipped and the request goes out at once; otherwise
        // refund waits for upLoadImgSuccess.
        if (applyPics.size() > 0) {
            presenterImpl.uploadImg(applyPics);
        } else {
            refund();
        }
    }

    private void refund() {
        // Joins the uploaded URLs with commas and no trailing comma: URLs a, b and c give "a,b,c".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < applyPics.size(); i++) {
            sb.append(applyPics.get(i).getImgUrl());
            if (i < applyPics.size() - 1) {
                sb.append(",");
            }
        }
        // Flag 0 sends refundMoney and any other value sends refundMoneyAndGoods. Both send the
        // full goods total as the amount.
        if (flags == 0) {
            presenterImpl.refundMoney(StartApp.getToken(), orderId, orderInfo.getGoodsTotalPrice(), refundReason, refundContent,
                    sb.toString());
        } else {
            presenterImpl.refundMoneyAndGoods(StartApp.getToken(), orderId, orderInfo.getGoodsTotalPrice(), refundReason, refundContent,
                    sb.toString());
        }
    }

    private boolean checkData() {
        // The goods-state check applies only in mode 1 and runs first, so with both fields empty
        // only its toast shows.
        if (flags == 1 && TextUtils.isEmpty(tvGoodsType.getText().toString().trim())) {
            ToastUtil.showToast(ApplyRefundActivity.this, "请选择货物状态");
            return true;
        } else if (TextUtils.isEmpty(refundReason)) {
            ToastUtil.showToast(ApplyRefundActivity.this, "请输入退款原因");
            return true;
        }
        // The description field is optional; only the reason is required.
        return false;
    }

    @Override
    public void refundMoneySuccess() {
        ToastUtil.showToast(context, "申请退款成功");
        // RESULT_OK lets ApplyServiceActivity, which launches this screen for a result, pass the
        // success on in turn.
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public void refundMoneyAndGoodsSuccess() {
        ToastUtil.showToast(context, "申请退货成功");
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public void upLoadImgSuccess(UploadImgResponse response) {
        // Returned paths are matched to applyPics by index, so the i-th URL goes on the i-th
        // picture. A null list leaves every URL unset before refund runs.
        ArrayList<String> imgPath = response.getImgPath();
        if (imgPath != null) {
            for (int i = 0; i < imgPath.size(); i++) {
                applyPics.get(i).setImgUrl(imgPath.get(i));
            }
        }
        refund();
    }
}
