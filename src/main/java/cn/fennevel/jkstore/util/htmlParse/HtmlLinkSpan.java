/*
 * Link span that first offers its URL to an optional OnHtmlUrlClickListener and otherwise falls
 * back to URLSpan's own click handling.
 */
package cn.fennevel.jkstore.util.htmlParse;

import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

class HtmlLinkSpan extends URLSpan {
    private OnHtmlUrlClickListener onHtmlUrlClickListener;

    public void setOnHtmlUrlClickListener(OnHtmlUrlClickListener onHtmlUrlClickListener) {
        this.onHtmlUrlClickListener = onHtmlUrlClickListener;
    }

    public HtmlLinkSpan(String url) {
        super(url);
    }

    public HtmlLinkSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        // The default handling runs when no listener is set or the listener returns false, and
        // returning true consumes the click.
        if (onHtmlUrlClickListener == null || !onHtmlUrlClickListener.urlClicked(url)) {
            super.onClick(widget);//执行其他的 可能是 电话号码, 邮件等,或者自己处理
        }
    }


}
