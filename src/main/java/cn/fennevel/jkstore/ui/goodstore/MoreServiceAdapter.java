package cn.fennevel.jkstore.ui.goodstore;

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
 * 更多服务弹出层的列表：每项服务的名称和说明。updateData 整体替换数据
 */
public class MoreServiceAdapter extends MyListenerAdapter<MoreServiceAdapter.ServiceViewHolder> {
    private Context context;
    private List<GoodDetailService> services;

    public MoreServiceAdapter(Context context) {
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
    protected void convertData(ServiceViewHolder holder, int position, List<Object> payloads) {
        GoodDetailService service = services.get(position);
        holder.tvServiceTitle.setText(service.getTitle());
        holder.tvServiceContent.setText(service.getContent());
    }

    @Override
    protected ServiceViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public class ServiceViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_service_title)
        TextView tvServiceTitle;
        @BindView(R.id.tv_service_content)
        TextView tvServiceContent;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
