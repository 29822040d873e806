/*
 * A TagHandler for Html.fromHtml that makes every image in the converted text clickable. Only the
 * closing html tag triggers the work, so images get clicks only when the source closes an html
 * element. A click reports every image source and the clicked index to the listener set through
 * setOnHtmlImageClick.
 */
package cn.fennevel.jkstore.util.htmlParse;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 : 让 html 中的图片可以点击。Html.fromHtml 把 img 转成 ImageSpan（图片由 HtmlImgGetter 加载），
 * 文档结束（html 闭合标签）时给每个 ImageSpan 加上点击，回调全部图片地址和被点图片的脚标。
 */
class HtmlTagHandler implements Html.TagHandler {
    private OnHtmlImageClickListener onHtmlImageClickListener;

    /**
     * Both arguments are ignored.
     */
    HtmlTagHandler(Context context, HtmlImgGetter imgGetter) {
    }

    public void setOnHtmlImageClick(OnHtmlImageClickListener onHtmlImageClickListener) {
        this.onHtmlImageClickListener = onHtmlImageClickListener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Opening tags, and every tag other than html, are left alone.
        if (opening || !"html".equalsIgnoreCase(tag)) {
            return;
        }
        ImageSpan[] images = output.getSpans(0, output.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        // Each ClickableSpan covers exactly its image's range. position indexes imageUrls, which
        // is built from the same array, so with three images a click on the second reports index
        // 1.
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read at click time, so a listener set after parsing still
                    // receives clicks.
                    if (onHtmlImageClickListener != null) {
                        onHtmlImageClickListener.imageClicked(imageUrls, position);
                    }
                }
            }, output.getSpanStart(images[i]), output.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
