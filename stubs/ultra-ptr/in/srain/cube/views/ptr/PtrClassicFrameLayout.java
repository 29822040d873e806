// Stand-in for the load-more fork of ultra-ptr (in.srain.cube.views.ptr; the served official 1.0.11
// lacks the load-more API the app calls, so it is not used): called members only. A PtrFrameLayout
// with a plain text header and footer that say what is running and when the related object (the
// screen) last finished a refresh / load-more; those times are kept in SharedPreferences.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private static final String PREFS = "ptr_classic_last_update";
    private String headerKey;
    private String footerKey;
    private TextView headerLabel;
    private TextView footerLabel;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        headerLabel = newLabel("下拉刷新");
        footerLabel = newLabel("上拉加载更多");
        setHeaderView(headerLabel);
        setFooterView(footerLabel);
    }

    private TextView newLabel(String text) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        label.setText(text);
        return label;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        headerKey = object.getClass().getName();
    }

    public void setLastUpdateTimeFooterRelateObject(Object object) {
        footerKey = object.getClass().getName() + "#footer";
    }

    @Override
    protected void onStateChanged(boolean begin, boolean loadMore) {
        String key = loadMore ? footerKey : headerKey;
        // only the own labels are written to; a footer set by the app shows what it likes
        View view = loadMore ? getFooterView() : getHeaderView();
        TextView label = view == headerLabel || view == footerLabel ? (TextView) view : null;
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (begin) {
            long last = key == null ? 0 : prefs.getLong(key, 0);
            String text = loadMore ? "正在加载..." : "正在刷新...";
            if (last > 0) {
                text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(last));
            }
            setLabel(label, text);
        } else {
            if (key != null) {
                prefs.edit().putLong(key, System.currentTimeMillis()).apply();
            }
            setLabel(label, loadMore ? "上拉加载更多" : "下拉刷新");
        }
        super.onStateChanged(begin, loadMore);
    }

    private static void setLabel(TextView label, String text) {
        if (label != null) {
            label.setText(text);
        }
    }
}
