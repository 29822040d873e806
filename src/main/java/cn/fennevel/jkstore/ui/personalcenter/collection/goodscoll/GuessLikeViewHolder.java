/*
 * Row holder for the goods list that reports taps as TO_DETAIL with its stored group and child
 * positions. On bind, it sets horizontal margins that alternate with the child's index.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.ui.personalcenter.collection.CollectGoodsArray;

import com.lorvorix.utillib.utils.DisplayUtil;

import java.util.List;

public class GuessLikeViewHolder extends GoodsCollAdapter.GoodsCollViewHolder {

    public GuessLikeViewHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder may have no listener, so a tap is ignored unless one was set.
                if (getOnItemViewDoClickListener() != null)
                    getOnItemViewDoClickListener().onItemViewClick(GoodsCollAdapter.OnItemViewDoClickListener.TO_DETAIL, groupPosition, childPosition);
            }
        });
    }

    @Override
    public void onBindViewHolder(List<CollectGoodsArray> datas, int groupPosition, int childPosition, List<Object> payloads) {
        // Requires the row's layout params to be MarginLayoutParams. They are changed in place and
        // then set again so the new margins take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // Even children get a 20dp left and 10dp right margin, and odd children get 0 left and
        // 20dp right. For example, child 2 gets 20/10 and child 3 gets 0/20.
        if (childPosition % 2 == 0) {
            params.leftMargin = DisplayUtil.dip2px(getContext(), 20);
            params.rightMargin = DisplayUtil.dip2px(getContext(), 10);
        } else {
            params.leftMargin = 0;
            params.rightMargin = DisplayUtil.dip2px(getContext(), 20);
        }
        itemView.setLayoutParams(params);
    }
}
