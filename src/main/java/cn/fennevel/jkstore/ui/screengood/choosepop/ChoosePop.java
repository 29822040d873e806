/*
 * Pops up a full-width list, 200dp high, where the user picks one row of CheckAble items.
 * setUpView wires a RecyclerView and a ChooseAdapter over an internal list, which setData refills.
 * A row click dismisses the popup, moves the single check mark and reports the stored type and the
 * row position to the OnChooseListener. beforePosition records the checked row and is shared by
 * the click handler and setData.
 */
package cn.fennevel.jkstore.ui.screengood.choosepop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.inter.CheckAble;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

public class ChoosePop<T extends CheckAble> extends BasePopupWindow {
    private ChooseAdapter<T> adapter;
    private ArrayList<T> list;
    private RecyclerView rvChoose;
    private OnChooseListener onChooseListener;
    /**
     * Index of the checked row in list, or -1 when no row is checked.
     */
    private int beforePosition = -1;
    private int type;

    public void setBeforePosition(int beforePosition) {
        this.beforePosition = beforePosition;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public ChoosePop(Context context) {
        // The height is 200dp, converted to pixels for the current device.
        super(context, R.layout.pop_item_choose, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 200));

    }

    @Override
    protected void setUpView() {
        rvChoose = (RecyclerView) getContentView().findViewById(R.id.rv_choose);
        list = new ArrayList<>();
        rvChoose.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseAdapter<>(context , list);
        rvChoose.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dismiss();
                // Unchecking the old row before checking the new one keeps at most one row
                // checked. Tapping the checked row again leaves it checked, because it is cleared
                // and then set.
                if(beforePosition != -1)
                {
                    list.get(beforePosition).setChecked(false);
                }
                list.get(position).setChecked(true);
                beforePosition = position;
                adapter.notifyDataSetChanged();
                if(onChooseListener != null)
                    onChooseListener.onChoose(type , position);

            }
        });
    }

    /**
     * Replaces the rows and stores the type passed to the listener. beforePosition is kept across
     * calls with the same type.
     */
    public void setData(ArrayList<T> lists , int type)
    {
        // On a type change, the old check is cleared while list still holds the old rows, since
        // beforePosition indexes them; so this must run before list.clear. With the same type,
        // beforePosition carries over to whatever rows now sit at that index.
        if(this.type != type && beforePosition != -1)
        {
            list.get(beforePosition).setChecked(false);
            beforePosition = -1;
        }
        this.type = type;
        list.clear();
        list.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    public interface OnChooseListener
    {
        void onChoose(int type , int position);
    }
}
