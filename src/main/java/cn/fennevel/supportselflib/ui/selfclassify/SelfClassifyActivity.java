/*
 * Shows a category screen with a single-choice label list and a three-column content grid.
 * onSetEntry asks the presenter for the labels of categroyType. getClassifyLabelSuccess refills
 * the label list and selects the first label, whose click handler checks it and requests that
 * label's content. getClassifyContentSuccess then refills the grid. Grid taps open search results
 * for the tapped item's catId, and the title buttons go back or open search. Both adapters read
 * this activity's lists directly, so each callback clears and refills a list in place before
 * notifying.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.AbsClassifyBean;
import cn.fennevel.supportselflib.network.domain.ClassifyLabelBean;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyContentResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyLabelResponse;
import cn.fennevel.supportselflib.ui.spsfsearch.SelfSearchActivity;
import cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult.SpsfSearchResultActivity;
import cn.fennevel.supportselflib.util.inter.SelfCheckAble;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class SelfClassifyActivity extends MVPBaseActivity<SelfClassifyContract.View, SelfClassifyPresenter>
        implements SelfClassifyContract.View {

    @BindView(R2.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R2.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R2.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R2.id.spsf_rv_label)
    RecyclerView spsfRvLabel;
    @BindView(R2.id.spsf_rv_content)
    RecyclerView spsfRvContent;
    private ArrayList<SelfCheckAble> labels;
    private ArrayList<AbsClassifyBean> contentBean;
    private SelfClassifyAdapter adapter;
    private SelfClassLabelAdatper labelAdatper;
    private String categroyType;
    private MyListenerAdapter.OnItemClickListener onItemClickListener;
    private SelfCheckAble currentCheckLabel;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fragment_classify;
    }

    /**
     * The extra keys written here must match the ones onSetUpView reads back. categroyType is
     * passed on unchanged to both presenter calls.
     */
    public static void startActivty(Context context, String categroyType, String title) {
        Intent intent = new Intent(context, SelfClassifyActivity.class);
        intent.putExtra("categroyType", categroyType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        categroyType = getIntent().getStringExtra("categroyType");
        String title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to the built-in heading.
        tvTitleText.setText(TextUtils.isEmpty(title) ? "自营分类" : title);
        ivTitleBack.setImageResource(R.drawable.spsf_icon_back);
        ivTitleSetting.setImageResource(R.drawable.spsf_icon_search);

        labels = new ArrayList<>();
        contentBean = new ArrayList<>();

        // Both adapters hold these same list objects, so the lists are refilled in place and never
        // reassigned.
        adapter = new SelfClassifyAdapter(context, contentBean);
        labelAdatper = new SelfClassLabelAdatper(labels);

        onItemClickListener = new MyListenerAdapter.OnItemClickListener() {
            // Index of the checked label, or -1 before any pick. It lives inside the listener so
            // it persists between taps.
            private int beforePosition = -1;

            @Override
            public void onItemClick(int position) {
                // Tapping the label that is already checked does nothing, which also skips
                // reloading its content.
                if (beforePosition == position) return;
                // Uncheck and redraw the previous row first so only one label shows as checked.
                // Example: with row 2 checked, a tap on row 5 clears row 2, checks row 5 and sets
                // beforePosition to 5.
                if (beforePosition != -1) {
                    labels.get(beforePosition).setChecked(false);
                    labelAdatper.notifyItemChanged(beforePosition);
                }
                currentCheckLabel = labels.get(position);
                currentCheckLabel.setChecked(true);
                beforePosition =position;

                // The cast holds because labels is filled only from SpsfGetClassifyLabelResponse,
                // whose list holds ClassifyLabelBean.
                ClassifyLabelBean bean = (ClassifyLabelBean) currentCheckLabel;
                labelAdatper.notifyItemChanged(position);
                // The content arrives later in getClassifyContentSuccess, which replaces the grid
                // contents.
                presenterImpl.getClassifyContent(bean.getTypeId(),categroyType);
            }
        };
        labelAdatper.setOnItemClickListener(onItemClickListener);

        spsfRvLabel.setLayoutManager(new LinearLayoutManager(context));
        spsfRvLabel.setAdapter(labelAdatper);

        spsfRvContent.setLayoutManager(new GridLayoutManager(context, 3));
        spsfRvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the tapped entry's catId and name from contentBean, the same list the grid
                // adapter displays.
                SpsfSearchResultActivity.startActivityForCatId(
                        context,
                        contentBean.get(position).getCatId(),
                        contentBean.get(position).getName()
                );
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Starts the chain: labels load first, and content is requested only once a label is
        // selected.
        presenterImpl.getClassifyLabel(categroyType);
    }

    @OnClick({R2.id.iv_title_back, R2.id.iv_title_setting})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_title_back) {
            finishActivity();
        } else if (i == R.id.iv_title_setting) {
            SelfSearchActivity.startActivity(context);
        }
    }

    @Override
    public void getClassifyLabelSuccess(SpsfGetClassifyLabelResponse response) {
        labels.clear();
        labels.addAll(response.getCategoryArray());
        labelAdatper.notifyDataSetChanged();

        // Calling the listener directly checks the first label and loads its content without a
        // tap. An empty reply leaves the grid as it was.
        if (labels.size()>0){
            onItemClickListener.onItemClick(0);
        }
    }

    @Override
    public void getClassifyContentSuccess(SpsfGetClassifyContentResponse response) {
        contentBean.clear();
        contentBean.addAll(response.getCategoryArray());
        adapter.notifyDataSetChanged();
    }
}
