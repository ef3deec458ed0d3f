/*
 * Keeps the ViewPager2 it acts on, fixed at construction, for subclasses to use.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Accessibility actions of a ViewPager2.
 */
public class PagerCallback {
    public final ViewPager2 pager;

    public PagerCallback(ViewPager2 pager) {
        this.pager = pager;
    }
}
