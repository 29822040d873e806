/*
 * Pop-up menu with share and home entries that reports the tapped entry to an optional listener
 * and then closes itself. The layout is inflated by the base class and bound in the constructor.
 * Callers can hide single entries by id through setViewVisibility.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

public class ChooseMorePop extends BasePopupWindow {


    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_home)
    TextView tvHome;
/**
 * SHARE and HOME are the only codes onClick passes to onMoreClick.
 */
public  interface OnMoreClickListener{
    int SHARE = 200;
    int HOME = 100;
    void onMoreClick(int type);
}
public OnMoreClickListener moreClickListener;

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public ChooseMorePop(Context context) {
        super(context, R.layout.pop_choose_more);
        // Binding must follow the super call, since that call supplies the inflated content view
        // the annotated fields are looked up in.
        ButterKnife.bind(this, getContentView());
    }

    protected void setUpView() {
    }
    /**
     * Ids with no matching view in the content are silently ignored because of the null check.
     */
    public void setViewVisibility(int id,int visibility){
        View view = getView(id);
        if(view!=null){
            view.setVisibility(visibility);
        }
    }

    @OnClick({R.id.tv_share, R.id.tv_home})
    public void onClick(View view) {
        // With no listener set, a tap only closes the pop-up. With a listener, the matching code
        // is sent first and the pop-up closes afterwards.
        if(moreClickListener==null){
            dismiss();
        }else {
            switch (view.getId()) {
                case R.id.tv_share:
                  moreClickListener.onMoreClick(OnMoreClickListener.SHARE);
                    break;
                case R.id.tv_home:
                   moreClickListener.onMoreClick(OnMoreClickListener.HOME);
                    break;
            }
            dismiss();
        }

    }
}
