/*
 * Extends Html.fromHtml parsing with two behaviours. When a textDraw tag opens, its attributes are
 * read from the parser by reflection, the start of its text is remembered, and the text attribute
 * is appended. When it closes, that range is covered with a SelfBackGroundDrawSpanner built from
 * the attributes. When a closing html tag is reported, every ImageSpan in the output gets a
 * ClickableSpan over the same range, which reports the full URL list and that image's index. One
 * textDraw's state lives in textDrawStart and textDrawAtts, so textDraw tags must not nest.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import cn.fennevel.supportselflib.util.SelfBackGroundDrawSpanner;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 说明 : 自定义标签处理。
 * textDraw：&lt;textDraw text="自营" drawRes="资源id" textSize="px" padding="px" color="颜色值"&gt;，
 * 把 text 画成带背景的标签（SelfBackGroundDrawSpanner），属性值可带尾随空格。
 * html 闭合时给每个 ImageSpan 加上点击，回调全部图片地址和被点图片的脚标。
 */
class SelfHtmlTagHandler implements Html.TagHandler {
    private final Context context;
    private SelfOnHtmlImageClickListener onHtmlImageClickListener;
    /**
     * -1 means no textDraw is open; otherwise it holds the output length at the moment the last
     * textDraw opened.
     */
    private int textDrawStart = -1;
    /**
     * Holds the latest textDraw's attributes, with lower-cased names and trimmed values, and is
     * cleared on every opening.
     */
    private final Map<String, String> textDrawAtts = new HashMap<>();

    SelfHtmlTagHandler(Context context, SelfHtmlImgGetter imgGetter) {
        this.context = context;
    }

    public void setOnHtmlImageClick(SelfOnHtmlImageClickListener onHtmlImageClickListener) {
        this.onHtmlImageClickListener = onHtmlImageClickListener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Matched without case, so textDraw and textdraw both work.
        if ("textDraw".equalsIgnoreCase(tag)) {
            handleTextDraw(opening, output, xmlReader);
        } else if (!opening && "html".equalsIgnoreCase(tag)) {
            addImageClicks(output);
        }
    }

    private void handleTextDraw(boolean opening, Editable output, XMLReader xmlReader) {
        if (opening) {
            readAttributes(xmlReader, textDrawAtts);
            // The start is taken before appending, so the span covers exactly the appended text:
            // at length 10 with a 2-character text, the span runs from 10 to 12.
            textDrawStart = output.length();
            String text = attr("text");
            if (!TextUtils.isEmpty(text)) {
                output.append(text);
            }
            return;
        }
        // With no open tag, or nothing appended since it opened (an empty text), there is nothing
        // to span.
        if (textDrawStart < 0 || textDrawStart >= output.length()) {
            return;
        }
        try {
            // drawRes, color and padding are parsed as decimal ints and textSize as a float, so a
            // color given in # form fails to parse and leaves only the text.
            Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(attr("drawRes")));
            SelfBackGroundDrawSpanner spanner = new SelfBackGroundDrawSpanner(drawable,
                    Integer.parseInt(attr("color")), Float.parseFloat(attr("textSize")),
                    Integer.parseInt(attr("padding")), attr("text"));
            output.setSpan(spanner, textDrawStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (NumberFormatException | Resources.NotFoundException | NullPointerException e) {
            // 属性不全或资源不存在时只留下文字
        }
        // Reset even when building the span failed, so a later closing tag without an opening one
        // does nothing.
        textDrawStart = -1;
    }

    /**
     * 属性值（已去掉首尾空格），属性名不分大小写；没有时返回 null
     */
    private String attr(String name) {
        // Lower-casing the key matches how readAttributes stores names, so a lookup for drawRes
        // finds drawres.
        return textDrawAtts.get(name.toLowerCase(Locale.US));
    }

    /**
     * Html.TagHandler 不给属性：从解析器（TagSoup Parser）正在打开的元素里取，名字转小写存入 into。
     */
    private static void readAttributes(XMLReader xmlReader, Map<String, String> into) {
        into.clear();
        try {
            // theNewElement and theAtts are private fields of the TagSoup parser and its element;
            // if either cannot be read, the catch leaves into empty and attr then returns null.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Attributes atts = (Attributes) attsField.get(element);
            for (int i = 0; i < atts.getLength(); i++) {
                into.put(atts.getQName(i).toLowerCase(Locale.US), atts.getValue(i).trim());
            }
        } catch (Exception e) {
            // 取不到属性时标签不显示
        }
    }

    private void addImageClicks(Editable output) {
        // getSpans order fixes the index reported on click; the URL list is built in the same
        // order, so position i names the source of images[i].
        ImageSpan[] images = output.getSpans(0, output.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            // The listener is read at click time, so setting it with setOnHtmlImageClick after
            // parsing still takes effect.
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onHtmlImageClickListener != null) {
                        onHtmlImageClickListener.imageClicked(imageUrls, position);
                    }
                }
            }, output.getSpanStart(images[i]), output.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
