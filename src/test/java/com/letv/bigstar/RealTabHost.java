package com.letv.bigstar;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets tests run the platform's own TabHost: Robolectric's default shadow adds each tab's label to
 * the TabHost itself instead of its TabWidget (and keeps its own TabSpec), so the labels pile up and no tab content is shown.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The platform's own TabSpec, which the platform's TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
