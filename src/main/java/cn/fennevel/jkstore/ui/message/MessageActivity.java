/*
 * Shows the message screen: a title bar and one row holding the name of the first platform notice,
 * which the presenter fetches once the view is set up. Entry through start checks the app login
 * first, then logs into IM when no IM account is cached, and opens the screen only after that
 * succeeds. On setup and on every new intent, onIntent closes the screen if there is still no IM
 * account; otherwise it opens a chat session when the intent carries a single P2P notification
 * message. Tapping the row opens the notice list, using the title name saved from the last
 * successful fetch.
 */
package cn.fennevel.jkstore.ui.message;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLib;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.imlib.SysInfoUtil;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.PlatFormData;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;
import cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.PlatFormNoticeActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;

import com.lorvorix.utillib.utils.ToastUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class MessageActivity extends MVPBaseActivity<MessageContract.View, MessagePresenter>
        implements MessageContract.View {

    private String platFromNoticeName;

    /**
     * Callers never start the activity directly; every launch passes through the login checks in
     * isLogin.
     */
    public static void start(Context context){
        isLogin(context);
    }

    /**
     * Three outcomes: with no app login it opens LoginActivity instead; with an app login but an
     * empty IM account it logs into IM and launches only on success; otherwise it launches at
     * once.
     */
    private static void isLogin(final Context context) {
        if (StartApp.getApplication().isLogin()) {
            if(TextUtils.isEmpty(DemoCache.getAccount())){
                NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(),
                        StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                    @Override
                    public void onIMLoginSuccess() {
                        Intent intent = new Intent(context, MessageActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onImLoginError(String errorMessage) {
                        // The screen is not opened on IM login failure, and the SDK's errorMessage
                        // is replaced by a fixed toast.
                        ToastUtil.showToast(context, "当前账号存在安全风险，请修改密码后重试");
                    }
                });
            }else{
                Intent intent = new Intent(context, MessageActivity.class);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_plat_name)
    TextView tvPlatName;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("消息");
        DemoCache.setMainTaskLaunching(true);
        // A restored activity gets an empty intent, so a notification extra from the first launch
        // is not handled a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        // May finish the activity before onSetEntry's fetch result arrives.
        onIntent();
    }

    @Override
    protected void onSetEntry() {
        // Asynchronous; the response comes back through getDataSuccess.
        presenterImpl.getPlatFormData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onIntent() {
        if(TextUtils.isEmpty(DemoCache.getAccount())){
            // 若还没有登录过，开启登陆界面
            if (!SysInfoUtil.stackResumed(this)) {  // APP前台恢复，已有实例，则不需要开启新的登陆页面了
                LoginActivity.startActivity(this);
            }
            // Finishes whether or not a new login page was opened.
            finish();
        }else{
            // 启动时可能携带了直接启动聊天界面的参数
            Intent intent = getIntent();
            if (intent != null) {
                // 来自通知的启动选项
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                    return;
                }
            }
        }
    }

    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a payload of exactly one message is acted on; a missing or empty list, or two or
        // more messages, leaves the user on this screen.
        if (messages == null || messages.isEmpty() || messages.size() > 1) {
            return;
        }
        // Only P2P sessions open a chat; any other session type is ignored.
        switch (messages.get(0).getSessionType()) {
            case P2P:
                NimLib.startP2PSession(this, messages.get(0).getSessionId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that onIntent's getIntent sees the new extras rather than
        // the launch intent.
        setIntent(intent);
        onIntent();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_message_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_message_me:
                // The name is null until a fetch succeeds with a non-empty first item.
                PlatFormNoticeActivity.startActivity(context, platFromNoticeName);
                break;
        }
    }

    @Override
    public void getDataSuccess(GetPlatFormResponse model) {
        // Any missing list, missing first item or blank name shows the placeholder, and the
        // previously saved title name is kept.
        if(model.getDataArray() == null || model.getDataArray().isEmpty()
                || model.getDataArray().get(0) == null
                || TextUtils.isEmpty(model.getDataArray().get(0).getName())){
            tvPlatName.setText("暂无动态");
        }else {
            tvPlatName.setText(model.getDataArray().get(0).getName());
            // The saved value is the response's top-level title name, not the displayed item name.
            platFromNoticeName = model.getTitleName();
        }
    }
}
