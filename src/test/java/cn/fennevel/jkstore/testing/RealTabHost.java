package cn.fennevel.jkstore.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and puts no tab views into the
 * TabWidget, nor selects the first tab as Android does; this shadow (robolectric.properties) lets
 * the real TabHost run, so the main screen's tabs behave as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** the real TabSpec too, whose indicator the real TabHost reads */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
