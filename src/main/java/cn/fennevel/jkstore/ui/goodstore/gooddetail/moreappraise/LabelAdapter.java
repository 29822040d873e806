/*
 * Shows LabelBean entries as checkboxes in a RecyclerView, optionally capped at the first maxSize
 * entries. Each bind sets the box's checked state and text from the bean. Each click is passed to
 * MyListenerAdapter's item click handling.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.LabelBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends MyListenerAdapter<LabelAdapter.LabelViewHolder> {

  private Context context;
  private ArrayList<LabelBean> lists;
  /**
   * 0 means no cap. Any other value limits how many labels getDataCount reports.
   */
  private int maxSize = 0;//默认取全部

  public LabelAdapter(Context context, ArrayList<LabelBean> lists) {
    this.context = context;
    this.lists = lists;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  @Override
  protected void convertData(LabelViewHolder holder, int position, List<Object> payloads) {
    holder.cbLabel.setChecked(lists.get(position).getChecked());
    holder.cbLabel.setText(lists.get(position).getName());
  }

  @Override
  protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_label, parent, false);
    return new LabelViewHolder(view);
  }

  @Override
  protected int getDataCount() {
    // Examples: maxSize 0 with 5 labels gives 5, maxSize 3 with 5 labels gives 3, and maxSize 3
    // with 2 labels gives 2.
    return maxSize == 0 ? lists.size() : lists.size() < maxSize ? lists.size() : maxSize;
  }


  public class LabelViewHolder extends ListenerViewHolder {

    @BindView(R.id.cb_label)
    CheckBox cbLabel;


    public LabelViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The CheckBox toggles itself on click, but this handler does not update the LabelBean.
      // convertData resets the box from getChecked() on every bind.
      cbLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(getRealPosition(getLayoutPosition()));
        }
      });
    }
  }
}
