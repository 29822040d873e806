// Stand-in for flexbox-layout's android.support line (com.google.android:flexbox 1.0.0, not served
// here; the served 3.x is androidx): called members only.
package com.google.android.flexbox;

public final class JustifyContent {
    /** Items packed at the start of each line. */
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
