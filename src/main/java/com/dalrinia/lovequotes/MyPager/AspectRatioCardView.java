/*
 * Card view that keeps its height tied to its width. It measures as usual, then measures again
 * with both sides exact, and stores the new height in its layout params.
 */
package com.dalrinia.lovequotes.MyPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public class AspectRatioCardView extends CardView {
    public AspectRatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is always 1.6 times the measured width
        int measuredHeight = (int) (getMeasuredWidth() * 1.6f);
        // Both specs are EXACTLY, so a 500 px width gives an 800 px card.
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = measuredHeight;
        setLayoutParams(layoutParams);
    }
}
