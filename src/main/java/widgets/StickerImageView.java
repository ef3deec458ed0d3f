/*
 * Shows one sticker bitmap placed by a Matrix and lets the user move it, pinch-scale it, rotate
 * and scale it, or remove it by touch. setBitmap or setImageResource sets the bitmap, its scale
 * limits and its starting matrix, and must run before touches reach the view. onDraw maps the
 * bitmap's corners through the matrix, draws the border and handles when inEdit is set, and
 * refreshes deleteRect and scaleRect. onTouchEvent hit-tests against those rectangles, so it uses
 * handle positions from the last draw. Flags set on a down or on a second finger's down decide how
 * each move changes the matrix.
 */
package widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalrinia.lovequotes.R;

import app.ui.listeners.StickerHolder;

import app.editor.fragments.StickerListFragment;

public final class StickerImageView extends AppCompatImageView {
    public final Matrix matrix;
    public StickerOperationListener operationListener;
    /**
     * Limits on displayed size relative to the bitmap's own size; setBitmap recomputes them from
     * the screen width, so the constructor values hold only until then.
     */
    public float minScale;
    public float maxScale;
    /**
     * Screen width in pixels from the display metrics. setBitmap uses it for the scale limits and
     * as the side of the square on whose centre the sticker starts.
     */
    public final int viewWidth;
    public Bitmap bitmap;
    /**
     * Half the bitmap's diagonal in bitmap pixels, the reference length for the scale limits while
     * rotating.
     */
    public double diagonal;
    public boolean inEdit;
    public Bitmap deleteIcon;
    public int deleteIconWidth;
    public int deleteIconHeight;
    public Bitmap scaleIcon;
    public int scaleIconWidth;
    public int scaleIconHeight;
    /**
     * Move events check isScaling first, then isRotating, then isMoving, so only the first flag
     * that is set acts.
     */
    public boolean isRotating;
    public boolean isScaling;
    public boolean isMoving;
    /**
     * Finger distance when the second finger went down; pinch scaling compares every later span
     * with it.
     */
    public float initialSpan;
    /**
     * Distance from midPoint to the first finger at the last accepted rotate-and-scale step.
     */
    public float lastSpan;
    public float lastAngle;
    public float lastX;
    public float lastY;
    /**
     * Pivot for scaling and rotation, set by updateMidPoint.
     */
    public final PointF midPoint;
    /**
     * Unscaled bitmap width, the reference for the distance between handles during pinch scaling.
     */
    public float bitmapWidth;
    public final Rect deleteRect;
    public final Rect scaleRect;
    public final Paint borderPaint;

    public StickerImageView(Context context) {
        super(context);

        maxScale = 1.2F;
        minScale = 0.5F;

        inEdit = true;
        isRotating = false;
        isScaling = false;

        matrix = new Matrix();
        midPoint = new PointF();
        bitmapWidth = 0;

        deleteRect = new Rect();
        scaleRect = new Rect();
        borderPaint = new Paint();
        borderPaint.setColor(context.getResources().getColor(R.color.material_blue_grey_800));
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        viewWidth = dm.widthPixels;
    }

    /**
     * Returns the distance between the first two pointers, or 0 unless exactly two are down;
     * callers treat 0 as no usable span.
     */
    public static float calculateSpan(MotionEvent event) {
        if (event.getPointerCount() != 2) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Distance from the first pointer to midPoint.
     */
    public float distanceToMidPoint(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - midPoint.x, event.getY(0) - midPoint.y);
    }

    /**
     * Tests the first pointer against deleteRect grown by 20 pixels on each side, so touches up to
     * 20 pixels outside that handle still count.
     */
    public boolean isTouchInside(MotionEvent event) {
        int t = deleteRect.top - 20;
        int r = deleteRect.right + 20;
        int b = deleteRect.bottom + 20;
        return event.getX(0) >= deleteRect.left - 20 && event.getX(0) <= r && event.getY(0) >= t && event.getY(0) <= b;
    }

    /**
     * Sets midPoint halfway between the first pointer and where the bitmap's top-left corner (0,
     * 0) lands under the matrix; the zero-weighted terms leave only the translation. For a touch
     * at (300, 300) and that corner at (100, 100) the pivot is (200, 200).
     */
    public void updateMidPoint(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        midPoint.set((event.getX(0) + values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0f + values[Matrix.MSKEW_X] * 0f) / 2f,
                (event.getY(0) + values[Matrix.MTRANS_Y] + values[Matrix.MSCALE_Y] * 0f + values[Matrix.MSKEW_Y] * 0f) / 2f);
    }

    /**
     * Angle in degrees, between -180 and 180, of the line from the mapped top-left corner to the
     * first pointer; successive calls give the change in rotation.
     */
    public float getRotationAngle(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        double dy = event.getY(0) - (values[Matrix.MTRANS_Y] + values[Matrix.MSCALE_Y] * 0f + values[Matrix.MSKEW_Y] * 0f);
        double dx = event.getX(0) - (values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0f + values[Matrix.MSKEW_X] * 0f);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            float[] values = new float[9];
            matrix.getValues(values);

            // Each corner is the bitmap point (x, y) mapped as translate + scale * x + skew * y:
            // corner 1 is (0, 0), corner 2 is (0, height), corner 3 is (width, height) and corner
            // 4 is (width, 0).
            float x1 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0f + values[Matrix.MSKEW_X] * 0f;
            float y1 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0f + values[Matrix.MSCALE_Y] * 0f;

            float x2 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0f + values[Matrix.MSKEW_X] * bitmap.getHeight();
            float y2 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0f + values[Matrix.MSCALE_Y] * bitmap.getHeight();

            float x3 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * bitmap.getWidth() + values[Matrix.MSKEW_X] * bitmap.getHeight();
            float y3 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * bitmap.getWidth() + values[Matrix.MSCALE_Y] * bitmap.getHeight();

            float x4 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * bitmap.getWidth() + values[Matrix.MSKEW_X] * 0f;
            float y4 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * bitmap.getWidth() + values[Matrix.MSCALE_Y] * 0f;

            canvas.save();
            canvas.drawBitmap(bitmap, matrix, null);

            // Both handle rectangles are centred on a corner at 75% of the icon size. With a
            // 48-pixel icon the stored width is 36, so the rectangle spans 18 pixels on either
            // side of the corner.
            deleteRect.left = (int) (x3 - deleteIconWidth / 2);
            deleteRect.right = (int) (x3 + deleteIconWidth / 2);
            deleteRect.top = (int) (y3 - deleteIconHeight / 2);
            deleteRect.bottom = (int) (y3 + deleteIconHeight / 2);

            scaleRect.left = (int) (x1 - scaleIconWidth / 2);
            scaleRect.right = (int) (x1 + scaleIconWidth / 2);
            scaleRect.top = (int) (y1 - scaleIconHeight / 2);
            scaleRect.bottom = (int) (y1 + scaleIconHeight / 2);

            if (inEdit) {
                // The four lines run through corners 1, 4, 3 and 2 and back to 1, outlining the
                // sticker even when it is rotated.
                canvas.drawLine(x1, y1 + 0f, x4, y4 + 0f, borderPaint);
                canvas.drawLine(x4 + 0f, y4, x3 + 0f, y3, borderPaint);
                canvas.drawLine(x2, y2 + 0f, x3, y3 + 0f, borderPaint);
                canvas.drawLine(x2 + 0f, y2, x1 + 0f, y1, borderPaint);

                // A touch in scaleRect deletes and one in deleteRect rotates and scales, so each icon
                // is drawn on the handle that does what it shows.
                canvas.drawBitmap(deleteIcon, null, scaleRect, null);
                canvas.drawBitmap(scaleIcon, null, deleteRect, null);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getActionMasked()) {
            // Hit tests run in order: the handle at scaleRect first, then the area near
            // deleteRect, then the sticker body.
            case MotionEvent.ACTION_DOWN:
                int l = scaleRect.left;
                int r = scaleRect.right;
                int t = scaleRect.top;
                int bottom = scaleRect.bottom;

                if (event.getX(0) >= l && event.getX(0) <= r && event.getY(0) >= t && event.getY(0) <= bottom) {
                    if (operationListener != null) {
                        ((StickerListFragment) ((StickerHolder) operationListener).fragment).frameLayout.removeView(this);
                        System.out.println("nnnnnnnnnnnpo01-=");
                    }
                    handled = true;
                }
                else if (!isTouchInside(event)) {
                    float[] values = new float[9];
                    matrix.getValues(values);

                    float x1 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0 + values[Matrix.MSKEW_X] * 0;
                    float y1 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0 + values[Matrix.MSCALE_Y] * 0;

                    float x2 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * 0 + values[Matrix.MSKEW_X] * bitmap.getHeight();
                    float y2 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * 0 + values[Matrix.MSCALE_Y] * bitmap.getHeight();

                    float x3 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * bitmap.getWidth() + values[Matrix.MSKEW_X] * bitmap.getHeight();
                    float y3 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * bitmap.getWidth() + values[Matrix.MSCALE_Y] * bitmap.getHeight();

                    float x4 = values[Matrix.MTRANS_X] + values[Matrix.MSCALE_X] * bitmap.getWidth() + values[Matrix.MSKEW_X] * 0;
                    float y4 = values[Matrix.MTRANS_Y] + values[Matrix.MSKEW_Y] * bitmap.getWidth() + values[Matrix.MSCALE_Y] * 0;

                    // The corners are listed in order around the outline, so edges a to d are
                    // consecutive sides.
                    float[] x = {x1, x4, x3, x2}, y = {y1, y4, y3, y2};

                    float X = event.getX(0), Y = event.getY(0);

                    // a and b are adjacent sides, so a * b is the area while the outline stays a
                    // rectangle under scaling, rotation and translation. For a 100 by 50 sticker
                    // touched at its centre, the four triangles give 1250 + 1250 + 1250 + 1250 =
                    // 5000, which matches; any point outside makes the sum larger. The 0.5
                    // tolerance absorbs rounding.
                    double a = Math.hypot(x[0] - x[1], y[0] - y[1]);
                    double b = Math.hypot(x[1] - x[2], y[1] - y[2]);
                    double c = Math.hypot(x[3] - x[2], y[3] - y[2]);
                    double d = Math.hypot(x[0] - x[3], y[0] - y[3]);

                    double a1 = Math.hypot(X - x[0], Y - y[0]);
                    double b1 = Math.hypot(X - x[1], Y - y[1]);
                    double c1 = Math.hypot(X - x[2], Y - y[2]);
                    double d1 = Math.hypot(X - x[3], Y - y[3]);

                    // Heron's formula gives the area of each triangle formed by the touch point
                    // and one side of the sticker.
                    double s1 = (a + a1 + b1) / 2;
                    double s2 = (b + b1 + c1) / 2;
                    double s3 = (c + c1 + d1) / 2;
                    double s4 = (d + d1 + a1) / 2;

                    double h1 = Math.sqrt(s1 * (s1 - a) * (s1 - a1) * (s1 - b1));
                    double h2 = Math.sqrt(s2 * (s2 - b) * (s2 - b1) * (s2 - c1));
                    double h3 = Math.sqrt(s3 * (s3 - c) * (s3 - c1) * (s3 - d1));
                    double h4 = Math.sqrt(s4 * (s4 - d) * (s4 - d1) * (s4 - a1));

                    // The touch is inside the sticker when the four triangles add up to its area
                    if (Math.abs(a * b - (h1 + h2 + h3 + h4)) < 0.5) {
                        // Only a touch inside the body starts a move; otherwise handled stays
                        // false, the down is not consumed and this sticker does not become
                        // current.
                        isMoving = true;
                        lastX = event.getX(0);
                        lastY = event.getY(0);
                        handled = true;
                    }
                }
                else {
                    // A touch near the rotate-and-scale handle records the starting angle, pivot
                    // and finger distance that each move compares against.
                    isRotating = true;
                    lastAngle = getRotationAngle(event);
                    updateMidPoint(event);
                    lastSpan = distanceToMidPoint(event);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScaling) {
                    float newSpan = calculateSpan(event);
                    float scaleFactor = 1;

                    // A span under 20 pixels, or 0 because there are not exactly two fingers,
                    // leaves the scale unchanged.
                    if (newSpan != 0 && !(newSpan < 20)) {
                        float s = newSpan / initialSpan;
                        // Damps the pinch: the factor moves only 9% of the way from 1 toward the
                        // span ratio, so spreading the fingers from 100 to 200 pixels gives 1.09.
                        // initialSpan is kept from the second finger's down, so each move event
                        // applies this factor again while the fingers stay apart.
                        float S = ((s - 1) * 0.09f) + 1;
                        scaleFactor = S;
                    }

                    // Horizontal distance between the two handle rectangles from the last draw,
                    // used as the current displayed width; v0 is the size after this step relative
                    // to the bitmap's own width.
                    float width = Math.abs(scaleRect.left - deleteRect.left);
                    float v0 = ((scaleFactor * width) / bitmapWidth);
                    float v1 = 1.0f;

                    // Shrinking is allowed only while above minScale and growing only while below
                    // maxScale; otherwise a factor of 1 leaves the matrix as it is.
                    if ((v0 > minScale || scaleFactor >= 1) && (v0 < maxScale || scaleFactor <= 1)) {
                        lastSpan = distanceToMidPoint(event);
                        v1 = scaleFactor;
                    }

                    matrix.postScale(v1, v1, midPoint.x, midPoint.y);
                    invalidate();
                }
                else if (isRotating) {
                    // Rotates about midPoint by an amount derived from the change in finger angle
                    // since the previous move, then stores the new angle.
                    matrix.postRotate((getRotationAngle(event) - lastAngle) * 2f, midPoint.x, midPoint.y);
                    lastAngle = getRotationAngle(event);
                    float newSpan = distanceToMidPoint(event);
                    // The ratio of finger distances since the last accepted step is the scale
                    // factor; the size check divides the finger's distance from midPoint by the
                    // half-diagonal.
                    float v0 = newSpan / lastSpan;
                    float v1 = v0;
                    float scaleFactor = v0;
                    float ms = v0;
                    float mx = distanceToMidPoint(event);
                    if ((mx / diagonal > minScale || ms >= 1) && (mx / diagonal < maxScale || ms <= 1)) {
                        lastSpan = distanceToMidPoint(event);
                    }
                    else {
                        // Outside the limits the scale is held at 1, and the gesture ends unless
                        // the finger is still near the handle.
                        scaleFactor = 1.0f;
                        v1 = 1.0f;
                        if (!isTouchInside(event)) {
                            isRotating = false;
                        }
                    }
                    matrix.postScale(scaleFactor, v1, midPoint.x, midPoint.y);
                    invalidate();
                }
                else if (isMoving) {
                    float currentX = event.getX(0);
                    float currentY = event.getY(0);
                    // Translates by the finger's movement since the previous event.
                    matrix.postTranslate(currentX - lastX, currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                    invalidate();
                }
                handled = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger more than 20 pixels from the first starts pinch scaling around a
                // recomputed midPoint. Any second finger's down stops moving and rotating.
                float newSpan = calculateSpan(event);
                if (newSpan > 20f) {
                    initialSpan = calculateSpan(event);
                    isScaling = true;
                    updateMidPoint(event);
                }
                else {
                    isScaling = false;
                }
                isMoving = false;
                isRotating = false;
                handled = true;
                break;
            // Lifting the last finger ends every gesture.
            case MotionEvent.ACTION_UP:
                isScaling = false;
                isRotating = false;
                isMoving = false;
                handled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                isScaling = false;
                isRotating = false;
                isMoving = false;
                handled = true;
                break;
            default:
                // Other actions, such as a second finger lifting, are consumed without changing
                // any state.
                handled = true;
                break;
        }

        // Each handled event moves edit mode to this sticker: the previous current sticker loses
        // its border and handles, and this one is stored in the fragment and redrawn with them.
        if (handled && operationListener != null) {
            StickerListFragment stickers = (StickerListFragment) ((StickerHolder) operationListener).fragment;
            StickerImageView sticker = stickers.currentSticker;
            if (sticker != null) {
                sticker.setInEdit(false);
            }
            stickers.currentSticker = this;
            setInEdit(true);
        }
        return handled;
    }

    public void setBitmap(Bitmap bitmap) {
        // Starts from an identity matrix, so any earlier move, scale or rotation is discarded.
        matrix.reset();
        this.bitmap = bitmap;
        diagonal = Math.hypot(this.bitmap.getWidth(), this.bitmap.getHeight()) / 2;

        // The limits follow the longer side. minScale lets that side shrink to an eighth of the
        // screen width and maxScale lets it grow to the full width; each is clamped to 1 when the
        // bitmap is already smaller or larger. For a 1080-pixel screen and a 540 by 300 bitmap,
        // viewWidth / 8 is 135, so minScale = 0.25 and maxScale = 2.
        if (this.bitmap.getWidth() >= this.bitmap.getHeight()) {
            if (this.bitmap.getWidth() < (float) (viewWidth / 8)) {
                minScale = 1;
            }
            else {
                minScale = ((float) (viewWidth / 8)) / this.bitmap.getWidth();
            }

            if (this.bitmap.getWidth() > viewWidth) {
                maxScale = 1;
            }
            else {
                maxScale = (float) viewWidth / this.bitmap.getWidth();
            }
        }
        else {
            if (this.bitmap.getHeight() < (float) (viewWidth / 8)) {
                minScale = 1;
            }
            else {
                minScale = ((float) (viewWidth / 8)) / this.bitmap.getHeight();
            }

            if (this.bitmap.getHeight() > viewWidth) {
                maxScale = 1;
            }
            else {
                maxScale = (float) viewWidth / this.bitmap.getHeight();
            }
        }

        scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_ic_scale_white_18dp);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_ic_close_white_18dp);

        // Handles are drawn at 75% of the icons' decoded size.
        deleteIconWidth = (int) (deleteIcon.getWidth() * 0.75f);
        deleteIconHeight = (int) (deleteIcon.getHeight() * 0.75f);
        scaleIconWidth = (int) (scaleIcon.getWidth() * 0.75f);
        scaleIconHeight = (int) (scaleIcon.getHeight() * 0.75f);

        bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();

        // The sticker starts at a quarter of minScale plus maxScale, which is 0.5625 in the
        // example above. It is scaled about the bitmap's centre and then shifted so that centre
        // lies at (viewWidth / 2, viewWidth / 2).
        float initialScale = (minScale + maxScale) / 4;
        int px = this.bitmap.getWidth() / 2;
        int py = bitmapHeight / 2;

        matrix.postScale(initialScale, initialScale, px, py);
        matrix.postTranslate(viewWidth / 2 - px, viewWidth / 2 - py);
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        // Does not call the superclass, so the resource goes only into bitmap and is drawn by
        // onDraw.
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Invalidates so the border and handles appear or disappear at once.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        operationListener = listener;
    }
}
