/*
 * Shows a list of product appraisals in a RecyclerView, one row per GoodAppraiseBean. Each row
 * shows the reviewer's photo, name, time, text, up to as many pictures as the row layout has image
 * slots, and an optional spec label. The adapter reads the caller's list directly, and
 * MyListenerAdapter calls getDataCount, onCreateListenerDataViewHolder and convertData. Taps on a
 * picture reach the optional OnAppraiseImgClickListener with the row position and the picture's
 * slot index.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodAppraiseBean;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAdapter extends MyListenerAdapter<AppraiseAdapter.AppraiseViewHolder> {

  private Context context;
  /**
   * The caller's list is stored by reference, not copied, so changes the caller makes show up on
   * the next bind.
   */
  private ArrayList<GoodAppraiseBean> lists;

  public void setOnAppraiseImgClickListener(OnAppraiseImgClickListener onAppraiseImgClickListener) {
    this.onAppraiseImgClickListener = onAppraiseImgClickListener;
  }

  /**
   * May stay null. The picture click handler then does nothing.
   */
  private OnAppraiseImgClickListener onAppraiseImgClickListener;

  public AppraiseAdapter(Context context, ArrayList<GoodAppraiseBean> lists) {
    this.context = context;
    this.lists = lists;
  }

  @Override
  protected void convertData(AppraiseViewHolder holder, final int position, List<Object> payloads) {
    GoodAppraiseBean bean = lists.get(position);
    // The reviewer photo falls back to the launcher icon both while loading and on error.
    ImageLoadUtil.ImageLoadConfig config = ImageLoadUtil.getDefaultConfig().setErrorHolder(R.mipmap.ic_launcher_round);
    config.setPlaysholder(R.mipmap.ic_launcher_round);
    config.setLoadType(2);
    ImageLoadUtil
        .loadImage(config, holder.ivAppraiserPhoto,
            DomainHelper.getAbstractUrl(bean.getUserHeaderImage()));
    holder.tvAppraiserName.setText(bean.getUserName());
    holder.tvAppraiseContent.setText(bean.getNote());
    holder.tvAppraiseTime
        .setText(TimeUtil.timeStamp2DateEx(bean.getTime(), "yyyy.MM.dd HH:mm:ss"));
    ArrayList<String> images = bean.getEvaluationImage();
    // Image slots are the fixed children of llAppraisePic. For example, with 3 slots and 2 images,
    // slots 0 and 1 load images, and slot 2 becomes INVISIBLE so the row keeps its spacing. Images
    // beyond the slot count are never shown.
    if (images != null && images.size() > 0) {
      for (int i = 0; i < holder.llAppraisePic.getChildCount(); i++) {
        ImageView imageView = (ImageView) holder.llAppraisePic.getChildAt(i);
        if (i < images.size()) {
          // Visibility is set on every bind, because a recycled holder may carry state from a
          // previous item.
          imageView.setVisibility(View.VISIBLE);
          ImageLoadUtil.loadImage(imageView, DomainHelper.getAbstractUrl(images.get(i)));
        } else {
          imageView.setVisibility(View.INVISIBLE);
        }
      }
      holder.llAppraisePic.setVisibility(View.VISIBLE);
    } else {
      // A null or empty image list hides the whole picture row.
      holder.llAppraisePic.setVisibility(View.GONE);
    }
    String spec = bean.getGoodsCategory();
    // TextUtils.isEmpty is true for both null and an empty string, so either case hides the spec
    // label.
    if (!TextUtils.isEmpty(spec)) {
      holder.tvSpec.setText(spec);
      holder.tvSpec.setVisibility(View.VISIBLE);
    } else {
      holder.tvSpec.setVisibility(View.GONE);
    }
  }

  @Override
  protected AppraiseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_appraise, parent, false);
    // The cast relies on inflating with the RecyclerView as parent, which gives
    // RecyclerView.LayoutParams. The 15dp top margin is converted to pixels for the current screen
    // density.
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
    layoutParams.topMargin = DisplayUtil.dip2px(context, 15.0F);
    view.setLayoutParams(layoutParams);
    return new AppraiseViewHolder(view);
  }

  @Override
  protected int getDataCount() {
    return lists.size();
  }

  public class AppraiseViewHolder extends ListenerViewHolder {

    @BindView(R.id.iv_appraiser_photo)
    RoundedImageView ivAppraiserPhoto;
    @BindView(R.id.tv_appraiser_name)
    TextView tvAppraiserName;
    @BindView(R.id.tv_appraise_time)
    TextView tvAppraiseTime;
    @BindView(R.id.tv_appraise_content)
    TextView tvAppraiseContent;
    @BindView(R.id.ll_appraise_pic)
    LinearLayout llAppraisePic;
    @BindView(R.id.tv_spec)
    TextView tvSpec;


    public AppraiseViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Listeners are attached once per holder, and each one captures its slot index i as
      // imgIndex. The row's position is read at click time, because the holder is reused for
      // different rows.
      for (int i = 0; i < llAppraisePic.getChildCount(); i++) {
        final int position = i;
        llAppraisePic.getChildAt(i)
            .setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Taps on slots hidden for the current row are ignored. The layout position is
                // passed through getRealPosition from MyListenerAdapter before it is reported.
                if (onAppraiseImgClickListener != null && v.getVisibility() == View.VISIBLE) {
                  onAppraiseImgClickListener
                      .onAppraiseImgClick(getRealPosition(getLayoutPosition()), position);
                }
              }
            });
      }
    }
  }

  public interface OnAppraiseImgClickListener {

    /**
     * position is the row as returned by getRealPosition, and imgIndex is the zero-based picture
     * slot inside that row.
     */
    void onAppraiseImgClick(int position, int imgIndex);
  }
}
