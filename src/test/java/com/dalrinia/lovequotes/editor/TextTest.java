/*
 * Robolectric tests of the editor's text tab. Each test opens one sub-panel of the tab's strip (0
 * font, 1 colour, 2 format, 3 stroke, 4 neon, 5 shadow, 6 position) and checks what its controls
 * do to the quote_text view. panel() enters the editor on its first call in a test and caches the
 * quote view and the quotes_colors array. Colour lists index into that array, so a pick of item n
 * is checked against colors[n].
 */
package com.dalrinia.lovequotes.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextTest extends EditorTestBase {

    /**
     * The card's quote view, set on the first panel() call.
     */
    QuoteTextView quote;
    /**
     * The quotes_colors resource array that colour lists index into.
     */
    int[] colors;

    View panel(int item) throws Exception {
        // JUnit makes a new instance for each test, so this runs once per test; later calls only
        // reopen a sub-panel.
        if (editor == null) {
            fromQuotePage();
            quote = editor.findViewById(R.id.quote_text);
            colors = editor.getResources().getIntArray(R.array.quotes_colors);
        }
        return sub(R.id.tab_text, item);
    }

    @Test
    public void aFontFromDataFontsRestylesTheQuote() throws Exception {
        View panel = panel(0);
        // Position 1 of the font list is labelled "Sans".
        assertEquals("Sans", text(list(panel).findViewHolderForAdapterPosition(1).itemView, R.id.font_name));
        Typeface before = quote.getTypeface();

        pick(list(panel), 1);
        assertNotSame(before, quote.getTypeface());
        // The shadow typeface keeps the asset path as its family name, showing that the font came
        // from data/fonts.
        assertEquals("data/fonts/Sans.ttf", shadowOf(quote.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void colourAndOpacityAndNoColour() throws Exception {
        View panel = panel(1);

        pick(list(panel), 2);
        assertEquals(colors[2], quote.getCurrentTextColor());
        slide(panel, R.id.seekBar1, 50);
        // The opacity bar maps 50 to an alpha of 0.5 and labels it "50".
        assertEquals(0.5f, quote.getAlpha(), 0.001);
        assertEquals("50", text(panel, R.id.textView1));
        panel.findViewById(R.id.noColorButton).performClick();
        // No colour resets the text to white rather than clearing it.
        assertEquals(Color.WHITE, quote.getCurrentTextColor());
    }

    @Test
    public void aRotationClosesTheOpenPanelsAndTheColoursStillApply() throws Exception {
        panel(1);
        // A second activity is built from the same intent so that a controller exists to recreate
        // it.
        ActivityController<EditQuoteActivity> shown = Robolectric.buildActivity(EditQuoteActivity.class, editor.getIntent()).setup();
        editor = shown.get();
        // A panel is opened so that recreation has one to drop.
        sub(R.id.tab_text, 1);
        shown.recreate();
        editor = shown.get();
        // No panel is brought back after recreation.
        assertEquals(0, children(R.id.edit_fragment_container));
        // The colour list still acts on the new instance's quote view.
        pick(list(sub(R.id.tab_text, 1)), 2);
        assertEquals(colors[2], ((QuoteTextView) editor.findViewById(R.id.quote_text)).getCurrentTextColor());
    }

    @Test
    public void formatStylesAlignsSizesAndSpacesTheQuote() throws Exception {
        View panel = panel(2);
        // Kept to prove that the plain option restores the text as well as the styles.
        String original = quote.getText().toString();

        panel.findViewById(R.id.boldOption).performClick();
        assertEquals(Typeface.BOLD, quote.getTypeface().getStyle());
        panel.findViewById(R.id.underlineOption).performClick();
        panel.findViewById(R.id.strikeThroughOption).performClick();
        // Masking keeps only the two decoration flags, so other paint flags do not matter.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG, quote.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        panel.findViewById(R.id.alignRight).performClick();
        assertEquals(Gravity.RIGHT, quote.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The format buttons share one highlight: the last pressed is opaque and the rest are 0.5,
        // even across styles and alignment.
        assertEquals(1f, panel.findViewById(R.id.alignRight).getAlpha(), 0);
        assertEquals(0.5f, panel.findViewById(R.id.boldOption).getAlpha(), 0);
        panel.findViewById(R.id.italicOption).performClick();
        // Italic replaces bold; the two styles do not combine.
        assertEquals(Typeface.ITALIC, quote.getTypeface().getStyle());

        // Changes the text so the plain option can be seen restoring the original.
        quote.setText("changed");
        panel.findViewById(R.id.plainOption).performClick();
        // Plain leaves no typeface at all, not a regular one.
        assertNull(quote.getTypeface());
        assertEquals(0, quote.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        // Full gravity comes back to CENTER, not just its horizontal part.
        assertEquals(Gravity.CENTER, quote.getGravity());
        assertEquals(original, quote.getText().toString());

        // Sizes of 8 px or less are ignored.
        slide(panel, R.id.text_size, 30);
        assertEquals(30f, quote.getTextSize(), 0);
        slide(panel, R.id.text_size, 8);
        assertEquals(30f, quote.getTextSize(), 0);
        slide(panel, R.id.letter_spacing, 25);
        assertEquals(0.5f, quote.getLetterSpacing(), 0.001);
        slide(panel, R.id.line_spacing, 12);
        // Line spacing extra equals the progress in pixels.
        assertEquals(12f, quote.getLineSpacingExtra(), 0);
    }

    @Test
    public void strokeOutlinesTheQuoteTwoPixelsWideUntilSlid() throws Exception {
        View panel = panel(3);

        pick(list(panel), 2);
        assertEquals(colors[2], (int) quote.getStrokeColor());
        // A colour pick sets a default width of 2.
        assertEquals(2f, quote.getStrokeWidth(), 0);
        slide(panel, R.id.seekBar1, 6);
        assertEquals(6f, quote.getStrokeWidth(), 0);
        assertEquals("6", text(panel, R.id.textView1));
        pick(list(panel), 3);
        assertEquals(colors[3], (int) quote.getStrokeColor());
        // A later colour keeps the width that was slid.
        assertEquals(6f, quote.getStrokeWidth(), 0);

        slide(panel, R.id.seekBar1, 5);
        panel.findViewById(R.id.noColorButton).performClick();
        // The stroke colour is nullable; no colour clears it.
        assertNull(quote.getStrokeColor());
        // Sliding again brings back the colour the bar last drew with.
        slide(panel, R.id.seekBar1, 4);
        assertEquals(colors[3], (int) quote.getStrokeColor());
        assertEquals(4f, quote.getStrokeWidth(), 0);
    }

    @Test
    public void neonGlowsInTheChosenColour() throws Exception {
        View panel = panel(4);

        pick(list(panel), 3);
        // A neon pick sets shadow radius 1, stroke width 1, and the picked colour for both shadow
        // and stroke.
        assertEquals(1f, quote.getShadowRadius(), 0);
        assertEquals(colors[3], quote.getShadowColor());
        assertEquals(colors[3], (int) quote.getStrokeColor());
        assertEquals(1f, quote.getStrokeWidth(), 0);
        slide(panel, R.id.text_size, 15);
        // 15 gives radius 15 and stroke width 2, and the label reads it as 50 %.
        assertEquals(15f, quote.getShadowRadius(), 0);
        assertEquals(2f, quote.getStrokeWidth(), 0);
        assertEquals("50 %", text(panel, R.id.title));
        // 0 leaves the glow as it was.
        slide(panel, R.id.text_size, 0);
        assertEquals(15f, quote.getShadowRadius(), 0);
        assertEquals("0 %", text(panel, R.id.title));

        // button1 turns the glow off, setting the radius to 0 and clearing the stroke colour.
        panel.findViewById(R.id.button1).performClick();
        assertEquals(0f, quote.getShadowRadius(), 0);
        assertNull(quote.getStrokeColor());
    }

    @Test
    public void shadowTakesAColourThenItsBlurAndOffsets() throws Exception {
        View panel = panel(5);
        // The blur label starts at 6 %.
        assertEquals("6 %", text(panel, R.id.textView1));

        // Before any colour, the blur bar uses the accent colour.
        slide(panel, R.id.seekBar1, 9);
        assertEquals(9f, quote.getShadowRadius(), 0);
        assertEquals(editor.getColor(R.color.colorAccentDark), quote.getShadowColor());
        // Blur 9 gives radius 9, and the label reads it as 30 %.
        assertEquals("30 %", text(panel, R.id.textView1));
        pick(list(panel), 2);
        assertEquals(9f, quote.getShadowRadius(), 0);
        // The colour pick keeps the blur already set.
        assertEquals(colors[2], quote.getShadowColor());
        // Zero offsets become 1.
        assertEquals(1f, quote.getShadowDx(), 0);
        assertEquals(1f, quote.getShadowDy(), 0);
        slide(panel, R.id.seekBar2, 70);
        slide(panel, R.id.seekBar3, 20);
        // Each offset reads 50 less than its progress: 70 − 50 = 20 for dx and 20 − 50 = −30 for
        // dy; the labels show the same values.
        assertEquals(20f, quote.getShadowDx(), 0);
        assertEquals(-30f, quote.getShadowDy(), 0);
        assertEquals("20", text(panel, R.id.textView2));
        assertEquals("-30", text(panel, R.id.textView3));

        panel.findViewById(R.id.noColorButton).performClick();
        // No colour removes the shadow by zeroing its radius.
        assertEquals(0f, quote.getShadowRadius(), 0);
    }

    @Test
    public void positionMovesTheQuoteOnTheCard() throws Exception {
        View panel = panel(6);

        panel.findViewById(R.id.tabOne).performClick();
        // The params are read once and checked after the later click, which shows the rules change
        // on this same object.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quote.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        panel.findViewById(R.id.tabFive).performClick();
        // Choosing tabFive clears the top rule that tabOne set.
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_VERTICAL));
        assertEquals(1f, panel.findViewById(R.id.tabFive).getAlpha(), 0);
        assertEquals(0.5f, panel.findViewById(R.id.tabOne).getAlpha(), 0);
    }
}
