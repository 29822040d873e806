// Stand-in for flexbox-layout's android.support line (com.google.android:flexbox 1.0.0, not served
// here; the served 3.x is androidx): called members only.
package com.google.android.flexbox;

public final class FlexDirection {
    /** Main axis horizontal, starting at the left. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
