/*
 * A link span that first offers the clicked URL to a listener. It falls back to URLSpan's own
 * handling when no listener is set or the listener returns false.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

@SuppressLint("ParcelCreator")
class SelfHtmlLinkSpan extends URLSpan {
    private SelfOnHtmlUrlClickListener selfOnHtmlUrlClickListener;

    public void setSelfOnHtmlUrlClickListener(SelfOnHtmlUrlClickListener selfOnHtmlUrlClickListener) {
        this.selfOnHtmlUrlClickListener = selfOnHtmlUrlClickListener;
    }

    public SelfHtmlLinkSpan(String url) {
        super(url);
    }

    /**
     * Rebuilds the span from a Parcel; any listener is not restored.
     */
    public SelfHtmlLinkSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        if (selfOnHtmlUrlClickListener == null) {
            super.onClick(widget);
        } else {
            if (selfOnHtmlUrlClickListener.urlClicked(url)) {
                //执行结束
            } else {
                super.onClick(widget);
            }
        }
    }
}
