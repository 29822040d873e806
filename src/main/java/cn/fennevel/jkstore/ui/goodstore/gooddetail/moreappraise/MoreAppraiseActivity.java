/*
 * Shows a product's reviews as a list with a header row of filter labels, and fetches a new list
 * whenever a label is tapped. The presenter fetches the data and hands it back through
 * getAllEvaluateSuccess, which fills in each label's count and replaces the review list. After
 * each fetch, calculateMaxLabel measures the labels against the header width and trims them to one
 * row. The expand toggle then switches between that one-row count, held in oneSize, and the full
 * label list.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodAppraiseBean;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.LabelBean;
import cn.fennevel.jkstore.network.response.GetAllGoodEvaluateResponse;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class MoreAppraiseActivity extends MVPBaseActivity<MoreAppraiseContract.View, MoreAppraisePresenter> implements MoreAppraiseContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.rv_appraise)
    RecyclerView rvAppraise;
    ImageView ivMore;
    RecyclerView rvLabel;
    LinearLayout llMoreLabel;

    private ArrayList<GoodAppraiseBean> lists;
    private AppraiseAdapter appraiseAdapter;
    private ArrayList<LabelBean> labels;
    private LabelAdapter labelAdapter;

    private String goodId;


    public static void startActivity(Context context, String goodId) {
        Intent intent = new Intent(context, MoreAppraiseActivity.class);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_more_apprasie;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        tvTitleText.setText("评价");

        lists = new ArrayList<>();
        rvAppraise.setLayoutManager(new LinearLayoutManager(context));
        appraiseAdapter = new AppraiseAdapter(context, lists);

        // The header is inflated against rvAppraise without attaching it, then added to the review
        // adapter so it scrolls with the reviews.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_label, rvAppraise, false);
        ivMore = view.findViewById(R.id.iv_more);
        rvLabel = view.findViewById(R.id.rv_label);
        llMoreLabel = view.findViewById(R.id.ll_more_label);
        llMoreLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If all labels are showing, collapse to the first oneSize and notify only the
                // removed tail; otherwise insert that tail back. The arrow rotation tracks the
                // state. The toggle is only visible after calculateMaxLabel has found an overflow,
                // so oneSize is set by then.
                if (labelAdapter.getDataCount() == labels.size()) {
                    labelAdapter.setMaxSize(oneSize);
                    labelAdapter.notifyItemRangeRemoved(oneSize, labels.size() - oneSize);
                    ivMore.setRotation(90);
                } else {
                    labelAdapter.setMaxSize(labels.size());
                    labelAdapter.notifyItemRangeInserted(oneSize, labels.size() - oneSize);
                    ivMore.setRotation(-90);
                }
            }
        });
        labels = new ArrayList<>();
        // Each label's list position equals its code, and the click handler sends the position as
        // the filter type, so this order must stay aligned with the codes.
        labels.add(new LabelBean("全部", "0"));
        labels.add(new LabelBean("有图", "1"));
        labels.add(new LabelBean("追评", "2"));
        labels.add(new LabelBean("最新", "3"));
        labels.get(0).setChecked(true);
        labelAdapter = new LabelAdapter(context, labels);
        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Remembers the checked label so that only one label is checked at a time; it starts
            // at 0 to match the label checked above.
            private int beforePosition = 0;

            @Override
            public void onItemClick(int position) {
                labels.get(beforePosition).setChecked(false);
                labels.get(position).setChecked(true);
                beforePosition = position;
                labelAdapter.notifyDataSetChanged();
                // Fetching again replaces the list and counts through getAllEvaluateSuccess, which
                // also re-runs the label measurement.
                presenterImpl.getAllEvaluate(goodId, String.valueOf(position));
            }
        });
        appraiseAdapter.addHeaderView(view);

        rvAppraise.setAdapter(appraiseAdapter);
        appraiseAdapter.setOnAppraiseImgClickListener(new AppraiseAdapter.OnAppraiseImgClickListener() {
            @Override
            public void onAppraiseImgClick(int groupPosition, int position) {
                // groupPosition indexes lists directly, and each image URL becomes an ImageFile so
                // the viewer opens at the tapped image.
                GoodAppraiseBean goodAppraiseBean = lists.get(groupPosition);
                ArrayList<ImageFile> imageFiles = new ArrayList<>();
                for (int i = 0; i < goodAppraiseBean.getEvaluationImage().size(); i++) {
                    String string = goodAppraiseBean.getEvaluationImage().get(i);
                    imageFiles.add(new ImageFile(string, null));
                }
                ImageDetailFragment.show(getSupportFragmentManager(), imageFiles, position);
            }
        });

        EmptyBuilder emptyBuilder = new EmptyBuilder(context);
        emptyBuilder.setContent("暂无评论", null);
        // SHOW_ALL is passed so the header is still shown when there are no reviews.
        appraiseAdapter.setEmptyView(emptyBuilder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);

        // Flexbox lays the labels out left to right and wraps them, so the one-row limit is
        // imposed through the adapter's max size and not by the layout.
        FlexboxLayoutManager layout = new FlexboxLayoutManager(context);
        layout.setFlexDirection(FlexDirection.ROW);
        layout.setJustifyContent(JustifyContent.FLEX_START);
        rvLabel.setLayoutManager(layout);
        rvLabel.setAdapter(labelAdapter);
    }

    @Override
    protected void onSetEntry() {
        // goodId must be read before the first fetch, because it is reused for every later label
        // fetch.
        goodId = getIntent().getStringExtra("goodId");
        presenterImpl.getAllEvaluate(goodId, "0");
    }

    /**
     * Number of labels that fit in one row; it stays 0 until a measurement finds an overflow.
     */
    private int oneSize = 0;

    // Measures the labels one by one and limits the list to those fitting in a single row
    private void calculateMaxLabel() {
        // Posted to rvLabel so that it runs after layout, when rvLabel.getWidth() returns a real
        // width.
        rvLabel.post(new Runnable() {
            @Override
            public void run() {
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_appraise_label, rvLabel, false);
                CheckBox cb = view2.findViewById(R.id.cb_label);
                boolean isToBig = false;
                int allWidth = 0;
                for (int i = 0; i < labels.size(); i++) {
                    cb.setText(labels.get(i).getName());

                    // A spec of 0 is UNSPECIFIED, so the reused item view reports its natural
                    // width for the current label text.
                    view2.measure(0, 0);
                    allWidth += view2.getMeasuredWidth();

                    int width = rvLabel.getWidth();
                    if (allWidth > width) {

                        // The index of the first label that overflows equals the number that fit.
                        // For example, with widths 100, 120 and 110 in a width of 300, the running
                        // total reaches 330 at index 2, so two labels are kept.
                        oneSize = i;
                        isToBig = true;
                        break;
                    }
                }
                if (isToBig) {
                    labelAdapter.setMaxSize(oneSize);
                    labelAdapter.notifyDataSetChanged();
                    ivMore.setRotation(90);
                }
                if (isToBig) {
                    llMoreLabel.setVisibility(View.VISIBLE);
                } else {
                    llMoreLabel.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void getAllEvaluateSuccess(GetAllGoodEvaluateResponse getAllGoodEvaluateResponse) {
        labelAdapter.notifyDataSetChanged();
        // The four labels take their counts in the same order as the codes: all, with image,
        // follow-up and newest.
        labels.get(0).setCount(getAllGoodEvaluateResponse.getRes_com_count_all());
        labels.get(1).setCount(getAllGoodEvaluateResponse.getRes_com_count_img());
        labels.get(2).setCount(getAllGoodEvaluateResponse.getRes_com_count_add());
        labels.get(3).setCount(getAllGoodEvaluateResponse.getRes_com_count_new());

        calculateMaxLabel();

        // The list is cleared and refilled in place because the adapter holds this same list
        // instance.
        lists.clear();
        lists.addAll(getAllGoodEvaluateResponse.getGoodEvaluationArray());

        appraiseAdapter.notifyDataSetChanged();
    }
}
