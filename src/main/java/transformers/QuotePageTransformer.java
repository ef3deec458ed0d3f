/*
 * Fades each pager page and shrinks it uniformly by its distance from the centre.
 */
package transformers;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Quote pages shrink and fade as they slide away from the centre.
 */
public final class QuotePageTransformer implements ViewPager.PageTransformer {
    public QuotePageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // position is -1 for the page to the left, 0 for the centre and 1 for the right.
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleX(1f - offset * 0.1f);
        page.setScaleY(1f - offset * 0.1f);
    }
}
