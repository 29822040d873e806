/*
 * Fluent builder that turns HTML into styled text for a TextView. from creates it; OnHtmlUrlClick,
 * OnHtmlImgClick and load only store settings; into does the work, so load must be called before
 * into. into parses with HtmlImgGetter for images and HtmlTagHandler for extra tags. It then swaps
 * every URLSpan for an HtmlLinkSpan carrying the URL listener.
 */
package cn.fennevel.jkstore.util.htmlParse;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class HtmlParse {
    private Context context;
    private String htmlContent;
    private OnHtmlImageClickListener onHtmlImageClickListener;
    private OnHtmlUrlClickListener onHtmlUrlClick;

    HtmlParse(Context context) {
        this.context = context;
    }

    public static HtmlParse from(Context context) {
        HtmlParse config = new HtmlParse(context);
        return config;
    }

    public HtmlParse OnHtmlUrlClick(OnHtmlUrlClickListener onHtmlUrlClick) {
        this.onHtmlUrlClick = onHtmlUrlClick;
        return this;
    }

    public HtmlParse OnHtmlImgClick(OnHtmlImageClickListener onHtmlImageClickListener) {
        this.onHtmlImageClickListener = onHtmlImageClickListener;
        return this;
    }


    public HtmlParse load(String htmlContent) {
        this.htmlContent = htmlContent;
        return this;
    }

    public void into(TextView textView) {
        //留意 如果要在 textView中既有url可以点击 又要有textView的onClick方法需要设置点击的高亮颜色
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The image getter keeps the TextView so it can reset the text each time an image finishes
        // loading.
        HtmlImgGetter imgGetter = new HtmlImgGetter(context, textView);
        final HtmlTagHandler htmlTagHandler = new HtmlTagHandler(context, imgGetter);
        //传入用户的处理
        htmlTagHandler.setOnHtmlImageClick(onHtmlImageClickListener);


        // Html.fromHtml builds a SpannableStringBuilder, so the cast to Spannable below works and
        // the spans can be replaced in place.
        Spanned spanned = Html.fromHtml(htmlContent, imgGetter, htmlTagHandler);
        int end = spanned.length();
        Spannable sp = (Spannable) spanned;
        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
        for (int i = 0; (urls != null) && (i < urls.length); i++) {
            URLSpan url = urls[i];
            HtmlLinkSpan what = new HtmlLinkSpan(url.getURL());
            what.setOnHtmlUrlClickListener(onHtmlUrlClick);
            // The new span takes the old one's start, end and flags so it covers the same text.
            // Removing the old span then leaves one clickable span per link.
            sp.setSpan(what, sp.getSpanStart(url), sp.getSpanEnd(url), sp.getSpanFlags(url));
            sp.removeSpan(url);
        }
        // Set only after the swap, so taps reach HtmlLinkSpan through the movement method set
        // above.
        textView.setText(sp);


    }
}
