package cn.fennevel.jkstore.testing;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * What the tests do as a user on the phone screen they run on (robolectric.properties): a view is
 * tapped only when it is on the screen, after its scrolling parents (a scroll view, a list) have
 * scrolled it there as a user would; a text is looked for by scrolling the screen's lists and scroll
 * views down until it shows.
 */
public final class UserTaps {

    private UserTaps() {
    }

    /** taps the view once it is on screen (scrolled there first); then the main looper runs */
    public static void tap(View view) {
        onScreen(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** the view scrolled onto the screen by its scrolling parents; fails when the user can't see it then */
    public static View onScreen(View view) {
        if (view == null || !view.isShown()) {
            fail((view == null ? "no view" : name(view)) + " is not shown");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.width() == 0 || seen.height() == 0) {
            fail(name(view) + " is off the screen (" + view.getWidth() + "x" + view.getHeight() + " px)");
        }
        return view;
    }

    /** taps the text (the clickable view that holds it), scrolled to as a user finds it */
    public static void tap(View root, String text) {
        View view = scrollTo(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** the shown text view under root whose text is text (trimmed), or null */
    public static TextView find(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the shown TextView under root whose text contains text, or null */
    public static TextView findContaining(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * the text view showing text, on screen: looked for as a user does, scrolling each list and
     * scroll view under root down a screen at a time until it shows; fails when it never does
     */
    public static TextView scrollTo(View root, String text) {
        for (int page = 0; page < 100; page++) {
            TextView found = find(root, text);
            if (found != null) {
                onScreen(found);
                return found;
            }
            if (!scrollDown(root)) {
                break;
            }
            ShadowLooper.idleMainLooper();
        }
        fail("\"" + text + "\" is not shown; the screen shows " + texts(root, new StringBuilder()));
        return null;
    }

    /** the row of the list (scrolled to) that holds text */
    public static View row(RecyclerView list, String text) {
        View view = scrollTo(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** scrolls the lists and scroll views under root down by a screen; false when none could */
    private static boolean scrollDown(View root) {
        if (root == null || !root.isShown()) {
            return false;
        }
        boolean scrolled = false;
        if (root.canScrollVertically(1) && root.getHeight() > 0) {
            if (root instanceof AbsListView) {
                ((AbsListView) root).scrollListBy(root.getHeight() * 3 / 4);
            } else {
                root.scrollBy(0, root.getHeight() * 3 / 4);
            }
            scrolled = true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                scrolled |= scrollDown(((ViewGroup) root).getChildAt(i));
            }
        }
        return scrolled;
    }

    /**
     * time passes on the screen: the main looper runs for that time and the window draws a frame,
     * twice; Robolectric draws no frames by itself, and what slides (a pager turning, a drawer
     * opening) moves on only while it is drawn
     */
    public static void frames(Activity activity, Duration time) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    /** the texts under view, for a failure's message */
    public static StringBuilder texts(View view, StringBuilder all) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            all.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), all);
            }
        }
        return all;
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = String.valueOf(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
