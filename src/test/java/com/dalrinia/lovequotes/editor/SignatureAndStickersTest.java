/*
 * Robolectric tests of the editor's signature tab, and of stickers and typography placed on the
 * card, all entered through fromQuotePage. The signature tests use the tab's strip, its text
 * dialog and its seek bars, then read the signature_text view. The sticker tests watch
 * StickerImageView children appear in sticker_container and read their matrix, handle rects and
 * inEdit flag. A sticker's handle rects are set only while it draws, so every touch aimed at a
 * handle comes after a call to frame.
 */
package com.dalrinia.lovequotes.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widgets.StickerImageView;

@RunWith(RobolectricTestRunner.class)
public class SignatureAndStickersTest extends EditorTestBase {

    @Test
    public void theSignatureTabShowsTheSignatureAndTheTextDialogSetsIt() throws Exception {
        fromQuotePage();
        QuoteTextView signature = editor.findViewById(R.id.signature_text);
        // Kept to prove that saving an empty dialog leaves the signature unchanged.
        String before = signature.getText().toString();

        View panel = tab(R.id.tab_signature);
        assertEquals(View.VISIBLE, signature.getVisibility());
        // A fully opaque tab marks the selected one.
        assertEquals(1f, editor.findViewById(R.id.tab_signature).getAlpha(), 0);
        // Item 5 of the strip opens the dialog held in signatureFragment.dialog. Each later pick
        // reopens this same Dialog, so input stays valid across rounds.
        pick(list(panel), 5);
        Dialog dialog = editor.signatureFragment.dialog;
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.newDialogText);
        // An empty text leaves the signature as it is.
        dialog.findViewById(R.id.dialogSaveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before, signature.getText().toString());

        pick(list(panel), 5);
        input.setText("Yours, Sam");
        dialog.findViewById(R.id.dialogSaveBtn).performClick();
        assertEquals("Yours, Sam", signature.getText().toString());
        pick(list(panel), 5);
        input.setText("Someone else");
        // Close discards what was typed, so the text saved earlier stays.
        dialog.findViewById(R.id.dialogCloseBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Yours, Sam", signature.getText().toString());
    }

    @Test
    public void signatureSpacingSizesAndSpacesIt() throws Exception {
        fromQuotePage();
        QuoteTextView signature = editor.findViewById(R.id.signature_text);
        View panel = sub(R.id.tab_signature, 2);

        // The bar with id opacitySeekBar drives text size here: 20 gives 20 px.
        slide(panel, R.id.opacitySeekBar, 20);
        assertEquals(20f, signature.getTextSize(), 0);
        // A value of 5 leaves the size at 20, yet the label still shows 5.
        slide(panel, R.id.opacitySeekBar, 5);
        assertEquals(20f, signature.getTextSize(), 0);
        assertEquals("5", text(panel, R.id.seekBarValueText));
        // The spacing bar maps 25 to a letter spacing of 0.5 em, and its own label shows 25.
        slide(panel, R.id.spaceSeekBar, 25);
        assertEquals(0.5f, signature.getLetterSpacing(), 0.001);
        assertEquals("25", text(panel, R.id.seekBarSizeText));
    }

    @Test
    public void draggingTheSignatureMovesItAndOpensItsPanel() throws Exception {
        fromQuotePage();
        QuoteTextView signature = editor.findViewById(R.id.signature_text);
        tab(R.id.tab_signature);
        // Opening the signature tab and then the text tab leaves textFragment added, so the touch
        // below has to swap panels.
        tab(R.id.tab_text);
        float x = signature.getX(), y = signature.getY();

        // Pressing the signature replaces the open text panel with the signature panel.
        touch(signature, MotionEvent.ACTION_DOWN, 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.signatureFragment.isAdded());
        assertFalse(editor.textFragment.isAdded());
        touch(signature, MotionEvent.ACTION_MOVE, 130, 80);
        // 100 ms of looper time lets any posted move updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The signature moves by the pointer's delta: (130−100, 80−100) = (+30, −20).
        assertEquals(x + 30, signature.getX(), 0.5);
        assertEquals(y - 20, signature.getY(), 0.5);
    }

    /** Draws a frame, which places a sticker's handles; returns it. */
    static Bitmap frame(View view) {
        // A 320 × 470 ARGB canvas; drawing onto it is what places the handle rects read below.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    static float[] matrix(StickerImageView sticker) {
        float[] values = new float[9];
        // Copies the sticker's matrix into nine floats, indexed by the Matrix.M* constants.
        sticker.matrix.getValues(values);
        return values;
    }

    @Test
    public void stickersAndTypographyGoOnTheCardAndTouchingTheCardEndsTheirEditing() throws Exception {
        fromQuotePage();
        FrameLayout stickers = editor.findViewById(R.id.sticker_container);

        View panel = tab(R.id.tab_stickers);
        assertEquals("Select Sticker", text(panel, R.id.dialogTitleText));
        // Item 0 adds a sticker whose bitmap is 120 px wide.
        pick(list(panel), 0);
        waitFor(() -> stickers.getChildCount() == 1);
        StickerImageView heart = (StickerImageView) stickers.getChildAt(0);
        assertEquals(120, heart.bitmap.getWidth());
        // A second sticker ends the editing of the first.
        pick(list(panel), 2);
        waitFor(() -> stickers.getChildCount() == 2);
        assertFalse(heart.inEdit);
        panel = tab(R.id.tab_typography);
        assertEquals("Add Typography", text(panel, R.id.dialogTitleText));
        // Typography item 1 adds a sticker whose bitmap is 200 px wide, as the third child.
        pick(list(panel), 1);
        waitFor(() -> stickers.getChildCount() == 3);
        StickerImageView star = (StickerImageView) stickers.getChildAt(1), love = (StickerImageView) stickers.getChildAt(2);
        assertEquals(200, love.bitmap.getWidth());
        // Another tab ends the editing of the stickers.
        assertFalse(star.inEdit);
        assertTrue(love.inEdit);

        touchCard();
        assertFalse(love.inEdit);
        // The same touch also removes the typography panel.
        assertFalse(editor.typographyFragment.isAdded());
    }

    @Test
    public void aStickerMovesTurnsAndIsDeletedByItsHandles() throws Exception {
        fromQuotePage();
        FrameLayout stickers = editor.findViewById(R.id.sticker_container);
        pick(list(tab(R.id.tab_stickers)), 0);
        waitFor(() -> stickers.getChildCount() == 1);
        StickerImageView heart = (StickerImageView) stickers.getChildAt(0);
        // 120 px between 40 and 320 px wide: 0.75 scale, centred at (160, 160).
        assertEquals(0.75f, matrix(heart)[Matrix.MSCALE_X], 0.001);
        // Translation centres the scaled bitmap: 160 − 120 × 0.75 / 2 = 115.
        assertEquals(115f, matrix(heart)[Matrix.MTRANS_X], 0.001);

        frame(heart);
        // A drag from the centre by (+20, +10) moves the translation from 115 to 135 in x and to
        // 125 in y.
        touch(heart, MotionEvent.ACTION_DOWN, 160, 160);
        touch(heart, MotionEvent.ACTION_MOVE, 180, 170);
        touch(heart, MotionEvent.ACTION_UP, 180, 170);
        assertEquals(135f, matrix(heart)[Matrix.MTRANS_X], 0.001);
        assertEquals(125f, matrix(heart)[Matrix.MTRANS_Y], 0.001);

        // The bottom-right handle turns it.
        frame(heart);
        // Dragging the deleteRect handle down-left by (−20, +20) makes the skew term non-zero,
        // which means the sticker turned, and it stays in the container.
        touch(heart, MotionEvent.ACTION_DOWN, heart.deleteRect.centerX(), heart.deleteRect.centerY());
        touch(heart, MotionEvent.ACTION_MOVE, heart.deleteRect.centerX() - 20, heart.deleteRect.centerY() + 20);
        touch(heart, MotionEvent.ACTION_UP, 0, 0);
        assertNotEquals(0f, matrix(heart)[Matrix.MSKEW_Y], 0.001);
        assertSame(heart, stickers.getChildAt(0));

        // The top-left handle, which shows the close icon, deletes it; the other shows the scale icon.
        String drawn = shadowOf(frame(heart)).getDescription();
        assertTrue(drawn.contains("sticker_ic_close_white_18dp at (" + heart.scaleRect.left + "," + heart.scaleRect.top + ")"));
        assertTrue(drawn.contains("sticker_ic_scale_white_18dp at (" + heart.deleteRect.left + "," + heart.deleteRect.top + ")"));
        // A press on scaleRect alone removes the sticker, with no release needed.
        touch(heart, MotionEvent.ACTION_DOWN, heart.scaleRect.centerX(), heart.scaleRect.centerY());
        assertEquals(0, stickers.getChildCount());
    }
}
