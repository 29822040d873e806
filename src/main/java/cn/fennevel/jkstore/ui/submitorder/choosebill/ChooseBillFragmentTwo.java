/*
 * Shows five fixed invoice-content options and reports the tapped one to the registered listener,
 * keeping one option checked at a time. onSetUpView creates the list and binds the adapter to it,
 * and onSetEntry fills that same list. The back button reports null so the host can hide this page
 * without changing its stored choice.
 */
package cn.fennevel.jkstore.ui.submitorder.choosebill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.BillContentBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class ChooseBillFragmentTwo extends MVPBaseFragment {

    @BindView(R.id.rv_bill_content)
    RecyclerView rvBillContent;
    private ArrayList<BillContentBean> lists;
    private ChooseBillContentAdapter adapter;
    public OnBillTypeChooseListener onBillTypeChooseListener;

    public void setOnBillTypeChooseListener(OnBillTypeChooseListener onBillTypeChooseListener) {
        this.onBillTypeChooseListener = onBillTypeChooseListener;
    }

    /**
     * Index of the checked option, or -1 before any tap. Tapping 1 then 3 unchecks item 1, checks
     * item 3 and stores 3. Tapping the same item again unchecks and rechecks it, so it stays
     * checked.
     */
    private int beforePosition = -1;

    @Override
    protected int onSetContentViewId() {
        return R.layout.dialog_choose_bill_fragment_two;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        lists = new ArrayList<>();
        adapter = new ChooseBillContentAdapter(getActivity(), lists);
        rvBillContent.setLayoutManager(new LinearLayoutManager(context));
        rvBillContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 改变选中状态
                if (beforePosition != -1) {
                    lists.get(beforePosition).setChecked(false);
                }
                BillContentBean billContentBean = lists.get(position);
                billContentBean.setChecked(true);
                // 记录选中状态
                beforePosition = position;
                // A full refresh is needed because two rows may have changed, the old one and the
                // new one.
                adapter.notifyDataSetChanged();
                // 选完发票内容后隐藏当前页
                if (onBillTypeChooseListener != null) {
                    onBillTypeChooseListener.onBillTypeChooseListener(lists.get(position));
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Clearing first keeps repeated calls from adding the five options twice.
        lists.clear();
        lists.add(new BillContentBean("0", "明细"));
        lists.add(new BillContentBean("1", "办公用品"));
        lists.add(new BillContentBean("2", "生活用品"));
        lists.add(new BillContentBean("3", "食品"));
        lists.add(new BillContentBean("4", "其他"));
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_title_back})
    public void onClick() {

        if (onBillTypeChooseListener != null) {
            onBillTypeChooseListener.onBillTypeChooseListener(null);
        }
    }


    public interface OnBillTypeChooseListener {
        void onBillTypeChooseListener(BillContentBean type);
    }
}
