/*
 * Shows a bitmap-effect panel for an image view. onCreateView takes the bitmap from imageView's
 * drawable, keeps a mutable working copy, and wires six option images and an intensity seek bar. A
 * click on an option resets the bar to 25 and highlights the option through animateSelection. It
 * then replaces the image with the output of applyFilter, called with a flag mapped from that
 * option. applyFilter builds the result from two regions, either of which may be blurred by blur()
 * through RenderScript, and leaves those regions in firstRect and secondRect. onCreateView must
 * run before any click, because it fills the view fields and the context that blur() needs.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class FilterFragment extends BaseEditorFragment implements View.OnClickListener {
    /**
     * Target scale that animateSelection gives the chosen option; the no-argument constructor sets
     * it to 1.0.
     */
    public float normalScale;
    /**
     * Smaller scale paired with normalScale; the no-argument constructor sets it to 0.9.
     */
    public float pressedScale;
    public FragmentActivity activity;
    /**
     * Assigned in onCreateView and passed by blur() to RenderScript.create, so blur() can only run
     * after the view has been created.
     */
    public Context context;
    public CardView cardView;
    /**
     * Read in onCreateView as the source bitmap and written by onClick with each filtered result.
     * Nothing in this class assigns it, so it has to be set before the view is created; if it is
     * null, originalBitmap and workingBitmap stay null and option clicks only move the highlight.
     */
    public ImageView imageView;
    /**
     * Mutable copy of originalBitmap made once in onCreateView. Every filter starts from this same
     * copy, so picking options one after another never stacks effects.
     */
    public Bitmap workingBitmap;
    public Bitmap originalBitmap;
    /**
     * Both rects are overwritten by each applyFilter call and describe only the most recent
     * composition.
     */
    public Rect firstRect;
    public Rect secondRect;
    /**
     * Handed, together with the cardView field, to the BlurView set up in onCreateView.
     */
    public RenderScriptBlur blurSource;
    public SeekBar seekBar;
    public TextView progressText;
    public ImageView filterOption1, filterOption2, filterOption3, filterOption4, filterOption5, filterOption6;

    /**
     * Only this constructor sets the two scales; a fragment made with the other constructor keeps
     * both at 0f.
     */
    public FilterFragment() {
        normalScale = 1.0f;
        pressedScale = 0.9f;
    }

    /**
     * The argument is ignored and no field is set, so normalScale and pressedScale stay at 0f, the
     * value animateSelection then passes as the target scale.
     */
    public FilterFragment(int i) {
    }

    // Draws a blurred part and a sharp part of the bitmap side by side, split according to the flag.
    public final Bitmap applyFilter(Bitmap originalBitmap, int flag) {
        // Layer that flags 1, 2, 4 and 9 draw or blur; flags 6 and 8 draw this layer sharp and
        // blur originalBitmap for the other region instead.
        Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        // getConfig returns null when the bitmap's format is not one of the public configs, so the
        // result falls back to ARGB_8888 in that case.
        Bitmap.Config config = originalBitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // Blank target the same size as the input. A flag not handled below, for example 3 or 5,
        // gets this bitmap back with nothing drawn on it.
        Bitmap resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), config);
        Canvas canvas1 = new Canvas(resultBitmap);

        Paint paint = new Paint();
        ColorMatrix colorMatrix1 = new ColorMatrix();
        colorMatrix1.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix1);
        paint.setColorFilter(filter);

        // The flag picks the split. For a 200 x 100 bitmap, 2 blurs the left columns 0..100 and
        // keeps 100..200 sharp, and 6 is the mirror of that. 4 blurs the top rows 0..50 and keeps
        // 50..100 sharp, and 8 is the mirror. Integer halving leaves no gap: a width of 201 gives
        // 0..100 and 100..201.
        switch (flag) {
            case 1:
                firstRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
                // Left and right edges are both the width, so this rect is empty and the whole
                // result is the unblurred filteredBitmap.
                secondRect = new Rect(originalBitmap.getWidth(), 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                canvas1.drawBitmap(filteredBitmap, firstRect, firstRect, null);
                canvas1.drawBitmap(originalBitmap, secondRect, secondRect, null);
                break;
            case 2:
                firstRect = new Rect(0, 0, originalBitmap.getWidth() / 2, originalBitmap.getHeight());
                secondRect = new Rect(originalBitmap.getWidth() / 2, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                // Radius 18 lies inside blur's accepted range, so it is used unchanged here and in
                // the other branches.
                Bitmap blurBitMap = blur(filteredBitmap, 18f);
                canvas1.drawBitmap(blurBitMap, firstRect, firstRect, null);
                canvas1.drawBitmap(originalBitmap, secondRect, secondRect, null);
                break;
            case 4:
                firstRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2);
                secondRect = new Rect(0, originalBitmap.getHeight() / 2, originalBitmap.getWidth(), originalBitmap.getHeight());

                Bitmap blurredTop = blur(filteredBitmap, 18f);
                canvas1.drawBitmap(blurredTop, firstRect, firstRect, null);
                canvas1.drawBitmap(originalBitmap, secondRect, secondRect, null);
                break;
            case 6:
                firstRect = new Rect(0, 0, originalBitmap.getWidth() / 2, originalBitmap.getHeight());
                secondRect = new Rect(originalBitmap.getWidth() / 2, 0, originalBitmap.getWidth(), originalBitmap.getHeight());

                Bitmap blurredRight = blur(originalBitmap, 18f);
                canvas1.drawBitmap(filteredBitmap, firstRect, firstRect, null);
                canvas1.drawBitmap(blurredRight, secondRect, secondRect, null);
                break;
            case 8:
                firstRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight() / 2);
                secondRect = new Rect(0, originalBitmap.getHeight() / 2, originalBitmap.getWidth(), originalBitmap.getHeight());

                Bitmap blurredBitmap = blur(originalBitmap, 18f);
                canvas1.drawBitmap(filteredBitmap, firstRect, firstRect, null);
                canvas1.drawBitmap(blurredBitmap, secondRect, secondRect, null);
                break;
            case 9:
                firstRect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
                // Top and bottom are both the height, so this rect is empty and the whole image
                // comes out blurred.
                secondRect = new Rect(0, originalBitmap.getHeight(), originalBitmap.getWidth(), originalBitmap.getHeight());

                Bitmap blurImageBitmap = blur(filteredBitmap, 18f);
                canvas1.drawBitmap(blurImageBitmap, firstRect, firstRect, null);
                canvas1.drawBitmap(originalBitmap, secondRect, secondRect, null);
                break;
        }
        return resultBitmap;
    }

    // The radius is kept within the range ScriptIntrinsicBlur accepts.
    public final Bitmap blur(Bitmap originalBitmap, float radius) {
        RenderScript rs;
        // Values at or below zero become 0.1 and values above 25 become 25. For example, -3 gives
        // 0.1, 18 stays 18 and 40 gives 25.
        float mRadius = (radius <= 0) ? 0.1f : ((radius > 25) ? 25 : radius);
        // A new RenderScript context is created on each call and destroyed at the end, so nothing
        // carries over between calls. The context field must already be set.
        rs = RenderScript.create(context);
        // The output is ARGB_8888 whatever the input config, matching the four 8-bit channels of
        // the U8_4 element the blur script is created with.
        Bitmap outputBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Allocation tmpIn = Allocation.createFromBitmap(rs, originalBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.setRadius(mRadius);
        // forEach writes the blurred pixels into tmpOut, and copyTo moves them into outputBitmap.
        // The copy must happen before rs.destroy releases the RenderScript context the allocations
        // belong to.
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }


    /**
     * Dims the options to half opacity except the chosen one (1 to 6), which stays opaque and is
     * animated to normalScale with a duration argument of 30. When that animation ends, a
     * SelectorAnimator receives the zero-based index, so option 4 passes 3. Values outside 1 to 6
     * change nothing.
     */
    public final void animateSelection(final int selectedOption) {

        switch (selectedOption) {
            case 1:
                filterOption1.setAlpha(1f);
                filterOption2.setAlpha(0.5f);
                filterOption3.setAlpha(0.5f);
                filterOption4.setAlpha(0.5f);
                filterOption5.setAlpha(0.5f);
                filterOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(filterOption1, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 0));
                break;
            case 2:
                filterOption1.setAlpha(0.5f);
                filterOption2.setAlpha(1f);
                filterOption3.setAlpha(0.5f);
                filterOption4.setAlpha(0.5f);
                filterOption5.setAlpha(0.5f);
                filterOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(filterOption2, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 1));

                break;
            case 3:
                filterOption1.setAlpha(0.5f);
                filterOption2.setAlpha(0.5f);
                filterOption3.setAlpha(1f);
                filterOption4.setAlpha(0.5f);
                filterOption5.setAlpha(0.5f);
                filterOption6.setAlpha(0.5f);
                animation.animatable.AnimationHelper.animateScale(filterOption3, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 2));

                break;
            case 4:
                filterOption1.setAlpha(0.5f);
                filterOption2.setAlpha(0.5f);
                filterOption3.setAlpha(0.5f);
                filterOption4.setAlpha(1f);
                filterOption5.setAlpha(0.5f);
                filterOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(filterOption4, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 3));
                break;
            case 5:
                filterOption1.setAlpha(0.5f);
                filterOption2.setAlpha(0.5f);
                filterOption3.setAlpha(0.5f);
                filterOption4.setAlpha(0.5f);
                filterOption5.setAlpha(1f);
                filterOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(filterOption5, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 4));
                break;
            case 6:
                filterOption1.setAlpha(0.5f);
                filterOption2.setAlpha(0.5f);
                filterOption3.setAlpha(0.5f);
                filterOption4.setAlpha(0.5f);
                filterOption5.setAlpha(0.5f);
                filterOption6.setAlpha(1f);


                animation.animatable.AnimationHelper.animateScale(filterOption6, normalScale, normalScale, 30).withEndAction(new SelectorAnimator(this, 5));
                break;
        }
    }

    /**
     * Inflates the panel and captures state for later clicks. If imageView has a drawable, that
     * drawable must be a BitmapDrawable, or the cast below throws ClassCastException.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_fragment, container, false);

        // requireActivity and requireContext throw IllegalStateException when the fragment is not
        // attached, so these stores happen only for an attached fragment.
        activity = requireActivity();
        context = requireContext();

        if (imageView != null && imageView.getDrawable() != null) {
            originalBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        }
        if (getActivity() != null) {


            CardView cardView = view.findViewById(R.id.cardView);
            cardView.setOnClickListener(new CardClickListener());

            if (originalBitmap != null) {
                // copy with mutable set to true returns a separate bitmap, so filtering never
                // writes into the drawable's own bitmap.
                workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            }
            seekBar = view.findViewById(R.id.intensitySeekBar);
            progressText = view.findViewById(R.id.intensityValue);

            filterOption1 = view.findViewById(R.id.option1);
            filterOption2 = view.findViewById(R.id.option2);
            filterOption3 = view.findViewById(R.id.option3);
            filterOption4 = view.findViewById(R.id.option4);
            filterOption5 = view.findViewById(R.id.option5);
            filterOption6 = view.findViewById(R.id.option6);

            filterOption1.setOnClickListener(this);
            filterOption2.setOnClickListener(this);
            filterOption3.setOnClickListener(this);
            filterOption4.setOnClickListener(this);
            filterOption5.setOnClickListener(this);
            filterOption6.setOnClickListener(this);

            // Intensity range is 0 to 25, the same upper bound that blur() clamps radii to.
            seekBar.setMax(25);
            final View decorView = activity.getWindow().getDecorView();

            BlurView blurView = view.findViewById(R.id.blurViewLinearLayout);
            Drawable windowBackground = decorView.getBackground();

            // The returned builder clears frames with the window background, does not refresh on
            // its own, and uses radius 3.
            BlurBuilder blurBuilder = blurView.a(this.cardView, blurSource);
            blurBuilder.frameClearDrawable = windowBackground;
            blurBuilder.setBlurAutoUpdate(false);
            blurBuilder.blurRadius = 3f;

            // Shows the starting progress before the listener is attached, so this text is the
            // only display until the bar moves.
            progressText.setText(String.valueOf(seekBar.getProgress()));

            seekBar.setOnSeekBarChangeListener(new ProgressListener(this, 0));
        }
        return view;
    }


    /**
     * Every click first sets the bar to 25; if that changes the value, the listener from
     * onCreateView is notified of a change that did not come from the user. The option then maps
     * to a flag: 1 to 1, 2 to 9, 3 to 4, 4 to 2, 5 to 8 and 6 to 6. So option 3 gives a blurred
     * top over a sharp bottom.
     */
    @Override
    public final void onClick(View view) {
        seekBar.setProgress(25);
        if (view.getId() == R.id.option1) {
            animateSelection(1);
            // With no captured bitmap, only the highlight changes.
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 1));
            }
        }else if (view.getId() == R.id.option2) {
            animateSelection(2);
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 9));
            }
        }else if (view.getId() == R.id.option3) {
            animateSelection(3);
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 4));
            }
        }else if (view.getId() == R.id.option4) {
            animateSelection(4);
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 2));
            }
        }else if (view.getId() == R.id.option5) {
            animateSelection(5);
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 8));
            }
        }else if (view.getId() == R.id.option6) {
            animateSelection(6);
            if (workingBitmap != null) {
                imageView.setImageBitmap(applyFilter(workingBitmap, 6));
            }
        }
    }
}
