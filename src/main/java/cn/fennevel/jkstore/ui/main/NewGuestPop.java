/*
 * Full-screen popup that lists new-guest coupons and passes a tap on its receive button to a
 * caller-supplied ReceiveClick. setUpView builds the list with an empty adapter. setData stores
 * the response and anchor view and shows the popup, and the adapter is then refilled from the
 * response's coupon list. setClick must come before the receive button is tapped, since the
 * listener calls click directly.
 */
package cn.fennevel.jkstore.ui.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.response.GetNewGuestResponse;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

public class NewGuestPop extends BasePopupWindow {
    private ImageView ivClose;
    private RecyclerView rvNewGuest;
    private ArrayList<CouponBean> couponBeen;
    private NewGuestAdapter adapter;
    private GetNewGuestResponse response;
    private View parentView;
    private ReceiveClick click;
    private TextView tvReceive;

    public NewGuestPop(Context context) {
        super(context, R.layout.pop_new_guest, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void setUpView() {
        StatusBarUtil.StatusBarLightMode(activity);
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(context);
        // Top padding equal to the status bar height keeps the content below the status bar while
        // the popup fills the screen.
        getContentView().setPadding(0, statusBarHeight, 0, 0);
        ivClose = getView(R.id.iv_close);
        rvNewGuest = getView(R.id.rv_new_guest);
        tvReceive = getView(R.id.tv_receive);
        rvNewGuest.setLayoutManager(new LinearLayoutManager(context));
        couponBeen = new ArrayList<>();
        // The adapter keeps this list object and refills it on each data update.
        adapter = new NewGuestAdapter(context, couponBeen);
        rvNewGuest.setAdapter(adapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.Receiveclick();
            }
        });
    }

    public void setClick(ReceiveClick click) {
        this.click = click;
    }

    /**
     * The popup is shown at once, and a later call replaces the response and anchor and refills
     * the rows.
     */
    public void setData(GetNewGuestResponse response, View parentView) {
        this.response = response;
        this.parentView = parentView;
        showPop();
    }

    private void showPop() {
        // Without an anchor view nothing is shown and the adapter keeps its old rows.
        if (parentView != null) {
            showAtLocation(parentView, Gravity.CENTER, 0, 0);
            // The response must be non-null here. Each call passes its list to the adapter, which
            // copies it into its own list.
            couponBeen = response.getCouponList();
            adapter.notfiy(couponBeen);
        }
    }

    public interface ReceiveClick {
        void Receiveclick();
    }
}
