/*
 * Popup with one text field for writing a follow-up review. Showing it also asks for the soft
 * keyboard a moment later. Closing the keyboard closes the popup. Tapping commit hands the trimmed
 * text to the listener given at construction, which decides what to do with it.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.KeyboardUtil;
import com.lorvorix.utillib.widget.SoftEditText;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.Timer;
import java.util.TimerTask;

public class AppraiseAfterPop extends BasePopupWindow {

    @BindView(R.id.et_appraise_after)
    SoftEditText etAppraiseAfter;
    private OnAppraiseCommitListener appraiseCommitListener;

    public interface OnAppraiseCommitListener {
        void onAppraiseCommit(String appraise);
    }

    /**
     * The context is later cast to Activity when the keyboard is requested, so it must be one. The
     * listener may be null, in which case commit does nothing.
     */
    public AppraiseAfterPop(Context context, OnAppraiseCommitListener appraiseCommitListener) {
        super(context, R.layout.pop_appraise_after, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.appraiseCommitListener = appraiseCommitListener;
        // A transparent background, since the no-argument ColorDrawable uses color 0.
        setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void setUpView() {
        ButterKnife.bind(this, getContentView());
        // Hiding the keyboard from the field dismisses the whole popup, so the two close together.
        etAppraiseAfter.setOnSoftDismissListener(new SoftEditText.OnSoftDismissListener() {
            @Override
            public void onSoftDismiss(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Open the keyboard shortly after the popup is shown
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread about 100 ms after scheduling. Cancelling inside
        // it ends that thread after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                KeyboardUtil.showKeywordMethod(etAppraiseAfter, (Activity) context);
            }
        }, 100);
        super.showAtLocation(parent, gravity, x, y);
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (appraiseCommitListener != null) {
                    appraiseCommitListener.onAppraiseCommit(etAppraiseAfter.getText().toString().trim());
                }
                break;
        }
    }
}
