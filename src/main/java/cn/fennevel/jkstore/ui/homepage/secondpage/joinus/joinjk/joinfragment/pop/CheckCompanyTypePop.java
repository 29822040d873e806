/*
 * Shows a popup window with a fixed list of four company types and reports the one the user taps.
 * setUpView fills the list, hands it to ChooseTypeAdapter inside a vertical RecyclerView, and
 * wires the adapter's item clicks. A click looks up the string at that position and forwards it to
 * the registered OnTypeSelectListener, if there is one. The popup then dismisses itself.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

/**
 * 选择公司类型弹出
 */
public class CheckCompanyTypePop extends BasePopupWindow {

    private RecyclerView rv;
    /**
     * The same list instance is handed to the adapter and read again in the click handler, so a
     * clicked position maps straight to the entry shown in that row.
     */
    private ArrayList<String> list;
    private ChooseTypeAdapter adapter;

    public interface OnTypeSelectListener {
        void onTypeSelectListener(String typeName);
    }

    /**
     * May stay null; a selection then only closes the popup.
     */
    private OnTypeSelectListener onTypeSelectListener;

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    public CheckCompanyTypePop(Context context) {
        super(context, R.layout.pop_choose_company_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void setUpView() {
        setAnimationStyle(R.style.take_photo_anim);
        rv = contentView.findViewById(R.id.rv_company_type);
        list = new ArrayList<>();
        list.add("特产厂商");
        list.add("超市");
        list.add("商场");
        list.add("医药企业");

        adapter = new ChooseTypeAdapter(context, list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (onTypeSelectListener != null) {
                    onTypeSelectListener.onTypeSelectListener(list.get(position));
                }
                // Dismissal happens whether or not a listener is set, so every tap on a row closes
                // the popup.
                dismiss();
            }
        });
    }
}
