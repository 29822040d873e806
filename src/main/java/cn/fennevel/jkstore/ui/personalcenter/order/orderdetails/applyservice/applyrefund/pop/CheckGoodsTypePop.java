/*
 * Full-width popup that asks whether the goods were received, listing two fixed labels in a
 * RecyclerView through ChooseTypeAdapter. setUpView wires the close text and the item clicks. A
 * click passes the chosen label string to the registered listener and then dismisses the popup.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

public class CheckGoodsTypePop extends BasePopupWindow {

    private RecyclerView rv;
    private TextView idClose;
    private ArrayList<String> list;
    private ChooseTypeAdapter adapter;
    private OnTypeSelectListener onTypeSelectListener;

    /**
     * Can be set after construction; a click made while no listener is set only dismisses the
     * popup.
     */
    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    public CheckGoodsTypePop(Context context) {
        super(context, R.layout.pop_choose_goods_type, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void setUpView() {
        setAnimationStyle(R.style.take_photo_anim);
        rv = (RecyclerView) contentView.findViewById(R.id.rv_goods_type);
        idClose = (TextView) contentView.findViewById(R.id.id_close);
        idClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // List positions match the adapter positions, so position 0 is goods not received and
        // position 1 is goods received.
        list = new ArrayList<>();
        list.add("未收到货");
        list.add("已收到货");
        adapter = new ChooseTypeAdapter(context,list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The label text itself, not its index, is handed to the listener.
                if (onTypeSelectListener != null){
                    onTypeSelectListener.onTypeSelectListener(list.get(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Receives the label string of the row the user tapped.
     */
    public interface OnTypeSelectListener {
        void onTypeSelectListener(String type);
    }
}
