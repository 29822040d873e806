/*
 * Builds the daily sign-in screen: a seven-column calendar grid of DaySignBean entries, a
 * horizontal strip of exchange items, and a popup shown after the sign button is pressed.
 * onSetUpView creates the lists, adapters and popup, and onSetEntry then fills the calendar list,
 * so it relies on both already existing. While the popup is showing, the scroll content is dimmed
 * to 0.3 alpha, and the popup's dismiss listener restores it to 1.0.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.DaySignBean;

import com.example.used.decoration.DecorationBuilder;
import com.example.used.decoration.GridDecoration;
import com.lorvorix.utillib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Random;

public class EveryDaySignInActivity extends MVPBaseActivity<EveryDaySignInContract.View, EveryDaySignInPresenter> implements EveryDaySignInContract.View {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.tv_now_point)
    TextView tvNowPoint;
    @BindView(R.id.tv_more_get_way)
    TextView tvMoreGetWay;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.rv_sign_day)
    RecyclerView rvSignDay;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    /**
     * This backing list is shared with calendarAdapter. Entries are added in place, the adapter is
     * told through notifyDataSetChanged, and null entries pad the final week.
     */
    private ArrayList<DaySignBean> list;
    private CalendarAdapter calendarAdapter;
    private ArrayList<String> imgs;
    private ExchangeGoodAdapter exchangeGoodAdapter;
    private SignSuccessPop pop;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_day_sign_in;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        tvTitleText.setText("每日签到");
        list = new ArrayList<>();
        calendarAdapter = new CalendarAdapter(context, list);
        // Seven columns make each grid row one week, which the null padding in onSetEntry depends
        // on.
        rvSignDay.setLayoutManager(new GridLayoutManager(context, 7));
        rvSignDay.setAdapter(calendarAdapter);
        DecorationBuilder builder = DecorationBuilder.Builder(new GridDecoration(context))
                .setOrientation(Integer.MIN_VALUE)
                .setDividerWidth(DisplayUtil.dip2px(context, 0.5f))
                .setTopLine(true)
                .setDividerColor(R.color.cl_d7d7d7);
        rvSignDay.addItemDecoration(builder.builder());
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExchange.setLayoutManager(layout);
        imgs = new ArrayList<>();
        // Only the count matters here: ExchangeGoodAdapter reads the list size, so 100 empty
        // strings give 100 items.
        for (int x = 0; x < 100; x++) {
            imgs.add("");
        }
        exchangeGoodAdapter = new ExchangeGoodAdapter(context, imgs);
        rvExchange.setAdapter(exchangeGoodAdapter);
        pop = new SignSuccessPop(context);
        // Undoes the dimming applied in showSignSuccessPop, however the popup is closed.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                svContent.setAlpha(1.0f);
            }
        });
    }

    @Override
    protected void onSetEntry() {
        int day = new Random().nextInt(4) + 28;
        // Days 1 to 9 are marked "0" and days 10 to 24 are marked "1". Days 25 to 31 get no
        // setIsSign call and keep the bean's default.
        for (int i = 1; i <= 31; i++) {
            DaySignBean bean = new DaySignBean();
            bean.setDay(i);
            if (i < 10) {
                bean.setIsSign("0");
            } else if (i < 25) {
                bean.setIsSign("1");
            }
            list.add(bean);
        }
        // 末尾补空位，凑满最后一周
        int mod = list.size() % 7;
        if (mod != 0) {
            for (int y = 0; y < 7 - mod; y++) {
                list.add(null);
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_more_get_way, R.id.btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_get_way:
                break;
            case R.id.btn_sign:

                showSignSuccessPop();
                break;
        }
    }

    private void showSignSuccessPop() {
        // Shows the popup centred over llContent before dimming, so the content behind it fades
        // while the popup is open.
        pop.showAtLocation(llContent, Gravity.CENTER, 0, 0, 1.0f);
        svContent.setAlpha(0.3f);
    }
}
