/*
 * Popup with two options that sets the search type. Tapping an option recolors the pair, reports
 * HOME or SHARE to the listener, and closes the popup. The owner sets the listener with
 * setMoreClickListener; without one, a tap only dismisses. setSerchType can also be called
 * directly to mark the current choice before showing.
 */
package cn.fennevel.jkstore.ui.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

public class ChooseTypePop extends BasePopupWindow {


    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.choose_type2)
    TextView chooseType2;

    /**
     * Receives the chosen code; while it is null, onClick skips recoloring and reporting and just
     * dismisses.
     */
    public OnMoreClickListener moreClickListener;

    public interface OnMoreClickListener {

        /**
         * Codes passed to onMoreClick: HOME for the first option (choose_type), SHARE for the
         * second (choose_type2).
         */
        int HOME = 100;
        int SHARE = 200;

        void onMoreClick(int select);

    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public ChooseTypePop(Context context) {
        super(context, R.layout.pop_choose_type);
        // Binds the annotated views and the onClick handler to the inflated content view; until
        // this runs, chooseType and chooseType2 are null.
        ButterKnife.bind(this, getContentView());
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Type 0 gives the first option cl_d51422 and the second cl_666666; any other value, not only
     * 1, swaps them.
     */
    public void setSerchType(int type) {
        if (type == 0) {
            chooseType.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
            chooseType2.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
        } else {
            chooseType.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
            chooseType2.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
        }
    }

    @OnClick({R.id.choose_type, R.id.choose_type2})
    public void onClick(View view) {



        if (moreClickListener == null) {
            dismiss();
            return;
        }

        // Only the two bound ids reach here; the colors change before the listener runs, and the
        // popup closes after either option.
        switch (view.getId()) {
            case R.id.choose_type:
                setSerchType(0);

                moreClickListener.onMoreClick(OnMoreClickListener.HOME);
                break;
            case R.id.choose_type2:
                setSerchType(1);

                moreClickListener.onMoreClick(OnMoreClickListener.SHARE);
                break;
        }
        dismiss();
    }
}
