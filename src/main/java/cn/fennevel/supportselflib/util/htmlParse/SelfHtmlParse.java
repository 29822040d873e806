/*
 * A chained builder: from(context), the optional click listeners, load(html), then into(textView).
 * into parses the HTML with an image getter and tag handler. It replaces every URLSpan with a
 * SelfHtmlLinkSpan that carries the URL listener and sets the result on the TextView. Listeners
 * and HTML must be set before into, which reads them only once.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class SelfHtmlParse {
    private String htmlContent;
    private Context context;
    /**
     * When null, link clicks use URLSpan's default handling.
     */
    private SelfOnHtmlUrlClickListener onHtmlUrlClick;
    private SelfOnHtmlImageClickListener selfOnHtmlImageClickListener;

    SelfHtmlParse(Context context) {
        this.context = context;
    }

    public static SelfHtmlParse from(Context context) {
        SelfHtmlParse config = new SelfHtmlParse(context);
        return config;
    }

    public SelfHtmlParse OnHtmlUrlClick(SelfOnHtmlUrlClickListener selfOnHtmlUrlClickListener) {
        this.onHtmlUrlClick = selfOnHtmlUrlClickListener;
        return this;
    }

    public SelfHtmlParse OnHtmlImgClick(SelfOnHtmlImageClickListener selfOnHtmlImageClickListener) {
        this.selfOnHtmlImageClickListener = selfOnHtmlImageClickListener;
        return this;
    }

    public SelfHtmlParse load(String html) {
        this.htmlContent = html;
        return this;
    }

    public void into(TextView textView) {
        // Needed for link spans to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SelfHtmlImgGetter imgGetter = new SelfHtmlImgGetter(context, textView);
        SelfHtmlTagHandler tagHandler = new SelfHtmlTagHandler(context, imgGetter);
        tagHandler.setOnHtmlImageClick(selfOnHtmlImageClickListener);
        Spanned spanned = Html.fromHtml(htmlContent, imgGetter, tagHandler);
        int end = spanned.length();
        // The cast relies on the parsed result being mutable, which lets spans be swapped in
        // place.
        Spannable sp = (Spannable) spanned;
        URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
        if (urlSpans != null && urlSpans.length > 0) {
            for (int i = 0; i < urlSpans.length; i++) {
                URLSpan span = urlSpans[i];
                SelfHtmlLinkSpan customUrlSpan = new SelfHtmlLinkSpan(span.getURL());
                customUrlSpan.setSelfOnHtmlUrlClickListener(onHtmlUrlClick);
                // The replacement keeps the old span's range and flags; the old span is removed
                // afterwards.
                sp.setSpan(customUrlSpan, sp.getSpanStart(span), sp.getSpanEnd(span), sp.getSpanFlags(span));
                sp.removeSpan(span);
            }
        }
        textView.setText(sp);
    }
}
