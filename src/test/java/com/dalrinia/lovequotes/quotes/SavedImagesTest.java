/*
 * Robolectric tests that start the app at its launch screen and reach the list of saved quote
 * images and the preview opened after a save, then compare the files in the saved folder with what
 * the list, toasts, dialogs and share intents show. Helpers at the top make up the steps:
 * savedBefore writes image files before the screen opens, savedScreen reaches the screen through
 * the home drawer, rows and rowOption read and tap the list's rows, and assertOpenableImage checks
 * a share chooser. The saved folder is the state all tests share, and their counts assume it holds
 * only what the test itself wrote.
 */
package com.dalrinia.lovequotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.Activities.SavedActivity;
import com.dalrinia.lovequotes.Activities.SavedPreviewActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest extends QuotesTestBase {

    /** Home's drawer, then its Saved item. */
    static SavedActivity savedScreen() throws Exception {
        // The cast holds only while launching lands on the home screen; performIdentifierAction
        // runs the drawer's Saved item without opening the drawer.
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_saved, 0);
        // settle() runs after the activity the drawer started is taken, so callers get the screen
        // once it has been driven on from there.
        SavedActivity saved = opened(home);
        settle();
        return saved;
    }

    /** Images in the saved folder, as earlier saves left them. */
    static void savedBefore(String... names) throws Exception {
        // The folder may not exist in a fresh test, and writing a file into a missing folder would
        // fail.
        savedFolder().mkdirs();
        for (String name : names) {
            // Each file is a real 30×40 RGB PNG, so the list can decode a thumbnail and a share
            // can decode the image; only the name differs between files.
            ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", new File(savedFolder(), name));
        }
    }

    static RecyclerView list(SavedActivity saved) {
        return saved.findViewById(R.id.savedList);
    }

    static List<String> rows(SavedActivity saved) {
        List<String> names = new ArrayList<>();
        // getChildCount counts laid-out children only, so a row scrolled off screen would be
        // missing from the result; tests keep to three files or fewer.
        for (int i = 0; i < list(saved).getChildCount(); i++) {
            names.add(((TextView) list(saved).getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Taps a row, which shows its options, then one of them. */
    static void rowOption(SavedActivity saved, int row, int option) {
        View item = list(saved).getChildAt(row);
        item.performClick();
        // The overlay must be visible after the first tap, which proves a tap shows the row's
        // options before any option is clicked.
        assertEquals(View.VISIBLE, item.findViewById(R.id.selectionOverlay).getVisibility());
        // option is the id of a view inside the row; in the tests below, the moreButton id shares
        // the image and the date id deletes it.
        click(item, option);
    }

    static void assertOpenableImage(Activity screen, Intent chooser) throws Exception {
        // The chooser wraps the send intent it offers in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // Decoding through the app's own content resolver proves the URI resolves to real image
        // bytes, not only that it has the right form.
        assertNotNull(BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(image)));
    }

    /** The editor opened from a quote page saves its card (default PNG) and opens the preview. */
    static SavedPreviewActivity saveFromTheEditor(ViewCategoryActivity category) throws Exception {
        // CategoryQuotesTest.edit builds the editor intent from the page currently shown in the
        // pager.
        EditQuoteActivity editor = start(CategoryQuotesTest.edit(category, page(category.findViewById(R.id.vpCategory))));
        click(editor.getWindow().getDecorView(), R.id.icon_options);
        // The latest dialog is the one the options icon just opened; its save button writes the
        // card.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.save);
        // The editor must close itself on save; the preview is then taken from the activity it
        // started.
        assertTrue(editor.isFinishing());
        SavedPreviewActivity preview = opened(editor);
        settle();
        return preview;
    }

    @Test
    public void theSavedScreenListsWhatTheQuotePageAndTheEditorSaved() throws Exception {
        ViewCategoryActivity category = category(0);
        // The quote page's own save comes first, so its file is listed first.
        click(page(category.findViewById(R.id.vpCategory)), R.id.save);
        saveFromTheEditor(category);

        SavedActivity saved = savedScreen();
        List<String> rows = rows(saved);
        assertEquals(2, rows.size());
        // Names are lq, eight digits, an underscore, six digits, then the format in capitals; the
        // page's save is JPEG, the editor's PNG.
        assertTrue(rows.get(0), rows.get(0).matches("lq\\d{8}_\\d{6}\\.JPEG"));
        assertTrue(rows.get(1), rows.get(1).matches("lq\\d{8}_\\d{6}\\.PNG"));
        // A non-null drawable shows the first row's thumbnail was loaded from the file.
        assertNotNull(((ImageView) list(saved).getChildAt(0).findViewById(R.id.saved_image)).getDrawable());
        assertEquals(View.GONE, saved.findViewById(R.id.savedEmptyView).getVisibility());
    }

    @Test
    public void theEditorsSaveIsPreviewedAndSharedFromThere() throws Exception {
        SavedPreviewActivity preview = saveFromTheEditor(category(0));
        // The preview learns which file to show from the imagePath extra.
        String path = preview.getIntent().getStringExtra("imagePath");
        assertTrue(new File(path).getParentFile().equals(savedFolder()) && new File(path).isFile());
        ImageView image = preview.findViewById(R.id.previewImage);
        // The preview image appears only later, so the test waits for it before using it.
        waitFor(() -> image.getDrawable() != null);

        RecyclerView apps = preview.findViewById(R.id.shareAppsList);
        // Seven share targets are listed; position 0 opens the system chooser and position 1 is
        // the Instagram one.
        assertEquals(7, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertOpenableImage(preview, chooser);
        // From the preview the share text is the app's share_msg string, unlike a row's share
        // below.
        assertEquals(preview.getString(R.string.share_msg), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No Instagram app is installed under Robolectric, so its target shows a failure toast
        // instead of starting anything.
        assertEquals("Failed! Instagram app not installed", ShadowToast.getTextOfLatestToast());

        // A tap on the image shows it full screen; the close button hides it again.
        click(image, R.id.previewImage);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        click(zoom.getWindow().getDecorView(), R.id.closeZoom);
        assertFalse(zoom.isShowing());
    }

    @Test
    public void aRowSharesItsImageAsAContentUri() throws Exception {
        savedBefore("a.png");
        SavedActivity saved = savedScreen();
        rowOption(saved, 0, R.id.moreButton);
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertOpenableImage(saved, chooser);
        // A row's share sends the store link as its text, not share_msg.
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrinia.lovequotes",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesTheFileAndItsRowAndTheLastOneLeavesTheEmptyView() throws Exception {
        savedBefore("a.png", "b.png");
        SavedActivity saved = savedScreen();
        // Deleting the first of two rows removes its file at once; settle() comes before the rows
        // are read again, and then only b.png is left.
        rowOption(saved, 0, R.id.date);
        assertFalse(new File(savedFolder(), "a.png").exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(List.of("b.png"), rows(saved));

        // Deleting the last row leaves the folder empty, which swaps the list for the empty view.
        rowOption(saved, 0, R.id.date);
        assertEquals(0, savedFolder().list().length);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.savedEmptyView).getVisibility());
        assertEquals(View.GONE, list(saved).getVisibility());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheFolderAndCancelKeepsAll() throws Exception {
        savedBefore("a.png", "b.png", "c.png");
        SavedActivity saved = savedScreen();
        View screen = saved.getWindow().getDecorView();
        click(screen, R.id.selectButton);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.selectionBar).getVisibility());
        click(screen, R.id.selectAll);
        assertEquals("Selected 3", ((TextView) saved.findViewById(R.id.selectAll)).getText().toString());
        // Cancel hides the bar and clears the selection, so the delete that follows has nothing
        // selected and all three files stay.
        click(screen, R.id.cancelSelection);
        assertEquals(View.GONE, saved.findViewById(R.id.selectionBar).getVisibility());
        assertEquals("Select All", ((TextView) saved.findViewById(R.id.selectAll)).getText().toString());
        click(screen, R.id.deleteSelected);
        assertEquals(3, savedFolder().list().length);

        click(screen, R.id.selectButton);
        click(screen, R.id.selectAll);
        // With all three selected, delete empties both the folder and the adapter, shows the empty
        // view and hides the selection bar.
        click(screen, R.id.deleteSelected);
        assertEquals(0, savedFolder().list().length);
        assertEquals(0, list(saved).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.savedEmptyView).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.selectionBar).getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        SavedActivity saved = savedScreen();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.savedEmptyView).getVisibility());
        assertEquals(View.GONE, list(saved).getVisibility());
        // No banner fills, so its container goes.
        assertEquals(View.GONE, saved.findViewById(R.id.savedAdContainer).getVisibility());
    }
}
