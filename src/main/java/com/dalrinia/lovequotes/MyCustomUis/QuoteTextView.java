/*
 * Text view that can draw an outline around its glyphs. The outline is enabled by a strokeColor
 * XML attribute or by setStroke. onDraw then paints the text once in stroke style with the outline
 * color. It restores fill style and the original color for the last pass, so the fill lands on top
 * of the outline.
 */
package com.dalrinia.lovequotes.MyCustomUis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dalrinia.lovequotes.R;

import androidx.appcompat.widget.AppCompatTextView;

public class QuoteTextView extends AppCompatTextView {


    public float strokeWidth;
    public Integer strokeColor;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public QuoteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            final TypedArray typedArrayAttributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.QuoteTextView);
            // Stroke attributes are read only when a stroke color is set. Otherwise
            // strokeColor stays null and no outline is drawn.
            if (typedArrayAttributes.hasValue(R.styleable.QuoteTextView_strokeColor)) {
                // Defaults apply only to sibling attributes left unset: 1 px width, black, miter
                // 10, join index 0 (miter).
                final float strokeWidth = typedArrayAttributes.getDimensionPixelSize(R.styleable.QuoteTextView_strokeWidth, 1);
                final int strokeColor = typedArrayAttributes.getColor(R.styleable.QuoteTextView_strokeColor, Color.BLACK);
                final float strokeMiter = typedArrayAttributes.getDimensionPixelSize(R.styleable.QuoteTextView_strokeMiter, 10);
                final Paint.Join strokeJoin = getJoiner(typedArrayAttributes.getInt(R.styleable.QuoteTextView_strokeJoinStyle, 0));
                this.strokeWidth = strokeWidth;
                this.strokeColor = strokeColor;
                this.strokeJoin = strokeJoin;
                this.strokeMiter = strokeMiter;
            }
        }
    }

    /**
     * Maps the join-style attribute index 0, 1, 2 to MITER, BEVEL, ROUND; any other value yields
     * null.
     */
    private Paint.Join getJoiner(int i) {
        switch (i) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.BEVEL;
            case 2:
                return Paint.Join.ROUND;
        }
        return null;
    }

    public void setBgColor(int i) {

    }

    public void setDrawBackground(boolean b) {

    }

    public Integer getStrokeColor() {
        return strokeColor;
    }

    public Paint.Join getStrokeJoin() {
        return strokeJoin;
    }

    public float getStrokeMiter() {
        return strokeMiter;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Always uses a round join and miter 10 whatever was set from XML, and invalidates so the
     * outline shows on the next draw.
     */
    public final void setStroke(float width, int color) {
        Paint.Join join = Paint.Join.ROUND;
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = 10.0F;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint paint;
        int textColor;
        // Saved before setTextColor switches to the outline color, so the final fill pass uses the
        // view's own color again.
        textColor = getCurrentTextColor();
        if (strokeColor != null) {
            paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            // Resetting the style keeps later draws with this paint, which getPaint returns from
            // the view, from staying in stroke mode.
            paint.setStyle(Paint.Style.FILL);
        }
        setTextColor(textColor);

        super.onDraw(canvas);
    }

}
