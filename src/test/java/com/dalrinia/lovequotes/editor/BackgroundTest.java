/*
 * Robolectric tests of the editor's background tab, one per sub-panel from 0 to 5, plus a run
 * without any picture. open starts the editor from a quote page and caches the overlay view and
 * the quotes_colors array. The tests then pick list items, move sliders and click options, and
 * check the overlay's drawable and alpha, the picture's filter and bitmap, and the panel's labels.
 */
package com.dalrinia.lovequotes.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends EditorTestBase {

    /**
     * Set by open; the view on which gradients, colours and layers draw.
     */
    View overlay;
    /**
     * The quotes_colors resource array, used to check which colour a list position applied.
     */
    int[] colors;

    /** The editor from a quote page, its picture loaded; returns the picture. */
    Bitmap open() throws Exception {
        fromQuotePage();
        overlay = editor.findViewById(R.id.overlay_view);
        colors = editor.getResources().getIntArray(R.array.quotes_colors);
        // Returns the bitmap shown once the editor is open, so later assertNotSame checks can show
        // that an edit replaced it.
        return picture();
    }

    int overlayColor() {
        // Casts the background to ColorDrawable, so call it only when a plain colour is expected;
        // a gradient there would throw ClassCastException.
        return ((ColorDrawable) overlay.getBackground()).getColor();
    }

    @Test
    public void imagesPutThePickedPictureOnTheCard() throws Exception {
        open();
        RecyclerView images = list(sub(R.id.tab_background, 0));
        assertEquals(4, images.getAdapter().getItemCount());

        pick(images, 2);
        Bitmap bg3 = asset("data/bgs/bg3.png");
        // Glide loads asynchronously, so the test waits until the displayed bitmap matches
        // bg3.png, the asset for list position 2.
        waitFor(() -> alike(bg3, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.resize_handle)).getDrawable()).getBitmap()));
        assertEquals(View.VISIBLE, images.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check_image).getVisibility());
        // Only the picked row shows its check mark; the mark on the neighbouring row is gone.
        assertEquals(View.GONE, images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_image).getVisibility());
    }

    @Test
    public void gradientsLayADrawableOverThePictureWithTheChosenOpacity() throws Exception {
        open();
        View panel = sub(R.id.tab_background, 1);

        pick(list(panel), 2);
        // getCreatedFromResId shows that the overlay drawable was inflated from the third gradient
        // resource, which matches position 2.
        assertEquals(R.drawable.bg_gradient_3, shadowOf(overlay.getBackground()).getCreatedFromResId());
        slide(panel, R.id.opacitySeekBar, 40);
        // Slider progress becomes alpha as progress over 100, so 40 gives 0.4, while the label
        // shows the raw progress.
        assertEquals(0.4f, overlay.getAlpha(), 0.001);
        assertEquals("40", text(panel, R.id.seekBarValueText));
        panel.findViewById(R.id.clearBgButton).performClick();
        // Clearing leaves a transparent ColorDrawable rather than no background, which is why the
        // cast in overlayColor succeeds.
        assertEquals(Color.TRANSPARENT, overlayColor());
    }

    @Test
    public void colorsTintTheOverlayAndLayoutsPlaceIt() throws Exception {
        open();
        View panel = sub(R.id.tab_background, 2);
        // The sizes are read before any layout click, because the half-size expectations below are
        // computed from them.
        int width = overlay.getWidth(), height = overlay.getHeight();

        // The first layout shades the overlay, once; a colour then replaces the shade.
        panel.findViewById(R.id.option2).performClick();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
        // option2 makes a full-width band half as high, aligned to the top; for a height of 480
        // the band is 240 high.
        assertEquals(height / 2, params.height);
        assertEquals(width, params.width);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(editor.getColor(R.color.bg_color), overlayColor());
        pick(list(panel), 2);
        assertEquals(colors[2], overlayColor());
        panel.findViewById(R.id.option5).performClick();
        // A later layout keeps the chosen colour and only moves the overlay to the right half at
        // full height.
        assertEquals(colors[2], overlayColor());
        assertEquals(width / 2, params.width);
        assertEquals(height, params.height);
        // getRule returning 0 means the top rule was removed rather than kept beside the right
        // rule, so rules do not pile up between layouts.
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        panel.findViewById(R.id.option1).performClick();
        // The same params object is checked again, so each layout edits the overlay's LayoutParams
        // in place.
        assertEquals(width, params.width);

        slide(panel, R.id.intensitySeekBar, 30);
        assertEquals(0.3f, overlay.getAlpha(), 0.001);
        assertEquals(1f, editor.findViewById(R.id.card).getAlpha(), 0);
        assertEquals("30", text(panel, R.id.intensityValue));
    }

    /** The red row of the picture's colour filter. */
    static float[] red(ImageView picture) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) picture.getColorFilter()).getColorMatrix(matrix);
        // ColorMatrix is 4 by 5 in row-major order, so the first five entries are the red row: the
        // red, green, blue and alpha multipliers, then the offset.
        return Arrays.copyOf(matrix.getArray(), 5);
    }

    @Test
    public void adjustFiltersThePictureAndGreysHalfOfIt() throws Exception {
        Bitmap before = open();
        View panel = sub(R.id.tab_background, 3);
        ImageView picture = editor.findViewById(R.id.resize_handle);

        assertNull(picture.getColorFilter());
        slide(panel, R.id.brightness, 150);
        assertNotNull(picture.getColorFilter());
        assertEquals("150", text(panel, R.id.tv_progress_value));
        // The sliders add up, and one back at its middle leaves the picture as the others made it.
        slide(panel, R.id.contrast, 15);
        // With contrast at 15 on top of brightness 150, the red gain rises by a factor of 1.05,
        // from 1.5 to 1.575, and an offset of -6.375 appears.
        assertArrayEquals(new float[]{1.575f, 0, 0, 0, -6.375f}, red(picture), 0.001f);
        slide(panel, R.id.contrast, 10);
        slide(panel, R.id.saturation, 150);
        slide(panel, R.id.saturation, 100);
        // With contrast back at 10 and saturation at 100, only the gain of 1.5 from brightness 150
        // remains, so those are the neutral points of the two sliders.
        assertArrayEquals(new float[]{1.5f, 0, 0, 0, 0}, red(picture), 0.001f);
        panel.findViewById(R.id.imageButton2).performClick();
        Bitmap split = picture();
        // imageButton2 replaces the bitmap with a newly drawn one instead of changing the old
        // bitmap.
        assertNotSame(before, split);
        // Robolectric's canvas records what it draws: the left half through the grey filter, the right half plain.
        assertEquals("Bitmap (360 x 480)\n with ColorMatrixColorFilter at (0,0) with height=480 and width=180 taken from Rect(0, 0 - 180, 480)"
                + "\n at (180,0) with height=480 and width=180 taken from Rect(180, 0 - 360, 480)", shadowOf(split).getDescription());
        assertEquals(1f, panel.findViewById(R.id.imageButton2).getAlpha(), 0);
        // The chosen split button is fully opaque and the other is dimmed to half.
        assertEquals(0.5f, panel.findViewById(R.id.imageButton1).getAlpha(), 0);
    }

    /** Blurring runs RenderScript, which Robolectric lacks: only the unblurred option runs here. */
    @Test
    public void blurFirstOptionShowsThePictureUnblurred() throws Exception {
        Bitmap before = open();
        View panel = sub(R.id.tab_background, 4);

        assertEquals("0", text(panel, R.id.intensityValue));
        panel.findViewById(R.id.option1).performClick();
        assertNotSame(before, picture());
        // The new bitmap is again drawn in two parts: the left part covers all 360 pixels and the
        // right part is zero pixels wide, so the picture is copied unchanged.
        assertEquals("Bitmap (360 x 480)\n at (0,0) with height=480 and width=360 taken from Rect(0, 0 - 360, 480)"
                + "\n at (360,0) with height=480 and width=0 taken from Rect(360, 0 - 360, 480)", shadowOf(picture()).getDescription());
        assertEquals("25", text(panel, R.id.intensityValue));
    }

    @Test
    public void layersDrawTheChosenColourInTheChosenStyle() throws Exception {
        open();
        View panel = sub(R.id.tab_background, 5);
        RecyclerView colorList = panel.findViewById(R.id.editor_recycler), styles = panel.findViewById(R.id.colorPickerList);

        // A style before any colour draws in the accent colour.
        pick(styles, 1);
        GradientDrawable layer = (GradientDrawable) overlay.getBackground();
        // Each style is a gradient from the chosen colour to 0, which is fully transparent.
        assertArrayEquals(new int[]{editor.getColor(R.color.colorAccentDark), 0}, layer.getColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, layer.getOrientation());
        pick(colorList, 2);
        // Picking a colour redraws the current style with that colour in place of the accent
        // colour.
        assertArrayEquals(new int[]{colors[2], 0}, ((GradientDrawable) overlay.getBackground()).getColors());
        pick(styles, 13);
        layer = (GradientDrawable) overlay.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, layer.getGradientType());
        // In a radial gradient the first colour sits at the centre, so style 13 leaves the middle
        // clear and colours the edge.
        assertArrayEquals(new int[]{0, 0, colors[2]}, layer.getColors());
        slide(panel, R.id.opacitySeekBar, 55);
        assertEquals(0.55f, overlay.getAlpha(), 0.001);
        assertEquals("55", text(panel, R.id.seekBarValueText));

        // Style 0 clears the layer, and a colour alone draws nothing.
        pick(styles, 0);
        assertNull(overlay.getBackground());
        pick(colorList, 3);
        assertNull(overlay.getBackground());
    }

    @Test
    public void withoutAPictureAdjustAndBlurLeaveTheCardAlone() throws Exception {
        // An editor opened with only a quote extra shows no picture, and the null checks below
        // depend on that.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQuoteActivity.class).putExtra("quote", "q");
        editor = Robolectric.buildActivity(EditQuoteActivity.class, intent).setup().get();
        ImageView picture = editor.findViewById(R.id.resize_handle);

        View panel = sub(R.id.tab_background, 3);
        slide(panel, R.id.brightness, 150);
        panel.findViewById(R.id.imageButton2).performClick();
        // Neither the brightness slider nor the split button changes an absent picture: it gets no
        // filter and no drawable.
        assertNull(picture.getColorFilter());
        assertNull(picture.getDrawable());
        // The button still becomes opaque, so the selection state updates even when nothing is
        // drawn.
        assertEquals(1f, panel.findViewById(R.id.imageButton2).getAlpha(), 0);
        panel = sub(R.id.tab_background, 4);
        panel.findViewById(R.id.option4).performClick();
        assertNull(picture.getDrawable());
        // Blur option4 also leaves the picture empty, yet it still sets the intensity label to 25.
        assertEquals("25", text(panel, R.id.intensityValue));
    }
}
