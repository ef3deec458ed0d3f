/*
 * Shared fixture for the quote and picker tests. Before each test it resets process-wide state,
 * points both external storage roots at one fresh temp folder, and registers MediaStoreFiles as
 * the media store. Navigation helpers open Home's category card and start whichever activity a
 * screen asked for last, idling the looper so it is ready. waitFor and settle combine real sleeps,
 * which let Glide's threads run, with looper time, which delivers their results. MediaStoreFiles
 * backs each insert with a real file and serves it by its index id.
 */
package com.dalrinia.lovequotes.quotes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.R;

import app.adapters.CardViewHolder;
import app.quotes.QuoteFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the quote, saved-image and picker tests share: the way in from Home, the screen a click
 * opened, the page a pager shows, waiting for Glide, and a media store that keeps its images as
 * files in the public folders, as the device's does.
 */
public abstract class QuotesTestBase {

    @Before
    public void freshProcess() throws Exception {
        // FileProvider caches the storage roots it first saw; each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is reached by reflection, read as a raw Map and
        // cleared.
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
        // One storage, as on a device: what the media store writes is in the public folders.
        Path storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("storage");
        // Both roots point at the same folder, so the Pictures path the app saves into and the
        // path MediaStoreFiles writes under agree with savedFolder.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // categoryPosition is static, so it is reset here so that a previous test's value cannot
        // carry over.
        QuoteFragment.categoryPosition = 0;
        // A new provider instance is registered each test, so its file list starts empty and ids
        // restart at 0.
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
    }

    /** Home, then a click on its category card at the given position. */
    static ViewCategoryActivity category(int card) throws Exception {
        Activity home = AppStart.launch();
        RecyclerView cards = home.findViewById(R.id.home_rec3);
        ((CardViewHolder) cards.findViewHolderForAdapterPosition(card)).card.performClick();
        ViewCategoryActivity category = opened(home);
        // settle lets the first page's images load before the screen is returned.
        settle();
        return category;
    }

    /** Starts, as Android would, the activity the given one asked for last. */
    static <T extends Activity> T opened(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the next one.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The cast is unchecked; a wrong T fails with ClassCastException at the caller's
        // assignment.
        T activity = (T) AppStart.start(intent);
        // Idling runs the work the start posted, so the activity's views are ready when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper while Glide's threads work, until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms real sleep, about 5 s, give background threads time; each
        // round also advances looper time by 20 ms, so delayed posts run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Lets pending image loads finish. */
    static void settle() throws InterruptedException {
        // Always 30 rounds, about 300 ms of real time and 600 ms of looper time, with no condition
        // to stop early.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The page the pager shows now (the one its scroll sits on). */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page's left edge equals the pager's scroll. For pages w wide, position n
            // sits at left n × w after setCurrentItem(n).
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child lines up, such as before layout.
        throw new AssertionError("no page shown");
    }

    /** The toolbar's navigation (back) button. */
    static void back(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked; the navigation button is one of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static View click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click runs whatever it posted, such as a started activity or a toast.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns root, so callers can click and keep the view in one expression.
        return root;
    }

    static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LoveQuotes");
    }

    /**
     * The media store as the app meets it: an insert makes a file under its RELATIVE_PATH
     * (Pictures by default) in the public storage, opened through the returned content Uri.
     */
    public static class MediaStoreFiles extends ContentProvider {
        /**
         * A file's index in this list is the id in the Uri that insert returns.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String folder = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
            // The file is named by DISPLAY_NAME, so two inserts with the same name share one file
            // but get different ids.
            File file = new File(new File(Environment.getExternalStorageDirectory(), folder), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Only the folders are made; the file itself appears when it is first opened for
            // writing.
            file.getParentFile().mkdirs();
            files.add(file);
            // The first insert returns the given Uri with id 0 appended, the second with id 1, and
            // so on.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        File file(Uri uri) {
            // The id is used as the list index, so a Uri that insert did not return fails here.
            return files.get((int) ContentUris.parseId(uri));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "r" or "w" into the open flags.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Answers only DISPLAY_NAME, in a single row, whatever projection or selection is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file(uri).getName()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without changing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes nothing and reports 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is typed as image/jpeg.
            return "image/jpeg";
        }
    }
}
