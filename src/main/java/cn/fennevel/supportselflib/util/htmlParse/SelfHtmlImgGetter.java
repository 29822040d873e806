/*
 * Loads <img> sources for Html.fromHtml with Glide. Each image gets an empty URLDrawable at once,
 * and that drawable is filled in when the download finishes. The TextView is then made to lay its
 * text out again so the new image size shows.
 */
package cn.fennevel.supportselflib.util.htmlParse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

class SelfHtmlImgGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;

    public SelfHtmlImgGetter(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * Returns an empty placeholder at once. Glide fills it in later, at the TextView's current
     * width (the image's original width if the TextView is not laid out yet) and the image's
     * original height.
     */
    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        RequestOptions requestOptions = new RequestOptions().fitCenter();
        // Glide.with(textView) ties the request to the view, so it is cleared if the view's
        // lifecycle ends first.
        Glide.with(textView)
                .load(source)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>(textView.getWidth() > 0 ? textView.getWidth() : Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        urlDrawable.bitmap = resource;
                        // Sizing the placeholder makes the layout reserve space for the image;
                        // until then it has no size.
                        urlDrawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        // Setting the same text again makes the TextView lay out and redraw with
                        // the new bounds.
                        textView.setText(textView.getText());
                    }
                });
        return urlDrawable;
    }

    /**
     * The placeholder handed to Html; the loaded image is drawn after the base drawable once
     * bitmap is set.
     */
    public class URLDrawable extends BitmapDrawable {
        public Drawable bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                bitmap.draw(canvas);
            }
        }
    }
}
