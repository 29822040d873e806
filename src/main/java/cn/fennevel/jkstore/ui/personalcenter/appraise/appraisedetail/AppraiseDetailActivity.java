/*
 * Screen showing one existing review: the reviewer's name and avatar from the intent, the review
 * date, text and photos in a two-column grid, and the reviewed good with its price. If no
 * follow-up text exists yet, a button opens AppraiseAfterPop. The popup's commit comes back
 * through onAppraiseCommit and goes to the presenter. On success the popup closes and the screen
 * finishes. The scroll view is dimmed while the popup is open and restored by the popup's dismiss
 * listener.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.EvaluateBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;
import cn.fennevel.jkstore.widget.MyScrollview;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AppraiseDetailActivity extends MVPBaseActivity<AppraiseDetailContract.View, AppraiseDetailPresenter> implements AppraiseDetailContract.View, AppraiseAfterPop.OnAppraiseCommitListener {
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.iv_author)
    RoundedImageView ivAuthor;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appraise)
    TextView tvAppraise;
    @BindView(R.id.ll_btn_add_appraise)
    LinearLayout llBtnAddAppraise;
    @BindView(R.id.tv_appraise_after)
    TextView tvAppraiseAfter;
    @BindView(R.id.iv_good_img)
    ImageView ivGoodImg;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.rv_appraise_pic)
    RecyclerView rvAppraisePic;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.sc)
    MyScrollview sc;
    @BindView(R.id.ll_appraise_after)
    LinearLayout llAppraiseAfter;

    private AppraiseDetailGoodAdapter goodAdapter;
    private ArrayList<String> list;
    private AppraiseAfterPop afterPop;
    /**
     * Id of the shown review, read from the EvaluateBean and sent with any follow-up.
     */
    private String commentId;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_appraise_detail;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("评价详情");
        list = new ArrayList<>();
        Intent intent = getIntent();
        String userName = intent.getStringExtra("userName");
        String userIcon = intent.getStringExtra("userIcon");
        // The intent must carry an EvaluateBean, since it is dereferenced right away with no null
        // check.
        EvaluateBean evaluateBean = (EvaluateBean) intent.getSerializableExtra("EvaluateBean");
        // Either the add button or the existing follow-up block is visible, never both. A
        // non-empty follow-up hides the button, so only one follow-up can be added from here.
        if (!TextUtils.isEmpty(evaluateBean.getAddEvaluateContent())) {
            llBtnAddAppraise.setVisibility(View.GONE);
            llAppraiseAfter.setVisibility(View.VISIBLE);
        } else {
            llBtnAddAppraise.setVisibility(View.VISIBLE);
            llAppraiseAfter.setVisibility(View.GONE);
        }
        commentId = evaluateBean.getCommentId();
        ImageLoadUtil.loadImage(ivAuthor, DomainHelper.getAbstractUrl(userIcon));
        tvAuthorName.setText(userName);
        // The evaluate time is formatted with slashes between four-digit year, month and day.
        String time = TimeUtil.timeStamp2DateEx2(evaluateBean.getEvaluateTime(), "yyyy/MM/dd");
        tvTime.setText(time);
        tvAppraise.setText(evaluateBean.getEvaluateContent());
        tvAppraiseAfter.setText(evaluateBean.getAddEvaluateContent());
        ImageLoadUtil.ImageLoadConfig config = ImageLoadUtil.getDefaultConfig().setLoadType(2);
        config.setErrorHolder(R.mipmap.ic_launcher_round);
        ImageLoadUtil.loadImage(config, ivGoodImg, DomainHelper.getAbstractUrl(evaluateBean.getGoodsImage()));
        // The goods name must be non-null here, because StringBuilder's String constructor throws
        // on null.
        StringBuilder sb = new StringBuilder(evaluateBean.getGoodsName());
        // For self-supported goods ("1"), a textDraw tag is prepended for HtmlParse to render
        // ahead of the name. The tag carries label text plus size, padding and color, with the
        // sizes converted to pixels for this device.
        if (TextUtils.equals(evaluateBean.getSelfSupport(), "1")) {
            String textHtml = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"2130838093 \"" +
                    "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                    "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                    "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            sb.insert(0, textHtml);
        }
        HtmlParse.from(context).load(sb.toString()).into(tvGoodName);
        tvGoodPrice.setText("¥" + evaluateBean.getGoodsPrice());
        // The adapter holds this same list object, so filling the list below and notifying is
        // enough to show the photos.
        goodAdapter = new AppraiseDetailGoodAdapter(context, list);
        rvAppraisePic.setLayoutManager(new GridLayoutManager(context, 2));
        rvAppraisePic.setAdapter(goodAdapter);
        String evaluateImg = evaluateBean.getEvaluateImg();
        if (!TextUtils.isEmpty(evaluateImg)) {
            // Image paths are comma-separated, so "a.jpg,b.jpg" gives two cells. Split drops
            // trailing empty parts, but an empty part in the middle still becomes a cell.
            String[] arr = evaluateImg.split(",");
            list.clear();
            list.addAll(Arrays.asList(arr));
            goodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSetEntry() {
    }

    @OnClick({R.id.iv_title_back, R.id.ll_btn_add_appraise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;

            case R.id.ll_btn_add_appraise:
                // The popup is built once and reused. Its dismiss listener undoes the dimming
                // applied after each show, however the popup closes.
                if (afterPop == null) {
                    afterPop = new AppraiseAfterPop(context, this);
                    afterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            sc.setAlpha(1);
                        }
                    });
                }
                afterPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                sc.setAlpha(0.3f);
                break;
        }
    }

    @Override
    public void onAppraiseCommit(String appraise) {
        // Text that is blank after trimming only shows a prompt, and nothing is sent.
        if (TextUtils.isEmpty(appraise.trim())) {
            ToastUtil.showToast(this, "请输入评价");
            return;
        }
        // The logged-in user's id, this review's id and the text go to the presenter, which
        // reports back through appendEvaluateSuccess.
        presenterImpl.appendEvaluate(StartApp.getApplication().getUser_2().getUserID(), commentId, appraise);
    }

    @Override
    public void appendEvaluateSuccess() {
        // afterPop is set here, since this callback follows a commit made from that popup.
        afterPop.dismiss();
        finishActivity();
        ToastUtil.showToast(this, "追加评论成功");
    }

}
