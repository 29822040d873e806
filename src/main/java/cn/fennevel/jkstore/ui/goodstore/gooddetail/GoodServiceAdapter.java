/*
 * Shows a list of product services from a private copy of the data the caller passes in.
 * updateData replaces that copy and redraws. The inflated layout is chosen in the constructor: the
 * public one uses the short title-only cell, and the protected one lets a subclass such as
 * MoreServiceAdapter supply a layout that also has a content text view, which the holder binds as
 * optional.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.content.Context;
import android.support.annotation.Nullable;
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
 * 商品详情里的服务名称列表（setMaxCount 限制条数，全部服务见 MoreServicePop）。
 * 条目布局有 tv_service_content 时（更多服务弹出层）也显示服务说明
 */
public class GoodServiceAdapter extends MyListenerAdapter<GoodServiceAdapter.GoodServiceViewHolder> {
    private Context context;
    private int layoutId;
    /**
     * Owned by the adapter and never null: it is created in the constructor and only cleared or
     * refilled by updateData.
     */
    private List<GoodDetailService> services;

    public GoodServiceAdapter(Context context) {
        this(context, R.layout.item_good_service);
    }

    protected GoodServiceAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        services = new ArrayList<>();
    }

    /**
     * 复制到自己的列表; null 时清空
     */
    public void updateData(List<GoodDetailService> data) {
        // Clearing then copying means later edits to the caller's list have no effect until
        // updateData is called again; a list of 3 followed by null leaves 0 rows.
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
        GoodDetailService service = services.get(position);
        holder.tvServiceTitle.setText(service.getTitle());
        // The content view is optional: it is null in the title-only layout, so binding skips it
        // there.
        if (holder.tvServiceContent != null) {
            holder.tvServiceContent.setText(service.getContent());
        }
    }

    @Override
    protected GoodServiceViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new GoodServiceViewHolder(view);
    }

    public class GoodServiceViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_service_title)
        TextView tvServiceTitle;
        @Nullable
        @BindView(R.id.tv_service_content)
        TextView tvServiceContent;

        public GoodServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
