/*
 * Binds AddressBean rows from a shared list and routes edit and delete taps to
 * OnAddressItemListener. convertData stores the data position in the holder before filling its
 * text views, and the holder's click handler reads that stored position, so callbacks refer to the
 * row's latest bind. Delete goes through one confirmation dialog that the adapter creates on first
 * use and keeps, and the listener is called only after the user confirms.
 */
package cn.fennevel.jkstore.ui.personalcenter.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AddressBean;

import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 收货地址列表：收货人、手机号、省市区 + 详细地址，默认地址带“默认地址”标记；
 * “编辑”回调 onMotifyAddress，“删除”确认后回调 onDeleteAddress，位置都是数据位置。
 */
public class AddressAdapter extends MyListenerAdapter<AddressAdapter.AddressHolder> {
    private Context context;
    private List<AddressBean> lists;
    private OnAddressItemListener onAddressItemListener;
    /**
     * One dialog is shared by every row and kept for the adapter's lifetime.
     */
    private MyAlertDialog deleteDialog;

    public AddressAdapter(Context context, List<AddressBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setOnAddressItemListener(OnAddressItemListener onAddressItemListener) {
        this.onAddressItemListener = onAddressItemListener;
    }

    @Override
    protected AddressHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new AddressHolder(view);
    }

    @Override
    protected void convertData(AddressHolder holder, int position, List<Object> payloads) {
        // Saved so the click handler can report the row's data position without asking the
        // RecyclerView.
        holder.position = position;
        AddressBean bean = lists.get(position);
        holder.tvName.setText(bean.getUserName());
        holder.tvMobile.setText(bean.getMobile());
        // Joins province, city, district and detail address with single spaces.
        holder.tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict() + " " + bean.getDetailAddress());
        // INVISIBLE rather than GONE keeps the tag's space, so rows lay out the same whether or
        // not the address is the default.
        holder.tvDefault.setVisibility("1".equals(bean.getIsDefault()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class AddressHolder extends ListenerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        private int position;

        AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_edit, R.id.tv_delete})
        public void onClick(View view) {
            // Without a listener both buttons do nothing and no dialog is built.
            if (onAddressItemListener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_edit:
                    onAddressItemListener.onMotifyAddress(position);
                    break;
                case R.id.tv_delete:
                    if (deleteDialog == null) {
                        // Built on the first delete tap and reused for later ones.
                        deleteDialog = new MyAlertDialog(context).builder();
                    }
                    // The message and both buttons are set again on every delete tap, so the
                    // positive handler belongs to the holder tapped last and reads its position
                    // field when confirmed.
                    deleteDialog.setMessage("确认要删除该地址吗", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    deleteDialog.dismiss();
                                    onAddressItemListener.onDeleteAddress(position);
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            deleteDialog.dismiss();
                        }
                    }).show();
                    break;
            }
        }
    }

    public interface OnAddressItemListener {
        void onDeleteAddress(int position);

        void onMotifyAddress(int position);
    }
}
