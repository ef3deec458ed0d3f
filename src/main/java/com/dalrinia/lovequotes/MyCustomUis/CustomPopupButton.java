/*
 * Draws a circular button as a stroked ring around a filled disc and animates it on touch. A long
 * press runs a press animator from 1 to 0.8, the range of the scale that onDraw multiplies the
 * disc radius by. After a 100 ms delay it also fades the fill toward the highlight color. A click
 * runs the release animator, then either fades the color back if highlight mode is on or applies
 * the fragment's current background path to its quote and advances the background index. The
 * scale, the mode flag and the two animator fields are state shared between these paths and the
 * animator listeners.
 */
package com.dalrinia.lovequotes.MyCustomUis;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import app.callbacks.ImageTarget;
import app.quotes.QuoteFragment;
import com.dalrinia.lovequotes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import holders.HolderWrapper;

import widgets.ScaleAnimatorListener;
import widgets.AnimatorEndListener;
import widgets.ButtonClickListener;
import widgets.ColorAnimatorListener;

public class CustomPopupButton extends View implements View.OnClickListener, View.OnLongClickListener {
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final float innerPadding;
    public ValueAnimator pressAnimator;

    public ButtonClickListener buttonClickListener;
    /**
     * Holds the delayed long-press color task so onClick can cancel it with
     * removeCallbacksAndMessages(null).
     */
    public final Handler handler = new Handler();


    public ValueAnimator releaseAnimator;
    public float scale = 1f;
    /**
     * Set by the delayed long-press task; the next click clears it and fades back instead of
     * changing the background.
     */
    public boolean inColorMode = false;
    public final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public final int fillColor;
    public final int highlightColor;

    /**
     * Registers this view as its own click and long-click listener; the stored listener is used
     * only in onClick, which casts it to HolderWrapper.
     */
    public void setOnButtonClickListener(ButtonClickListener buttonClickListener) {
        setOnClickListener(this);
        setOnLongClickListener(this);


        this.buttonClickListener = buttonClickListener;


    }

    public CustomPopupButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.CustomPopupButton, 0, 0);
            // These attribute fallbacks match the no-attrs branch below: 20 px stroke, 10 px
            // padding, and the same ring, fill and highlight colors.
            int strokeWidth = a.getDimensionPixelSize(R.styleable.CustomPopupButton_cpb_strokeWidth, 20);
            int circleColor = a.getColor(R.styleable.CustomPopupButton_cpb_ringColor, 0xffffffff);
            int fillColor = a.getColor(R.styleable.CustomPopupButton_cpb_fillColor, 0xffff0000);
            innerPadding = a.getDimensionPixelSize(R.styleable.CustomPopupButton_cpb_innerPadding, 10);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setColor(circleColor);
            fillPaint.setColor(fillColor);
            // Read back from the paint so the color fades start and end at the value the paint
            // actually holds.
            this.fillColor = fillPaint.getColor();
            this.highlightColor = a.getColor(R.styleable.CustomPopupButton_cpb_highlightColor, 0xffff0000);
            a.recycle();
        } else {
            strokePaint.setStrokeWidth(20);
            strokePaint.setColor(0xffffffff);
            fillPaint.setColor(0xffff0000);
            fillColor = 0xffff0000;
            highlightColor = 0xffff0000;
            innerPadding = 10;
        }
    }

    public final void animateRelease() {

        // Returns early while either animator reference is non-null, so a release is not started
        // over a press or a release whose reference has not been cleared.
        if (releaseAnimator != null||pressAnimator!=null) return;
        releaseAnimator = ValueAnimator.ofFloat(0.8f, 1f); // Define the scale change
        releaseAnimator.setDuration(150);
        releaseAnimator.setInterpolator(new DecelerateInterpolator());
        releaseAnimator.addUpdateListener(new ScaleAnimatorListener(CustomPopupButton.this, 0));
        releaseAnimator.addListener(new AnimatorEndListener(CustomPopupButton.this,1));

        releaseAnimator.start();
    }

    @Override
    public final void onClick(View view) {
        animateRelease();
        // Drops a pending long-press color task, so a release within 100 ms of the long press
        // never enters highlight mode.
        handler.removeCallbacksAndMessages(null);
        if (inColorMode) {
            inColorMode = false;
            ValueAnimator colorAnimator = ValueAnimator.ofFloat(0f, 1f);
            colorAnimator.setDuration(150);
            colorAnimator.addUpdateListener(new ColorAnimatorListener(CustomPopupButton.this, highlightColor, fillColor));
            colorAnimator.start();
        } else if (buttonClickListener != null) {
            // Precondition: the listener must be a HolderWrapper whose content is a QuoteFragment;
            // any other type throws ClassCastException here.
            HolderWrapper holderWrapper = (HolderWrapper) buttonClickListener;
            QuoteFragment fragment = (QuoteFragment) holderWrapper.content;
            fragment.quote.imagePath = (String) fragment.backgroundPaths.get(fragment.backgroundIndex);
            // The path is saved on the quote for every type, but the image is only loaded for
            // quotes of type 0.
            if (fragment.quote.type == 0) {
                // Load the selected background image
                RequestBuilder request = Glide.with(fragment.requireContext()).asBitmap().encodeQuality(75)
                        .load(fragment.backgroundPaths.get(fragment.backgroundIndex)).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
                request.into(new ImageTarget(8, holderWrapper));
            }
            // Advance to the next background, wrapping around at the end
            if (fragment.backgroundIndex < fragment.backgroundPaths.size() - 1) {
                fragment.backgroundIndex++;
                return;
            }
            if (fragment.backgroundIndex == fragment.backgroundPaths.size() - 1) {
                fragment.backgroundIndex = 0;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The ring radius is pulled in by half the stroke so the stroke fits inside the width;
        // with width 200 and stroke 20 the radius is 90 and the stroke spans 80 to 100. Only the
        // width is used, so a view taller than wide still draws a circle sized by its width.
        canvas.drawCircle(centerX, centerY, centerX - strokePaint.getStrokeWidth() / 2,
                strokePaint);
        // Same example with padding 10: the disc radius is (100 - 20 - 10) = 70 at scale 1 and 56
        // at scale 0.8, leaving a gap inside the ring.
        canvas.drawCircle(centerX, centerY, (centerX -
                        strokePaint.getStrokeWidth() - innerPadding) * scale,
                fillPaint);
    }

    @Override
    public final boolean onLongClick(View view) {
        handler.postDelayed(() -> {
            inColorMode = true;
            ValueAnimator colorAnimator = ValueAnimator.ofFloat(0f, 1f);
            colorAnimator.setDuration(150);
            colorAnimator.addUpdateListener(new ColorAnimatorListener(CustomPopupButton.this, fillColor, highlightColor));
            colorAnimator.start();
        }, 100);
        
        // The delayed color task is posted even when a press animation is already running.
        // Returning false means Android still performs the click when the finger lifts, so onClick
        // follows every long press.
        if (pressAnimator != null) return false;
        pressAnimator = ValueAnimator.ofFloat(1f, 0.8f); // Define the scale change
        pressAnimator.setDuration(150);
        pressAnimator.setInterpolator(new DecelerateInterpolator());
        pressAnimator.addUpdateListener(new ScaleAnimatorListener(CustomPopupButton.this, 1));
        pressAnimator.addListener(new AnimatorEndListener(CustomPopupButton.this, 0));
        pressAnimator.start();
        return false;
    }
}
