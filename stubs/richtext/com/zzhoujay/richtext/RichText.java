// Stand-in for RichText (com.zzhoujay.richtext:richtext, not served here): called members only.
// from(html).into(textView) shows the HTML in the TextView through android.text.Html.fromHtml
// (images are not loaded) and links are clickable. Each instance is kept under its TextView's
// Context as tag until clear(); the static clear(tag) clears all instances under that tag.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static final Map<Object, List<RichText>> BY_TAG = new HashMap<>();

    private final Object tag;
    private TextView textView;

    private RichText(Object tag, TextView textView) {
        this.tag = tag;
        this.textView = textView;
    }

    /** Sets up the cache directory (richText under the app's cache directory). */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static Builder from(String source) {
        return new Builder(source);
    }

    /** Stops using the TextView and forgets this instance. */
    public void clear() {
        textView = null;
        synchronized (BY_TAG) {
            List<RichText> list = BY_TAG.get(tag);
            if (list != null) {
                list.remove(this);
                if (list.isEmpty()) {
                    BY_TAG.remove(tag);
                }
            }
        }
    }

    /** Clears every instance kept under the tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BY_TAG) {
            list = BY_TAG.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.textView = null;
            }
        }
    }

    public static class Builder {
        private final String source;

        private Builder(String source) {
            this.source = source;
        }

        @SuppressWarnings("deprecation")
        public RichText into(TextView textView) {
            textView.setText(Html.fromHtml(source == null ? "" : source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            Object tag = textView.getContext();
            RichText richText = new RichText(tag, textView);
            synchronized (BY_TAG) {
                List<RichText> list = BY_TAG.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    BY_TAG.put(tag, list);
                }
                list.add(richText);
            }
            return richText;
        }
    }
}
