/*
 * Robolectric tests of the quote editor outside the background tab. They cover opening it from a
 * quote page or from the daily notification, moving between tabs and closing panels by touching
 * the card, the loading ad on tab clicks, saving the card to the media store in the chosen format
 * and quality, the back confirmation, and the remove-ads purchase. Each save is checked by
 * registering an output stream on the uri the next insert will get. The bytes written there are
 * then compared with the card's drawing cache compressed the same way.
 */
package com.dalrinia.lovequotes.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.dalrinia.lovequotes.Activities.SavedPreviewActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends EditorTestBase {

    /**
     * The toolbar title shows which way the editor was opened: the app name from a quote page, and
     * a fixed title from the notification.
     */
    CharSequence title() {
        return ((Toolbar) editor.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void aQuotePageOpensTheEditorWithItsQuoteOverItsPicture() throws Exception {
        fromQuotePage();

        // The quote must equal the page's quote exactly, and the picture must match bg1.png.
        assertEquals(pageQuote, text(editor.getWindow().getDecorView(), R.id.quote_text));
        assertEquals(editor.getString(R.string.app_name), title());
        assertTrue(alike(asset("data/bgs/bg1.png"), picture()));
        assertEquals(View.GONE, editor.findViewById(R.id.signature_text).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.save_to_gallery_button).getVisibility());
    }

    @Test
    public void theDailyNotificationOpensTodaysQuoteOverAPictureOfDataBgs() throws Exception {
        fromNotification();

        // Today's quote is read from the qod preferences under the qod key, so the editor must
        // show exactly what was stored there.
        String quote = editor.getSharedPreferences("qod", 0).getString("qod", null);
        assertEquals(quote, text(editor.getWindow().getDecorView(), R.id.quote_text));
        assertEquals("Today's Quote", title());
        // Only the 360-pixel width is pinned, not a particular image.
        assertEquals(360, picture().getWidth());
    }

    @Test
    public void aTabOpensItsPanelAndTouchingTheCardClosesItsSubPanelThenIt() throws Exception {
        fromQuotePage();
        // The background, text and signature tabs behave alike. Opening sub-panel 1 shows it,
        // gives the tab full alpha and dims the stickers tab to 0.5.
        for (int tab : new int[]{R.id.tab_background, R.id.tab_text, R.id.tab_signature}) {
            assertTrue(sub(tab, 1).isShown());
            assertEquals(1f, editor.findViewById(tab).getAlpha(), 0);
            assertEquals(0.5f, editor.findViewById(R.id.tab_stickers).getAlpha(), 0);
            // The first touch on the card empties purchase_container and leaves one fragment open.
            // The second touch removes that fragment and restores the stickers tab to full alpha.
            touchCard();
            assertEquals(0, children(R.id.purchase_container));
            assertEquals(1, children(R.id.edit_fragment_container));
            touchCard();
            assertEquals(0, children(R.id.edit_fragment_container));
            assertEquals(1f, editor.findViewById(R.id.tab_stickers).getAlpha(), 0);
        }

        // Another tab closes the open panel and its sub-panel.
        sub(R.id.tab_background, 2);
        tab(R.id.tab_text);
        // Switching tabs resumes the new fragment and removes the background fragment entirely
        // instead of only hiding it.
        assertTrue(editor.textFragment.isResumed());
        assertFalse(editor.backgroundFragment.isAdded());
        assertEquals(0, children(R.id.purchase_container));
    }

    @Test
    public void everyFifthTabClickPutsUpTheLoadingAdUntilNoneFills() throws Exception {
        fromQuotePage();
        // The counter is 1 after the editor opens. After four stickers clicks, the typography
        // click must be the one that puts up a new dialog.
        assertEquals(1, AppControllerDma.adCount);
        for (int i = 0; i < 4; i++) {
            tab(R.id.tab_stickers);
        }
        Dialog before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.tab_typography).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(before, loading);
        assertTrue(loading.isShowing());
        // Once the pending work has run and no ad has filled, the dialog closes and the typography
        // fragment opens anyway.
        settle();
        assertFalse(loading.isShowing());
        assertTrue(editor.typographyFragment.isResumed());
    }

    /** The bytes the media store's next new image receives. */
    ByteArrayOutputStream nextImage() {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The next insert's uri is predicted as the current insert count plus one, and a stream is
        // registered there, so the image bytes the save writes end up in file.
        int id = shadowOf(editor.getContentResolver()).getInsertStatements().size() + 1;
        shadowOf(editor.getContentResolver()).registerOutputStream(Uri.parse(Images.Media.EXTERNAL_CONTENT_URI + "/" + id), file);
        return file;
    }

    ContentValues inserted(int index) {
        return shadowOf(editor.getContentResolver()).getInsertStatements().get(index).getContentValues();
    }

    byte[] card(Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The same drawing cache the save used is compressed again, so a byte-for-byte match shows
        // the file holds the card in that format and quality.
        editor.rootLayout.getDrawingCache().compress(format, quality, out);
        return out.toByteArray();
    }

    @Test
    public void theOptionsSaveTheCardAsJpgInPicturesAndOpenThePreview() throws Exception {
        fromQuotePage();
        ByteArrayOutputStream file = nextImage();

        editor.findViewById(R.id.icon_options).performClick();
        Dialog options = editor.optionsDialog;
        assertTrue(options.isShowing());
        options.findViewById(R.id.jpg).performClick();
        // With jpg and option3 chosen, the saved bytes must equal a JPEG at quality 70.
        options.findViewById(R.id.option3).performClick();
        options.findViewById(R.id.save).performClick();

        assertEquals("image/jpeg", inserted(0).getAsString(MediaColumns.MIME_TYPE));
        assertEquals("Pictures/LoveQuotes", inserted(0).getAsString(MediaColumns.RELATIVE_PATH));
        String name = inserted(0).getAsString(MediaColumns.DISPLAY_NAME);
        // The name is lq, then an eight-digit group and a six-digit group joined by an underscore,
        // then .JPEG in capitals.
        assertTrue(name.matches("lq\\d{8}_\\d{6}\\.JPEG"));
        assertEquals(editor.findViewById(R.id.card).getWidth(), editor.rootLayout.getDrawingCache().getWidth());
        assertArrayEquals(card(Bitmap.CompressFormat.JPEG, 70), file.toByteArray());
        assertEquals("Saved in Gallery...", ShadowToast.getTextOfLatestToast());
        assertFalse(options.isShowing());
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the public path Pictures/LoveQuotes for the saved file, rebuilt here
        // from the inserted display name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LoveQuotes/" + name);
        assertEquals(saved.getPath(), preview.getStringExtra("imagePath"));
        // Saving also finishes the editor after starting the preview.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void pngAtFullQualityComesFirstAndSameKeepsTheQualityChosenBefore() throws Exception {
        fromQuotePage();
        ByteArrayOutputStream file = nextImage();
        editor.findViewById(R.id.icon_options).performClick();
        editor.optionsDialog.findViewById(R.id.cancel).performClick();
        assertFalse(editor.optionsDialog.isShowing());
        // Cancel closes the dialog without inserting anything. Saving without choosing an option
        // then gives PNG at quality 100.
        assertTrue(shadowOf(editor.getContentResolver()).getInsertStatements().isEmpty());
        editor.findViewById(R.id.icon_options).performClick();
        editor.optionsDialog.findViewById(R.id.save).performClick();
        assertEquals("image/png", inserted(0).getAsString(MediaColumns.MIME_TYPE));
        assertArrayEquals(card(Bitmap.CompressFormat.PNG, 100), file.toByteArray());

        fromQuotePage();
        file = nextImage();
        editor.findViewById(R.id.icon_options).performClick();
        Dialog options = editor.optionsDialog;
        options.findViewById(R.id.jpg).performClick();
        options.findViewById(R.id.option4).performClick();
        options.findViewById(R.id.option2).performClick();
        // After these clicks option2 carries the accent colour and option4 the background colour,
        // so the two states can be told apart by colour.
        assertEquals(editor.accentColor, ((ColorDrawable) options.findViewById(R.id.option2).getBackground()).getColor());
        assertEquals(editor.backgroundColor, ((ColorDrawable) options.findViewById(R.id.option4).getBackground()).getColor());
        options.findViewById(R.id.save).performClick();
        assertEquals("image/jpeg", inserted(1).getAsString(MediaColumns.MIME_TYPE));
        assertArrayEquals(card(Bitmap.CompressFormat.JPEG, 60), file.toByteArray());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        fromQuotePage();
        Dialog ask = editor.backDialog;

        // Back opens the confirm dialog instead of leaving; cancel only closes it and the editor
        // stays.
        editor.onBackPressed();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(editor.isFinishing());

        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, including the navigation button, to show that
        // it opens the same dialog as back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.ok).performClick();
        assertFalse(ask.isShowing());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void removeAdsWithBillingUnavailableShowsTheErrorAndKeepsTheAds() throws Exception {
        fromQuotePage();

        // Here this button opens the purchase dialog.
        editor.findViewById(R.id.save_to_gallery_button).performClick();
        Dialog purchase = editor.dialog;
        assertTrue(purchase.isShowing());
        purchase.findViewById(R.id.buy_now_button).performClick();
        // With billing unavailable, buying shows the error toast and sets neither the static flag
        // nor the stored preference, so the ads stay.
        assertEquals("Some error please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(AppControllerDma.inAppPurchased);
        assertFalse(editor.getSharedPreferences("is_in_app_purchased", 0).getBoolean("is_in_app_purchased", false));
        purchase.findViewById(R.id.close_button).performClick();
        assertFalse(purchase.isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.options_container).getVisibility());
    }

    @Test
    public void aPurchaseSetByTheTestHidesTheRemoveAdsButton() throws Exception {
        // The flag is set before the editor opens so that the editor already sees it when it is
        // built.
        AppControllerDma.inAppPurchased = true;
        fromQuotePage();
        assertEquals(View.GONE, editor.findViewById(R.id.options_container).getVisibility());
    }
}
