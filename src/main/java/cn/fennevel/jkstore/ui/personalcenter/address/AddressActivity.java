/*
 * Shows the user's shipping addresses in a pull-to-refresh list. When opened with the
 * isChooseAddress extra, it also lets the user pick one address to return to the caller. The
 * presenter fetches, deletes and updates addresses, and its success callbacks change the shared
 * lists field that backs the adapter, then notify the adapter. The list reloads in onResume, so
 * coming back from AddAddressActivity after an add or edit refreshes it. Both add and edit launch
 * AddAddressActivity and pass the mode as the intent's flags value.
 */
package cn.fennevel.jkstore.ui.personalcenter.address;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.response.AddressListResponse;
import cn.fennevel.jkstore.ui.personalcenter.address.addaddress.AddAddressActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */

public class AddressActivity extends MVPBaseActivity<AddressContract.View, AddressPresenter> implements AddressContract.View, PtrHandler2 {
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set from the launching intent; a row tap selects an address and finishes only when this is
     * true.
     */
    private boolean isChooseAddress;
    AddressAdapter addressAdapter;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<AddressBean> lists;
    /**
     * Passed as the intent flags to AddAddressActivity, whose constants use the same numbers: it
     * enters edit mode only when the flags equal exactly 200, and add mode otherwise.
     */
    public static final int ADD_ADDRESS=100;
    public static final int MOTIFY_ADDRESS=200;
    public static final String MOTIFY_FLAG = "motify";

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        isChooseAddress = getIntent().getBooleanExtra("isChooseAddress", false);
        tvTitleText.setText("收货地址");
        swipToRefresh.setPtrHandler(this);
        // Only pull-down refresh is enabled; checkCanDoLoadMore also refuses load-more.
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);//设置支持上拉下拉刷新还是全部
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter(this, lists);
        addressAdapter.setOnAddressItemListener(new AddressAdapter.OnAddressItemListener() {
            @Override
            public void onDeleteAddress(int position) {
                presenterImpl.deleteAddress(lists.get(position).getAddressId(), position);
            }

            @Override
            public void onMotifyAddress(int position) {
                Intent intent =new Intent(AddressActivity.this,AddAddressActivity.class);
                // The flags carry the mode, and the serializable bean carries the fields to
                // prefill.
                intent.addFlags(MOTIFY_ADDRESS);
                intent.putExtra("motify",lists.get(position));
                startActivity(intent);
            }
        });
        addressAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isChooseAddress) {
                    AddressBean addressBean = lists.get(position);
                    // The entry is marked default locally before the request is sent. The check in
                    // onDestroy sees this mark even if the request fails, until the next reload
                    // replaces the list.
                    addressBean.setIsDefault("1");
                    // Reuses the default-address update to record the choice; on success,
                    // modifyAddressSuccess returns this entry and finishes.
                    presenterImpl.ModifyDefaultAddress(position, StartApp.getToken(), addressBean);///接口名字是修改默认地址 ,我这用来当选中地址再退出
                }
            }
        });
        rv.setAdapter(addressAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        TextView idText = (TextView) view.findViewById(R.id.id_text);
        idText.setText("您还没有收货地址");
        // Given to the adapter as its empty view, with the message set to say there are no
        // addresses.
        addressAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
    }

    @Override
    protected void onDestroy() {
        /*
        当我们选择地址后退出，看是否有默认地址，有的话返回-1，没有的话返回0
         */
        boolean hasDefault = false;
        // Any entry with isDefault "1" sets the flag. For example, flags "0","1","0" give
        // RESULT_OK with an empty intent, while all "0" give RESULT_CANCELED.
        for (int i = 0; i < lists.size(); i++) {
            if (TextUtils.equals("1", lists.get(i).getIsDefault())) {
                hasDefault = true;
            }
        }
        if (hasDefault)
            setResult(RESULT_OK, new Intent());
        else
            setResult(RESULT_CANCELED);
        super.onDestroy();
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.iv_title_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add:
                Intent intent =new Intent(this,AddAddressActivity.class);
                intent.addFlags(ADD_ADDRESS);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on first show and after returning from AddAddressActivity, so saved changes appear
        // without a manual refresh.
        super.onResume();
        presenterImpl.getAddressList(StartApp.getToken());
    }


    @Override
    public void getAddressSuccess(AddressListResponse body) {
        lists.clear();
        // Replaces every row with the server list; the positions later used by delete and select
        // index into this refreshed list.
        lists.addAll(body.getAlladress());
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressSuccess(int position) {
        ToastUtil.showToast(this, "删除地址成功");
        // Removes the row at the position captured when the delete started, then redraws the whole
        // list.
        lists.remove(position);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void modifyAddressSuccess(int position) {
        Intent intent = new Intent();
        intent.putExtra("addressBean", lists.get(position));
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the content is scrolled to its top, as the library helper
        // decides.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh indicator closes at once, and the reload goes ahead with the presenter's own
        // loading display.
        swipToRefresh.refreshComplete();
        presenterImpl.getAddressList(StartApp.getToken());
    }

}
