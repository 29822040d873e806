/*
 * Shows a store's info page: logo, name, follower count, ratings, address, a deposit badge and a
 * horizontal strip of goods pictures. Setup wires the picture adapter to the pics list and
 * requests store info with the "storeId" argument. getStoreInfoSuccess then fills every view and
 * replaces the picture list. Tapping a picture opens a full-screen image viewer over all pictures,
 * starting at the tapped one. Views are injected through the binding class.
 */
package cn.fennevel.jkstore.ui.storedetail.storeinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.GetStoreInfoResponse;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.QLog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class StoreInfoFragment extends MVPBaseFragment<StoreInfoContract.View, StoreInfoPresenter> implements StoreInfoContract.View {
    @BindView(R.id.iv_store_img)
    RoundedImageView ivStoreImg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store_title)
    LinearLayout llStoreTitle;
    @BindView(R.id.rv_store_pic)
    RecyclerView rvStorePic;
    @BindView(R.id.tv_good_percent)
    TextView tvGoodPercent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_describe_same)
    TextView tvDescribeSame;
    @BindView(R.id.tv_attitude)
    TextView tvAttitude;
    @BindView(R.id.tv_logistic_attitude)
    TextView tvLogisticAttitude;
    @BindView(R.id.tv_store_code)
    TextView tvStoreCode;
    @BindView(R.id.tv_attendance)
    TextView tvAttendance;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.shape_deposit)
    View shapeDeposit;

    private StoreInfoPicAdapter adatper;
    /**
     * Shared by reference with adatper, so clearing and refilling it here changes what the strip
     * shows.
     */
    private ArrayList<String> pics;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_store_info;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        pics = new ArrayList<>();

        // Horizontal, so the pictures scroll sideways in one row.
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStorePic.setLayoutManager(layout);
        adatper = new StoreInfoPicAdapter(context, pics);
        rvStorePic.setAdapter(adatper);

        adatper.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The viewer list is rebuilt from pics on each tap, with null as the second value
                // of each ImageFile.
                ArrayList<ImageFile> urls = new ArrayList<>();

                for (int i = 0; i < pics.size(); i++) {
                    urls.add(new ImageFile(pics.get(i), null));
                }

                ImageDetailFragment.show(getChildFragmentManager(), urls, position);
            }
        });

        // 门店信息
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Store info is requested only when arguments exist; "storeId" is sent as the supplier
            // id.
            presenterImpl.getStoreInfo(arguments.getString("storeId"));
        }
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    public void getStoreInfoSuccess(GetStoreInfoResponse response) {
        ImageLoadUtil.loadImage(ivStoreImg, DomainHelper.getAbstractUrl(response.getShopLogo()));
        ImageLoadUtil.getDefaultConfig().setCacheType(2);
        tvStoreName.setText(response.getShopName());

        // Numeric counts above 10000 are shown in units of 10000 with 万人, using integer division,
        // so 25000 gives 2万人 while 10000 gives 10000人; a value that does not parse, including
        // null, is logged and shown as received.
        String shopAttendance = response.getShopAttendance();
        try {
            long attendance = Long.parseLong(shopAttendance);
            if (attendance > 10000) {
                attendance = attendance / 10000;
                shopAttendance = attendance + "万人";
            } else {
                shopAttendance = attendance + "人";
            }
        } catch (NumberFormatException e) {
            QLog.e(getClass().getSimpleName(), e.getLocalizedMessage(), e);
        }
        tvAttendance.setText(shopAttendance);

        // Cleared before refilling, so a repeated response replaces the pictures instead of adding
        // to them.
        pics.clear();
        pics.addAll(response.getGoodsImgArray());
        adatper.notifyDataSetChanged();

        tvGoodPercent.setText(response.getRate());
        tvAddress.setText(response.getAddress());
        tvDescribeSame.setText(response.getConsistent());
        tvAttitude.setText(response.getService());
        tvLogisticAttitude.setText(response.getLogistics());

        // The deposit views show only for the value "2"; TextUtils.equals treats a null value as
        // not equal, which hides them.
        if (TextUtils.equals("2", response.getDeposit())) {
            llDeposit.setVisibility(android.view.View.VISIBLE);
            shapeDeposit.setVisibility(android.view.View.VISIBLE);
        } else {
            llDeposit.setVisibility(android.view.View.GONE);
            shapeDeposit.setVisibility(android.view.View.GONE);
        }
    }

    @OnClick(R.id.tv_store_code)
    public void onClick() {
    }
}
