/*
 * Shows one row per string in the given list, each inflated from the item_coupon_invalid_reason
 * layout. The base adapter takes the row count from getDataCount and creates rows through
 * onCreateListenerDataViewHolder; the holder type adds nothing to the base listener holder.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponInvalidReasonAdapter extends MyListenerAdapter<CouponInvalidReasonAdapter.CouponViewHolder> {
    private Context context;
    /**
     * Held by reference, so the row count follows the caller's list size.
     */
    private ArrayList<String> lists;

    public CouponInvalidReasonAdapter(Context context, ArrayList<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(CouponViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    protected CouponViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies layout params while attachment is left to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_invalid_reason, parent, false);

        return new CouponViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // A null list would throw here, since the size is read directly.
        return lists.size();
    }


    public class CouponViewHolder extends ListenerViewHolder {


        public CouponViewHolder(View itemView) {
            super(itemView);

        }

    }


}
