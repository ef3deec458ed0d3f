/*
 * Builds an image-effects panel where three sliders and six buttons both change what previewImage
 * shows. Each slider writes its own ColorMatrix into brightnessMatrix, contrastMatrix or
 * saturationMatrix and then tints the preview through combinedFilter, so the three adjustments
 * stack instead of replacing each other; the sliders never touch pixels, they only set a color
 * filter. Each button instead renders a new bitmap: onClick highlights the button through
 * selectFilter, asks applyFilter for a half-greyed version of sourceBitmap, and puts that bitmap
 * in the preview, where the slider tint still applies because it lives on the ImageView. Both
 * paths need sourceBitmap, which onCreateView copies from the preview's drawable; while it is
 * null, sliders and buttons leave the preview as it is.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import animation.animatable.AnimationHelper;
import blur.BlurBuilder;

public class EffectFragment extends BaseEditorFragment implements View.OnClickListener {

    /**
     * Shared by all three sliders, so it shows the value of whichever slider moved last; it starts
     * out showing brightness.
     */
    public TextView progressLabel;
    /**
     * Source of sourceBitmap in onCreateView, and target of both the slider color filters and the
     * button bitmaps.
     */
    public ImageView previewImage;
    /**
     * Brightness and saturation run 0 to 200 starting at 100, contrast 0 to 20 starting at 10;
     * each start value is the neutral setting.
     */
    public SeekBar brightnessSeek, contrastSeek, saturationSeek;
    public CardView cardView;
    public View contentView;
    public RenderScriptBlur blurSource;
    /**
     * Set in onCreateView only when the fragment has a host activity.
     */
    public Context context;
    public FragmentActivity activity;
    /**
     * Holds the last filter built by the brightness or saturation slider, while filterCacheB holds
     * the contrast slider's; each was the preview's filter when stored.
     */
    public ColorMatrixColorFilter filterCacheA;
    public ColorMatrixColorFilter filterCacheB;
    /** The last matrix of each slider; combinedFilter applies all three together. */
    public ColorMatrix brightnessMatrix = new ColorMatrix(), contrastMatrix = new ColorMatrix(), saturationMatrix = new ColorMatrix();

    /**
     * Set in onCreateView; selectFilter gives one of them full alpha and the rest 0.5.
     */
    public ImageView filterButton1, filterButton2, filterButton3, filterButton4, filterButton5, filterButton6;
    /**
     * filteredBitmap is the last applyFilter result, null when there was no source; sourceBitmap
     * is the mutable copy the buttons draw from and whose presence the sliders require.
     */
    public Bitmap filteredBitmap, sourceBitmap;
    /**
     * Target scale for the chosen button's animation in selectFilter.
     */
    public float selectedScale;
    public float unselectedScale;

    /**
     * The two halves drawn by the most recent applyFilter call; each call replaces both.
     */
    public Rect firstRect;
    public Rect secondRect;

    /**
     * Sets the scales that selectFilter reads.
     */
    public EffectFragment() {
        selectedScale = 1.0f;
        unselectedScale = 0.9f;
    }

    /**
     * Does nothing with i and leaves selectedScale and unselectedScale at Java's default of 0f.
     */
    public EffectFragment(int i) {}

    /**
     * Finds the views, copies the preview's picture, sets up the blur and wires every slider and
     * button. Order matters in one place: the sliders get their start progress before their
     * listeners are attached, so setup applies no filter.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        // With no host activity the inflated layout is returned unwired: no listeners, no
        // sourceBitmap, no blur setup.
        if (getActivity() != null){

            activity = requireActivity();
            context = requireContext();

            ((CardView) view.findViewById(R.id.editor_tools_picker_options_card_view)).setOnClickListener(new CardClickListener());


            // sourceBitmap keeps its previous value when the preview has no drawable; the drawable
            // must be a BitmapDrawable, or the cast throws ClassCastException.
            if (previewImage.getDrawable()!= null) {
                Bitmap original = ((BitmapDrawable) previewImage.getDrawable()).getBitmap();
                ((MainActivity) activity).getClass();
                // copy with true gives a separate, mutable bitmap, so the original pixels survive
                // after onClick replaces the preview's bitmap.
                sourceBitmap = original == null ? null : original.copy(original.getConfig(), true);
            }

            brightnessSeek = view.findViewById(R.id.brightness);
            contrastSeek = view.findViewById(R.id.contrast);
            saturationSeek = view.findViewById(R.id.saturation);
            progressLabel = view.findViewById(R.id.tv_progress_value);
            TextView brightnessLabel = view.findViewById(R.id.brightness_text);
            TextView contrastLabel = view.findViewById(R.id.contrast_text);

            filterButton1 = view.findViewById(R.id.imageButton1);
            filterButton2 = view.findViewById(R.id.imageButton2);
            filterButton3 = view.findViewById(R.id.imageButton3);
            filterButton4 = view.findViewById(R.id.imageButton4);
            filterButton5 = view.findViewById(R.id.imageButton5);
            filterButton6 = view.findViewById(R.id.imageButton6);

            // This fragment is the one listener for all six buttons; onClick tells them apart by
            // view id.
            filterButton1.setOnClickListener(this);
            filterButton2.setOnClickListener(this);
            filterButton3.setOnClickListener(this);
            filterButton4.setOnClickListener(this);
            filterButton5.setOnClickListener(this);
            filterButton6.setOnClickListener(this);

            // The decor view's background is handed to the blur builder as its frameClearDrawable.
            View rootView = requireActivity().getWindow().getDecorView();

            Drawable windowBackground = rootView.getBackground();

            BlurView blurView = view.findViewById(R.id.blurView2);

            // cardView and blurSource are used as they stand, because this method never assigns
            // them.
            BlurBuilder blurBuilder = blurView.a(cardView, blurSource);
            blurBuilder.frameClearDrawable = windowBackground;
            blurBuilder.setBlurAutoUpdate(false);
            blurBuilder.blurRadius = 3f;

            // These setProgress calls run before any listener is attached, so they only place the
            // thumbs and apply no filter.
            brightnessSeek.setMax(200);
            brightnessSeek.setProgress(100);

            contrastSeek.setMax(20);
            contrastSeek.setProgress(10);

            saturationSeek.setMax(200);
            saturationSeek.setProgress(100);

            // The shared label starts at the brightness value, 100.
            progressLabel.setText(String.valueOf(brightnessSeek.getProgress()));

            brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Without a source picture the thumb moves but nothing updates, not even the
                    // label.
                    if (sourceBitmap != null){
                        // ColorMatrix for brightness (values from -1 to 1, 0 is neutral)
                        float brightnessValue = (i - 100) / 100f;
                        // Progress 150 gives 0.5 and a multiplier of 1.5; progress 0 gives a
                        // multiplier of 0, turning R, G and B black while the alpha row keeps its
                        // 1.
                        float multiplier = 1f + brightnessValue;
                        android.graphics.ColorMatrix colorMatrix = new android.graphics.ColorMatrix(new float[]{
                                multiplier, 0, 0, 0, 0,
                                0, multiplier, 0, 0, 0,
                                0, 0, multiplier, 0, 0,
                                0, 0, 0, 1, 0
                        });

                        progressLabel.setText(String.valueOf(i));

                        // Apply ColorFilter
                        brightnessMatrix = colorMatrix;
                        // Rebuilt from all three stored matrices, so the current contrast and
                        // saturation stay applied while brightness changes.
                        filterCacheA = combinedFilter();
                        previewImage.setColorFilter(filterCacheA);

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }
            });

            contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (sourceBitmap != null){
                        // ColorMatrix for contrast
                        float contrastValue = (i - 10) / 100f;
                        float scale = contrastValue + 1f;
                        // The offset keeps mid-grey fixed: at progress 20, scale is 1.1 and
                        // translate is -12.75, so 127.5 maps to 140.25 - 12.75 = 127.5 while
                        // darker and lighter values move apart.
                        float translate = (-.5f * scale + .5f) * 255f;

                        android.graphics.ColorMatrix colorMatrix = new android.graphics.ColorMatrix(new float[]{
                                scale, 0, 0, 0, translate,
                                0, scale, 0, 0, translate,
                                0, 0, scale, 0, translate,
                                0, 0, 0, 1, 0
                        });

                        progressLabel.setText(String.valueOf(i));

                        // Apply ColorFilter
                        contrastMatrix = colorMatrix;
                        // Stored in filterCacheB while the other sliders use filterCacheA; the
                        // preview receives the same kind of combined filter either way.
                        filterCacheB = combinedFilter();
                        previewImage.setColorFilter(filterCacheB);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }
            });

            saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (sourceBitmap != null) {
                        // ColorMatrix for saturation
                        float saturationValue = (i - 100) / 100f;
                        android.graphics.ColorMatrix colorMatrix = new android.graphics.ColorMatrix();
                        colorMatrix.setSaturation(saturationValue + 1f);

                        progressLabel.setText(String.valueOf(i));

                        // Apply ColorFilter

                        saturationMatrix = colorMatrix;
                        filterCacheA = combinedFilter();
                        previewImage.setColorFilter(filterCacheA);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // TODO document why this method is empty
                }
            });
        }
        return view;
    }

    /** Brightness, then contrast, then saturation, so no slider undoes another's change. */
    public final ColorMatrixColorFilter combinedFilter() {
        // Copies brightnessMatrix first, because postConcat changes the matrix it is called on and
        // the stored brightness matrix must stay as its slider left it.
        ColorMatrix combined = new ColorMatrix(brightnessMatrix);
        // Each postConcat applies the next matrix to the previous result; a slider never moved
        // still holds the identity matrix its field started with, so it adds nothing.
        combined.postConcat(contrastMatrix);
        combined.postConcat(saturationMatrix);
        return new ColorMatrixColorFilter(combined);
    }

    /**
     * Draws sourceBitmap into a new bitmap of equal size in two halves, greying none, one or both
     * of them. Without a sourceBitmap (the card has no picture) there is nothing to draw: null.
     */
    public final Bitmap applyFilter(Bitmap sourceBitmap, int dominant) {
        if (sourceBitmap == null) return null;
        // sourceCopy feeds the first half and sourceBitmap the second; both read the same picture.
        Bitmap sourceCopy = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        Bitmap.Config config;
        // getConfig can report null for a bitmap whose format it cannot name; ARGB_8888 is the
        // fallback, so createBitmap below always gets a config.
        if (sourceBitmap.getConfig() != null){
            config = sourceBitmap.getConfig();
        }else {
            config = Bitmap.Config.ARGB_8888;
        }

        // Starts with nothing drawn; any area no case draws stays that way in the result.
        Bitmap newBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), config);

        Canvas canvas = new Canvas(newBitmap);

        Paint blackPaint = new Paint();

        // Saturation 0 collapses every pixel to grey, so blackPaint greys rather than blackens.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        blackPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // dominant picks the split and which half is greyed: 1 left and right both plain, 2 left
        // grey, 6 right grey, 4 top grey, 8 bottom grey, 9 top and bottom grey, so the whole
        // picture. Other values, such as 3, draw nothing and return a blank bitmap of the source's
        // size.
        switch (dominant) {
            case 1:
                // Integer halving gives an odd width's extra column to the second half: width 101
                // splits into 0 to 50 and 50 to 101, and since Rect's right edge is exclusive the
                // halves meet without overlap.
                firstRect = new Rect(0,0,sourceBitmap.getWidth()/2, sourceBitmap.getHeight());
                secondRect = new Rect(sourceBitmap.getWidth()/2,0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                // The same rect is source and destination, so each half lands where it came from
                // at its original size.
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, null);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, null);
                break;
            case 2:
                firstRect = new Rect(0,0,sourceBitmap.getWidth()/2, sourceBitmap.getHeight());
                secondRect = new Rect(sourceBitmap.getWidth()/2,0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, blackPaint);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, null);
                break;
            case 4:
                firstRect = new Rect(0,0,sourceBitmap.getWidth(), sourceBitmap.getHeight()/2);
                secondRect = new Rect(0,sourceBitmap.getHeight()/2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, blackPaint);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, null);
                break;
            case 6:
                firstRect = new Rect(0,0,sourceBitmap.getWidth()/2, sourceBitmap.getHeight());
                secondRect = new Rect(sourceBitmap.getWidth()/2,0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, null);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, blackPaint);
                break;
            case 8:
                firstRect = new Rect(0,0,sourceBitmap.getWidth(), sourceBitmap.getHeight()/2);
                secondRect = new Rect(0,sourceBitmap.getHeight()/2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, null);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, blackPaint);
                break;
            case 9:
                firstRect = new Rect(0,0,sourceBitmap.getWidth(), sourceBitmap.getHeight()/2);
                secondRect = new Rect(0,sourceBitmap.getHeight()/2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, firstRect, firstRect, blackPaint);
                canvas.drawBitmap(sourceBitmap, secondRect, secondRect, blackPaint);
                break;
        }


        return newBitmap;
    }

    /**
     * Highlights button i by alpha and animation; a value outside 1 to 6 changes nothing.
     */
    public final void selectFilter(int i) {
        // duration is the float 30 and is cast to 30 ms for each call; scale is selectedScale, 1.0
        // under the no-argument constructor.
        final float scale = selectedScale, duration = 30L;
        switch (i) {
            case 1:
                // The chosen button gets full alpha and every other button 0.5, so only one stands
                // out whatever was chosen before.
                filterButton1.setAlpha(1.0f);
                filterButton2.setAlpha(0.5f);
                filterButton3.setAlpha(0.5f);
                filterButton4.setAlpha(0.5f);
                filterButton5.setAlpha(0.5f);
                filterButton6.setAlpha(0.5f);
                
                // The ViewAnimationTask built with the zero-based index, 0 here, is passed as the
                // end action of the 30 ms scale.
                AnimationHelper.animateScale(filterButton1, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 0));
                break;
            case 2:
                filterButton1.setAlpha(0.5f);
                filterButton2.setAlpha(1.0f);
                filterButton3.setAlpha(0.5f);
                filterButton4.setAlpha(0.5f);
                filterButton5.setAlpha(0.5f);
                filterButton6.setAlpha(0.5f);

                AnimationHelper.animateScale(filterButton2, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 1));
                break;
            case 3:
                filterButton1.setAlpha(0.5f);
                filterButton2.setAlpha(0.5f);
                filterButton3.setAlpha(1.0f);
                filterButton4.setAlpha(0.5f);
                filterButton5.setAlpha(0.5f);
                filterButton6.setAlpha(0.5f);

                AnimationHelper.animateScale(filterButton3, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 2));
                break;
            case 4:
                filterButton1.setAlpha(0.5f);
                filterButton2.setAlpha(0.5f);
                filterButton3.setAlpha(0.5f);
                filterButton4.setAlpha(1.0f);
                filterButton5.setAlpha(0.5f);
                filterButton6.setAlpha(0.5f);

                AnimationHelper.animateScale(filterButton4, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 3));
                break;
            case 5:
                filterButton1.setAlpha(0.5f);
                filterButton2.setAlpha(0.5f);
                filterButton3.setAlpha(0.5f);
                filterButton4.setAlpha(0.5f);
                filterButton5.setAlpha(1.0f);
                filterButton6.setAlpha(0.5f);

                AnimationHelper.animateScale(filterButton5, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 4));
                break;
            case 6:
                filterButton1.setAlpha(0.5f);
                filterButton2.setAlpha(0.5f);
                filterButton3.setAlpha(0.5f);
                filterButton4.setAlpha(0.5f);
                filterButton5.setAlpha(0.5f);
                filterButton6.setAlpha(1.0f);

                AnimationHelper.animateScale(filterButton6, scale, scale, (long) duration)
                        .withEndAction(new ViewAnimationTask(this, 5));
                break;
        }

    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // Buttons 3, 5 and 6 pass 6, 8 and 9 to applyFilter, not their own numbers: button 3 greys
        // the right half, 5 the bottom half, 6 the whole picture.
        if (viewId == R.id.imageButton1) {
            selectFilter(1);
            filteredBitmap = applyFilter(sourceBitmap,1);
        } else if (viewId == R.id.imageButton2) {
            selectFilter(2);
            filteredBitmap = applyFilter(sourceBitmap,2);
        } else if (viewId == R.id.imageButton3) {
            selectFilter(3);
            filteredBitmap = applyFilter(sourceBitmap, 6);
        } else if (viewId == R.id.imageButton4) {
            selectFilter(4);
            filteredBitmap = applyFilter(sourceBitmap,4);
        } else if (viewId == R.id.imageButton5) {
            selectFilter(5);
            filteredBitmap = applyFilter(sourceBitmap, 8);
        } else if (viewId == R.id.imageButton6) {
            selectFilter(6);
            filteredBitmap = applyFilter(sourceBitmap, 9);
        }

        // update preview
        if (filteredBitmap!= null){
            // A null result, meaning no sourceBitmap, keeps the picture already shown; a click
            // whose id matches no button leaves filteredBitmap from the previous click and shows
            // it again.
            previewImage.setImageBitmap(filteredBitmap);
        }
    }
}
