/*
 * Shows a home-page section as a two-column grid of goods and forwards taps to the click listener
 * inherited from HomePageAdapter.HomePageViewHolder. The constructor wires the grid adapter to the
 * list field once, and onBindViewHolder later refills that same list from the group's data and
 * refreshes the grid. Taps are reported as code 200 with the tapped index, or as code 100 with -1
 * as the child position for the more button.
 */
package cn.fennevel.jkstore.ui.homepage.viewholder2.todaydiscount;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.HomePageBean1;
import cn.fennevel.jkstore.network.domain.HomePageClassifyGoodBean;
import cn.fennevel.jkstore.ui.homepage.HomePageAdapter;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodayDiscountViewHolder extends HomePageAdapter.HomePageViewHolder {


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_more)
    LinearLayout tvMore;


    private TodayDiscountAdapter adapter;
    /**
     * This list is shared by reference with the adapter, so it is only cleared and refilled and
     * never replaced.
     */
    private ArrayList<HomePageClassifyGoodBean> lists = new ArrayList<>();

    public TodayDiscountViewHolder(Context context, final View itemView) {
        super(context, itemView);
        adapter = new TodayDiscountAdapter(context, lists);
        // The grid has two columns, so five goods fill three rows and the last row holds one item.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        // The listener reads the groupPosition field from the base holder at the moment of the
        // tap. It is null-checked each time, so a holder with no listener ignores taps.
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 200: click on a single item
                if (getOnItemViewDoClickListener() != null)
                    getOnItemViewDoClickListener().onItemViewClick(200, groupPosition, position);
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 100: click on "more"
                if (getOnItemViewDoClickListener() != null)
                    getOnItemViewDoClickListener().onItemViewClick(100, groupPosition, -1);
            }
        });
    }


    @Override
    public void onBindViewHolder(ArrayList<HomePageBean1> data, int groupPosition, int childPosition, List<Object> payLoad) {

        // Takes the whole goods list of the group at groupPosition and ignores childPosition and
        // payLoad. If the list is null, addAll throws a NullPointerException.
        ArrayList<HomePageClassifyGoodBean> itemList = data.get(groupPosition).getClassifyGoodArray();
        lists.clear();
        lists.addAll(itemList);
        adapter.notifyDataSetChanged();

    }

}
