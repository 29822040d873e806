/*
 * Supplies drawables for img tags while Html.fromHtml builds the text. Each call returns an empty
 * URLDrawable at once and starts a Glide load for the source. When the image arrives, it is stored
 * in the placeholder and both get the image's intrinsic bounds. The TextView's text is then set
 * again, so the layout picks up the new size and redraws.
 */
package cn.fennevel.jkstore.util.htmlParse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class HtmlImgGetter implements Html.ImageGetter {

    private TextView textView;
    private Context context;

    public HtmlImgGetter(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Final so the anonymous target can reach it. This object stays inside the built text, so
        // filling it later updates the already-parsed span.
        final URLDrawable urlDrawable = new URLDrawable();
        RequestOptions requestOptions = new RequestOptions().fitCenter();

            // The width is the TextView's current width; before layout (0) the original size is
            // asked for. Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the height is not constrained.
            Glide.with(textView).load(source).apply(requestOptions).into(new SimpleTarget<Drawable>(textView.getWidth() > 0 ? textView.getWidth() : Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    urlDrawable.bitmap = resource;
                    // The image span sizes itself from the placeholder's bounds, so the
                    // placeholder gets the image's intrinsic size as well as the image itself.
                    urlDrawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    //这个地方设置这个 textView.getText() 是部分机型，需要重新设置文字才会出现图片的。
                    //具体做法就是1,设置span, 2.然后重新设置这个 textView.setText()
                    textView.setText(textView.getText());

                }
            });

            // Returned before the load finishes, with empty bounds, so the image takes no room
            // until onResourceReady runs.
            return urlDrawable;


    }

    /**
     * 继承自 BitmapDrawable 需要重写draw方法,用于图片更新时的重绘
     */
    public class URLDrawable extends BitmapDrawable {

        /**
         * Set only by the Glide callback, and null until the image has loaded.
         */
        public Drawable bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws the base BitmapDrawable, then the loaded image on top once it exists.
            super.draw(canvas);
            if (bitmap != null) {
                bitmap.draw(canvas);
            }
        }
    }
}
