/*
 * Popup inflated from pop_sign_success that lists goods in a vertical RecyclerView. setUpView
 * finds the list view in the content view and fills its list with two empty strings, so the
 * adapter shows two rows.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.util.ArrayList;

public class SignSuccessPop extends BasePopupWindow {
    /**
     * Package-visible rather than bound, and set only inside setUpView.
     */
    RecyclerView rvGood;
    private ArrayList<String> lists;
    private PopSuccessGoodAdapter popSuccessGoodAdapter;

    public SignSuccessPop(Context context) {
        super(context, R.layout.pop_sign_success);
    }

    @Override
    protected void setUpView() {
        rvGood = (RecyclerView) getContentView().findViewById(R.id.rv_good);
        lists = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            lists.add("");
        }
        popSuccessGoodAdapter = new PopSuccessGoodAdapter(context, lists);
        rvGood.setLayoutManager(new LinearLayoutManager(context));
        rvGood.setAdapter(popSuccessGoodAdapter);
    }
}
