/*
 * Shows the personal-center screen: avatar, nickname, collection, follow and footprint counts,
 * order-status badges and a list of recent logistics entries. When the app reports a login,
 * onSetEntry and onResume fill the name and avatar from the cached user and ask the presenter for
 * fresh data. The presenter answers through getPersonalInfoSuccess, which overwrites those views,
 * stores the chat sessionId and refills the list that the adapter built in onSetUpView already
 * holds. Taps are routed by view id in onClick to other screens, and the chat button only works
 * once a sessionId has arrived. Permission results are forwarded to MPermission, which calls the
 * methods annotated with the matching request code.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.OrderLogisticsBean;
import cn.fennevel.jkstore.network.response.GetPersonalInfoResponse;
import cn.fennevel.jkstore.ui.jkcoupon.JkCouponActivity;
import cn.fennevel.jkstore.ui.personalcenter.address.AddressActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.AppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectionActivity;
import cn.fennevel.jkstore.ui.personalcenter.follow.FollowActivity;
import cn.fennevel.jkstore.ui.personalcenter.footprint.FootprintActivity;
import cn.fennevel.jkstore.ui.personalcenter.invitation.InvitationActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.OrderActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.refund.RefundActivity;
import cn.fennevel.jkstore.ui.personalcenter.ownercoupon.OwnerCouponActivity;
import cn.fennevel.jkstore.ui.personalcenter.security.SecurityActivity;
import cn.fennevel.jkstore.ui.personalcenter.setting.SettingActivity;
import cn.fennevel.jkstore.ui.personalcenter.userinfo.UserinfoActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;
import cn.fennevel.jkstore.widget.BadgeView;

import com.example.sharelib.ShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.LoadingDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterFragment extends MVPBaseFragment<PersonalCenterContract.View, PersonalCenterPresenter> implements PersonalCenterContract.View {
    @BindView(R.id.setting)
    ImageView ivSetting;
    @BindView(R.id.iv_pay_point)
    BadgeView ivPayPoint;
    @BindView(R.id.iv_send_point)
    BadgeView ivSendPoint;
    @BindView(R.id.iv_receive_point)
    BadgeView ivReceivePoint;
    @BindView(R.id.iv_finish_point)
    BadgeView ivFinishPoint;
    @BindView(R.id.rv_new_logistic)
    RecyclerView rvNewLogistic;
    @BindView(R.id.id_collection)
    TextView idCollection;
    @BindView(R.id.id_follpw)
    TextView idFollpw;
    @BindView(R.id.id_footprint)
    TextView idFootprint;
    @BindView(R.id.user_icon)
    RoundedImageView userIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Mirrors the last value given to onHiddenChanged, starting false; showLoading reads it so no
     * loading dialog pops up over another tab while this fragment is hidden.
     */
    private boolean hidden;
    LogisticListAdapter logisticAdapter;
    /**
     * The one list instance shared with logisticAdapter; it is refilled in place, never
     * reassigned, so the adapter and the item-click positions always see the same data.
     */
    List<OrderLogisticsBean> lists;
    private final String[] BISIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private final int BASIC_PERMISSION_REQUEST_CODE = 0X6E;
    private Bitmap codeBitmap;
    /**
     * Kept as a field so the dialog's own close-button listener can reach it and dismiss it.
     */
    AlertDialog dialog = null;
    AlertDialog qrcodedialog = null;
    /**
     * Stays null until the first getPersonalInfoSuccess, which is why the chat tap checks it
     * first.
     */
    private String sessionId;

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_personal_center;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarDarkMode(getActivity());
        int height = EaseCommonUtils.getStatusBarHeight(getContext());
        // Pushes the settings icon down by the status-bar height so it is not drawn under the
        // status bar; the cast requires the icon's parent to give it margin layout params, or it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) ivSetting.getLayoutParams();
        linearParams.topMargin = height;
        ivSetting.setLayoutParams(linearParams);
        lists = new ArrayList<>();
        // The adapter starts over the empty list; rows appear only after getPersonalInfoSuccess
        // fills it.
        logisticAdapter = new LogisticListAdapter(getActivity(), lists);
        rvNewLogistic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNewLogistic.setAdapter(logisticAdapter);

        logisticAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared list, and the entry's getName and getNu values
                // are handed on to open the tracking screen.
                LogisticsActivity.startActivity(context, lists.get(position).getName(), lists.get(position).getNu());
            }
        });

    }

    @Override
    public void showLoading() {
        // While hidden the loading dialog is not shown; the presenter still calls dissmissLoading
        // when the result comes back.
        if (!hidden) {
            LoadingDialog.show(getChildFragmentManager(), false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Stored first so that showLoading, which may run at any time after this, sees the current
        // state.
        this.hidden = hidden;

        // 处理fitsSystemWindows
        if (getView() != null) {

            // 切换时为防止fragment异常不置空 fitsSystemWindows
            if (hidden) {
                getView().setFitsSystemWindows(false);
            }
            // 根据当前fragment上fitsSystemWindows的值重新应用
            if (Build.VERSION.SDK_INT >= 20) {
                // View.requestApplyInsets exists only from API 20, hence the version guard.
                getView().requestApplyInsets();
            }
        }

        super.onHiddenChanged(hidden);

        // 修改状态栏字体颜色
        if (!hidden) {
            StatusBarUtil.StatusBarDarkMode(getActivity());
        }

    }

    @Override
    protected void onSetEntry() {
        // When not logged in nothing is loaded, the views keep their layout defaults and sessionId
        // stays null.
        if (StartApp.getApplication().isLogin()) {
            // The cached user's icon path goes through DomainHelper.getAbstractUrl before loading;
            // the server values replace both the icon and the name when the response arrives.
            ImageLoadUtil.loadImage(userIcon, DomainHelper.getAbstractUrl(StartApp.getApplication().getUser_2().getUserIcon()));
            tvUserName.setText(StartApp.getApplication().getUser_2().getUserNick());
            presenterImpl.getPersonalInfo(StartApp.getToken());
        }
    }

    /**
     * Only ids listed here reach onClick; each needs a case below, since the default branch does
     * nothing.
     */
    @OnClick({R.id.user_icon, R.id.setting,
            R.id.user_1,
            R.id.id_collection,
            R.id.id_follpw,
            R.id.id_footprint,
            R.id.rl_order_all,
            R.id.order_1,
            R.id.order_2,
            R.id.order_3,
            R.id.order_4,
            R.id.order_5,
            R.id.user_2,
            R.id.user_3,
            R.id.user_5,
            R.id.item_1,
            R.id.item_2,
            R.id.item_3,
            R.id.item_5

    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The empty block has no break, so a tap on the avatar falls through to the user_1
            // case and also opens UserinfoActivity.
            case R.id.user_icon: {
            }
            case R.id.user_1: {
                Intent intent = new Intent(getActivity(), UserinfoActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.setting: {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_collection: {
                Intent intent = new Intent(getActivity(), CollectionActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_follpw: {
                Intent intent = new Intent(getActivity(), FollowActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_footprint: {
                Intent intent = new Intent(getActivity(), FootprintActivity.class);
                startActivity(intent);
            }
            break;
            // The all-orders row and the four status buttons all open OrderActivity and differ
            // only in the "flag" string extra: allOrder, waitPay, waitSend, sendEd and
            // waitEvaluate.
            case R.id.rl_order_all: {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("flag", "allOrder");
                startActivity(intent);
            }
            break;
            case R.id.order_1: {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("flag", "waitPay");
                startActivity(intent);
            }
            break;
            case R.id.order_2: {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("flag", "waitSend");
                startActivity(intent);
            }
            break;
            case R.id.order_3: {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("flag", "sendEd");
                startActivity(intent);
            }
            break;
            case R.id.order_4: {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("flag", "waitEvaluate");
                startActivity(intent);
            }
            break;
            // order_5 leaves the pattern and opens RefundActivity with no extra.
            case R.id.order_5: {
                Intent intent = new Intent(getActivity(), RefundActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.user_2: {
                startActivity(new Intent(getActivity(), SecurityActivity.class));
            }
            break;
            case R.id.user_3: {
                startActivity(new Intent(getActivity(), AddressActivity.class));
            }
            break;
            case R.id.user_5: {
                // An empty or null sessionId means the personal-info response has not arrived yet;
                // the toast asks the user to retry, and break leaves the switch without opening
                // chat.
                if (TextUtils.isEmpty(sessionId)) {
                    ToastUtil.showToast(context, "正在加载，请稍后重试");
                    break;
                }
                // An empty account in DemoCache means the IM client is not logged in, so it logs
                // in first with the chat id and password of the cached user and opens the session
                // only on success.
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(), StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                        @Override
                        public void onIMLoginSuccess() {
                            // sessionId comes from the latest getPersonalInfoSuccess; the tap is
                            // refused above until it has arrived.
                            NimUIKit.startP2PSession(context, sessionId);
                        }

                        @Override
                        public void onImLoginError(String msg) {
                            // A failed IM login shows a toast asking the user to change the
                            // password and retry; no session is opened.
                            ToastUtil.showToast(context, "当前账号存在安全风险，请修改密码后重试");
                        }

                    });
                } else {
                    // Already logged in to IM, so the peer-to-peer session opens at once.
                    NimUIKit.startP2PSession(context, sessionId);
                }
            }
            break;
            case R.id.item_1: {
                Intent intent = new Intent(context, AppraiseActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.item_2: {
                Intent intent = new Intent(context, OwnerCouponActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.item_3: {
                startActivity(new Intent(getActivity(), InvitationActivity.class));
            }
            break;
            case R.id.item_5: {
                Intent intent = new Intent(context, JkCouponActivity.class);
                startActivity(intent);
            }
            break;
            default: {

            }

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MPermission reads the request code and the grant results and calls whichever annotated
        // method of this fragment matches.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestBasicPermission(int requestCode, String[] permissions) {
        MPermission.with(this)
                .setRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }


    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Runs once storage permission is granted and shares the code image.
        sharecode();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // Denial and "never ask again" share this handler, which only explains that the permission
        // must be enabled in settings.
        showChackDailog();

    }


    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("分享需要使用文件管理权限，请在设置中打开权限");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The field is read when the button is pressed, after create() has assigned it
                // below.
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so back presses and outside taps do not close it; only the close button
        // does.
        dialog.setCancelable(false);
        dialog.show();
    }


    private void sharecode() {
        // Wraps codeBitmap as a share image; SCALE compression shrinks it by size, and the cast
        // below needs the fragment's context to be an Activity.
        UMImage thumb = new UMImage(context, codeBitmap);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        ShareUtils.share((Activity) context, null, "", thumb);

    }

    @Override
    public void getPersonalInfoSuccess(GetPersonalInfoResponse response) {
        // Each count is followed by a newline and its label, so for example a count of 5 renders
        // as "5" above "收藏" in the same TextView.
        idCollection.setText(response.getCollectNumber() + "\n收藏");
        idFollpw.setText(response.getConcernNumber() + "\n关注店铺");
        idFootprint.setText(response.getFootMarkNumber() + "\n足迹");
        // The four badges show the counts of orders waiting for payment, shipment, receipt and
        // evaluation, matching the order_1 to order_4 buttons.
        ivPayPoint.setText(response.getWaitPayNumber());
        ivSendPoint.setText(response.getWaitSendNumber());
        ivReceivePoint.setText(response.getSendedNumber());
        ivFinishPoint.setText(response.getWaitEvaluteNumber());
        // Saved for the chat button; every response replaces the previous value.
        sessionId = response.getSessionId();
        tvUserName.setText(response.getUserName());
        ImageLoadUtil.loadImage(userIcon, DomainHelper.getAbstractUrl(response.getUserIcon()));
        // Clearing and refilling keeps the list instance the adapter holds; notifyDataSetChanged
        // then redraws every row, since the old and new sizes may differ.
        lists.clear();
        lists.addAll(response.getLogisticsInfo());
        logisticAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        // As in onSetEntry, nothing is requested when the app reports no login.
        if (StartApp.getApplication().isLogin()) {
            // Runs on every resume, so returning from a sub-screen refreshes the counters. The
            // token is passed, as in onSetEntry.
            presenterImpl.getPersonalInfo(StartApp.getToken());
            // The cached name and icon are set right after the request starts, so they show until
            // the asynchronous response overwrites them.
            ImageLoadUtil.loadImage(userIcon, DomainHelper.getAbstractUrl(StartApp.getApplication().getUser_2().getUserIcon()));
            tvUserName.setText(StartApp.getApplication().getUser_2().getUserNick());
        }
    }


    private void createVcode(ImageView view, Bitmap bitmap, String json) {
        int codeHeight = 0;
        if (view.getMeasuredWidth() > view.getMeasuredHeight()) {
            codeHeight = view.getMeasuredHeight();
        } else {
            codeHeight = view.getMeasuredWidth();
        }
        int finalCodeHeight = codeHeight;
        new Thread(new Runnable() { // 开启一个子线程
            @Override
            public void run() {
                // 需要执行的比较耗时的操作，比如图片处理
                codeBitmap = QRCodeEncoder.syncEncodeQRCode(json, finalCodeHeight,
                        Color.BLACK, bitmap);


                // 更新UI
                if (view != null) {
                    getActivity().runOnUiThread(new Runnable() { // runOnUiThread是Activity类中的一个方法
                        @Override
                        public void run() {
                            // 此处实现更新UI的操作

                            if (view != null) {
                                view.setImageBitmap(codeBitmap);
                            }
                        }
                    });
                }
            }
        }).start();
    }


}
