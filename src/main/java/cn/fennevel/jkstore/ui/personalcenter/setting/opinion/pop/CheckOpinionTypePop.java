/*
 * Shows a popup list of feedback types and reports the one the user taps. setUpView builds a
 * RecyclerView over a private list that it shares with ChooseTypeAdapter. setList refills that
 * same list and notifies the adapter, so it relies on setUpView having already created both. A tap
 * passes the chosen item's id and name to the registered listener, if there is one, and then
 * closes the popup.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.FeedbackStateBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

/**
 * description： 选择类型
 * <p>
 */
public class CheckOpinionTypePop extends BasePopupWindow {

    private RecyclerView rv;
    private ChooseTypeAdapter adapter;
    private ArrayList<FeedbackStateBean> feedList;
    private OnTypeSelectListener onTypeSelectListener;

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    public CheckOpinionTypePop(Context context) {
        super(context, R.layout.pop_choose_opinion_type,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnTypeSelectListener {
        void onTypeSelectListener(int id, String name);
    }

    public void setList(ArrayList<FeedbackStateBean> fbbList) {
        feedList.clear();
        feedList.addAll(fbbList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setUpView() {
        setAnimationStyle(R.style.take_photo_anim);
        rv = (RecyclerView) contentView.findViewById(R.id.rv_opinion_type);
        // The list is created once here and the adapter keeps this reference, which is why setList
        // clears and refills it instead of assigning a new list.
        feedList = new ArrayList<>();
        adapter = new ChooseTypeAdapter(context, feedList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                if (onTypeSelectListener != null) {
                    // The position comes from the adapter, which reads the same list, so both
                    // lookups refer to the tapped row.
                    onTypeSelectListener.onTypeSelectListener(feedList.get(postion).getId(), feedList.get(postion).getName());
                }
                // The popup is dismissed after every tap, whether or not a listener is set.
                dismiss();
            }
        });
    }
}
