/*
 * Shows one project article. onSetUpView fills in the title, cover image and author from the
 * ProjectBean passed by start, and onSetEntry then asks the presenter for the full detail.
 * getProjectDetailSuccess keeps the response, renders the HTML body and shows the store info. It
 * feeds the same goods into a 3-column grid and a vertical list, and hides those sections when
 * data is absent. The favorite icon and the isCollect flag follow the response and the add/cancel
 * callbacks. Sharing waits for storage permission through MPermission's annotated callbacks.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.PorjectDetailBean;
import cn.fennevel.jkstore.network.domain.ProjectBean;
import cn.fennevel.jkstore.network.domain.ProjectGoodsBean;
import cn.fennevel.jkstore.network.response.GetProjectDetailResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;
import cn.fennevel.jkstore.util.htmlParse.OnHtmlImageClickListener;
import cn.fennevel.jkstore.util.htmlParse.OnHtmlUrlClickListener;

import com.example.sharelib.ShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends MVPBaseActivity<ProjectDetailContract.View, ProjectDetailPresenter> implements ProjectDetailContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.tv_project_content)
    TextView tvProjectContent;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.rv_store_good)
    RecyclerView rvStoreGood;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.iv_author)
    RoundedImageView ivAuthor;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_store_info)
    RelativeLayout rlStoreInfo;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    private RichText richText;
    private ProjectBean bean;
    /**
     * pics and goods are the lists the two adapters hold; they are refilled in place so the
     * adapters see the new data.
     */
    private ArrayList<ProjectGoodsBean> pics;
    private ArrayList<ProjectGoodsBean> goods;
    private ProjectStoreAdapter storeAdapter;
    private ProjectGoodAdapter goodAdapter;
    /**
     * Null until the detail request succeeds; the favorite, share and store clicks check it first.
     */
    private GetProjectDetailResponse response;
    /**
     * Taken from the last detail response, then flipped by collectSuccess and
     * cancelCollectSuccess; it decides whether a tap adds or cancels.
     */
    private boolean isCollect;

    private final String[] BISIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Links requestBasicPermission to the annotated grant and denial handlers below; it must match
     * their annotation values.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Passes the bean as a Serializable extra under "ProjectBean", the key onSetUpView reads back.
     */
    public static void start(Context context, ProjectBean bean) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("ProjectBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // 初始化缓存目录
        RichText.initCacheDir(this);
        // The extra is required: without a bean the next line throws.
        bean = (ProjectBean) getIntent().getSerializableExtra("ProjectBean");
        tvTitleText.setText(bean.getProjectName());
        pics = new ArrayList<>();
        storeAdapter = new ProjectStoreAdapter(context, pics);
        // The grid and the list show the same goods; the grid's max count of 3 matches its 3
        // columns.
        rvStoreGood.setLayoutManager(new GridLayoutManager(context, 3));
        storeAdapter.setMaxCount(3);
        rvStoreGood.setAdapter(storeAdapter);

        goods = new ArrayList<>();
        goodAdapter = new ProjectGoodAdapter(context, goods);
        rvGood.setLayoutManager(new LinearLayoutManager(context));
        rvGood.setAdapter(goodAdapter);

        goodAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes goods, the same list this adapter displays.
                GoodDetailActivity.startActivity(context, goods.get(position).getGoodsId());
            }
        });

        // Only the single cover image is shown, with looping turned off.
        if (bean.getProjectImages() != null) {
            ArrayList<Object> url = new ArrayList<>();
            url.add(DomainHelper.getAbstractUrl(bean.getProjectImages()));
            loopImg.setLoop(false);
            loopImg.setLoopUrls(url);
        }

        // This avatar is replaced by the shop logo once a detail response with supplier info
        // arrives.
        ImageLoadUtil.loadImage(ivAuthor, DomainHelper.getAbstractUrl(bean.getHeaderImage()));
        if (bean.getProjectName() != null) {
            tvProjectTitle.setText(bean.getProjectName());
        }
        if (bean.getUser() != null) {
            tvAuthorName.setText(bean.getUser());
        }


    }

    @Override
    protected void onDestroy() {
        if (richText != null) {
            richText.clear();
            richText = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSetEntry() {
        // Relies on bean having been read in onSetUpView; the login token is sent as the user id.
        presenterImpl.getProjectDetail(bean.getProjectId(), StartApp.getToken());
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting, R.id.iv_title_share, R.id.rl_store_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_title_setting:
                // A user who is not logged in is sent to login instead of changing the favorite.
                if (!StartApp.getApplication().isLogin()) {
                    LoginActivity.startActivity(context);
                } else {
                    if (response == null) {
                        showErrMsg("数据异常");
                        return;
                    }
                    // The project id comes from the first detail entry; with an empty list the tap
                    // does nothing.
                    if (response.getDetailArray().size() > 0) {
                        // isCollect picks the action: a project already favorited is cancelled,
                        // any other is added.
                        if (isCollect) {
                            presenterImpl.cancelCollectProjectDetail(String.valueOf(response.getDetailArray().get(0).getProjectId()), StartApp.getToken());
                        } else {
                            presenterImpl.collectProjectDetail(String.valueOf(response.getDetailArray().get(0).getProjectId()), StartApp.getToken());
                        }
                    }
                }

                break;
            case R.id.iv_title_share:
                if (response == null) {
                    showErrMsg("数据异常");
                    return;
                }
                // 校验是否已具有文件读写权限
                if (PermissionUtil.findDeniedPermissions((Activity) context, BISIC_PERMISSIONS).isEmpty()) {
                    shareProject();
                } else {
                    // If the user grants access, sharing resumes in onBasicPermissionSuccess;
                    // otherwise the settings dialog appears.
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                }
                break;
            case R.id.rl_store_info:
                // Ignored until the detail response has arrived.
                if(response != null){
                    StoreDetailActivity.startActivity(context,response.getSupplier().getSup().getSupplierId());
                }
                break;


        }
    }

    /**
     * Builds a web share from the project page URL, with the first detail entry's name as the
     * title. The thumbnail is the cover image, or the launcher icon when there is none. Nothing is
     * shared when the detail list is empty.
     */
    private void shareProject() {
        if (response.getDetailArray().size() > 0) {
            // The id in the query string is the first detail entry's project id.
            String url = "https://shop.example/mobile/special.php?act=info&id=" + response.getDetailArray().get(0).getProjectId();
            UMWeb web = new UMWeb(url);
            UMImage thumb;
            if(!TextUtils.isEmpty(bean.getProjectImages())){
                thumb = new UMImage(context, DomainHelper.getAbstractUrl(bean.getProjectImages()));//网络图片
            }else {
                thumb = new UMImage(context, R.mipmap.ic_launcher);
            }
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            web.setThumb(thumb);  //缩略图
            web.setTitle(response.getDetailArray().get(0).getProjectName());//标题
            web.setDescription(" ");//描述
            ShareUtils.share(this, null, "有一篇好文章，速来围观。", web);
        }

    }


    @Override
    public void getProjectDetailSuccess(GetProjectDetailResponse response) {
        // Kept for the click handlers, which read the project id and supplier from it.
        this.response = response;
        // The server's favorite state sets both the flag and the icon, so the first tap correctly
        // chooses add or cancel.
        isCollect = response.isCollect();
        if (isCollect) {
            ivTitleSetting.setImageResource(R.drawable.icon_collection_sign_big);
        } else {
            ivTitleSetting.setImageResource(R.drawable.icon_collection_big);
        }

        // An empty detail list leaves every view as onSetUpView set it.
        if (response.getDetailArray().size() > 0) {
            if (response.getSupplier() != null && response.getSupplier().getSup() != null) {
                ImageLoadUtil.loadImage(ivAuthor, DomainHelper.getAbstractUrl(response.getSupplier().getSup().getShop_logo()));
            }
            // Renders the HTML note into tvProjectContent; a tapped image opens a viewer at that
            // image's index, and a tapped link opens in WebLoadActivity.
            HtmlParse.from(context)
                    .load(response.getDetailArray().get(0).getProjectNote())
                    .OnHtmlImgClick(new OnHtmlImageClickListener() {


                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            // Keeps list order so position still points at the tapped image.
                            ArrayList<ImageFile> list = new ArrayList<>();
                            for (int i = 0; i < imageUrls.size(); i++) {
                                list.add(new ImageFile(imageUrls.get(i), null));
                            }
                            ImageDetailFragment.show(getSupportFragmentManager(), list, position);
                        }
                    })
                    .OnHtmlUrlClick(new OnHtmlUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            WebLoadActivity.startActivity(context, url);
                            return true;
                        }
                    })
                    .into(tvProjectContent);

            tvProjectTitle.setText(response.getDetailArray().get(0).getProjectName());
            tvAuthorName.setText(response.getDetailArray().get(0).getUser());
            // There are three cases. A supplier with shop info shows the store row. A supplier
            // without shop info hides only that row. No supplier hides the store row, both goods
            // views and their divider lines.
            if(response.getSupplier() != null){
                if(response.getSupplier().getSup() != null){
                    rlStoreInfo.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadImage(ivStoreImg,DomainHelper.getAbstractUrl(response.getSupplier().getSup().getShop_logo()));
                    tvStoreName.setText(response.getSupplier().getSup().getShop_name());
                    // Labels are joined to the numbers, so a goods count of 12 reads 共12件商品.
                    tvSaleCount.setText("销量：" + response.getSupplier().getSup().getSalesVolume());
                    tvNum.setText("共" + response.getSupplier().getSup().getNum() + "件商品");
                }else {
                    rlStoreInfo.setVisibility(View.GONE);
                }

                // Both lists are cleared before filling, so a repeat response replaces the goods
                // instead of appending them.
                if (response.getSupplier().getGoods() != null) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    rvStoreGood.setVisibility(View.VISIBLE);
                    rvGood.setVisibility(View.VISIBLE);
                    pics.clear();
                    pics.addAll(response.getSupplier().getGoods());
                    storeAdapter.notifyDataSetChanged();
                    goods.clear();
                    goods.addAll(response.getSupplier().getGoods());
                    goodAdapter.notifyDataSetChanged();

                } else {
                    rvStoreGood.setVisibility(View.GONE);
                    rvGood.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }
            }else {
                rlStoreInfo.setVisibility(View.GONE);
                rvStoreGood.setVisibility(View.GONE);
                rvGood.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Runs after the add request succeeds; the flag switches so the next tap cancels.
     */
    @Override
    public void collectSuccess() {
        showErrMsg("收藏成功");
        ivTitleSetting.setImageResource(R.drawable.icon_collection_sign_big);
        isCollect = true;
    }

    /**
     * Mirror of collectSuccess, so the next tap adds again.
     */
    @Override
    public void cancelCollectSuccess() {
        showErrMsg("取消收藏成功");
        ivTitleSetting.setImageResource(R.drawable.icon_collection_big);
        isCollect = false;
    }


    /**
     * MPermission reports the result through the methods annotated with the same request code.
     */
    private void requestBasicPermission(int requestCode, String[] permissions) {
        MPermission.with(ProjectDetailActivity.this)
                .setRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        shareProject();
    }

    /**
     * Denial and never-ask-again both end in the same dialog, with no retry.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

    /**
     * Held in a field so the button listener can dismiss the dialog it belongs to.
     */
    AlertDialog dialog = null;

    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("分享需要使用文件管理权限，请在设置中打开权限");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so only the close button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

}
