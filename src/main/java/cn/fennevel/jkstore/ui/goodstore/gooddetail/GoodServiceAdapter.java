package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodDetailService;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情里的服务名称列表（setMaxCount 限制条数，全部服务见 MoreServicePop）
 */
public class GoodServiceAdapter extends MyListenerAdapter<GoodServiceAdapter.GoodServiceViewHolder> {
    private Context context;
    private List<GoodDetailService> services;

    public GoodServiceAdapter(Context context) {
        this.context = context;
        services = new ArrayList<>();
    }

    /**
     * 复制到自己的列表; null 时清空
     */
    public void updateData(List<GoodDetailService> data) {
        services.clear();
        if (data != null) {
            services.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return services.size();
    }

    @Override
    protected void convertData(GoodServiceViewHolder holder, int position, List<Object> payloads) {
        holder.tvServiceTitle.setText(services.get(position).getTitle());
    }

    @Override
    protected GoodServiceViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_service, parent, false);
        return new GoodServiceViewHolder(view);
    }

    public class GoodServiceViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_service_title)
        TextView tvServiceTitle;

        public GoodServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
