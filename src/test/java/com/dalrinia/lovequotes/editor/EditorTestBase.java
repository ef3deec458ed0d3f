/*
 * Shared Robolectric harness that gets a test into EditQuoteActivity and then drives it as a user
 * would. There are two ways in: walking from the launched home screen through a category page to a
 * quote's edit button, or firing the daily alarm and following its notification. Either way the
 * activity lands in editor, which every instance helper reads. Bottom tabs put their panel into
 * edit_fragment_container, and strip items put their sub-panel into purchase_container. Glide
 * loads on background threads, so every navigation and pick ends with settle, which sleeps and
 * drains the main looper until views are populated; freshProcess runs before each test to clear
 * static state.
 */
package com.dalrinia.lovequotes.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.Notification.DailyAlarmReceiver;
import com.dalrinia.lovequotes.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ways into the editor and what a user does there: tabs, lists, sliders, touches. */
abstract class EditorTestBase {

    /**
     * Null until fromQuotePage or fromNotification assigns it; the instance helpers below
     * dereference it without checking.
     */
    EditQuoteActivity editor;
    /**
     * Quote text of the visible pager page at the moment its edit button was clicked; only
     * fromQuotePage sets it.
     */
    String pageQuote;

    /** A new process: no ad clicks counted, no Glide holding bitmaps of earlier tests. */
    @Before
    public void freshProcess() {
        // A static field keeps its value across tests in the same JVM, so the ad counter is zeroed
        // before each one.
        AppControllerDma.adCount = 0;
        // Drops Glide's singleton so caches and bitmaps from an earlier test cannot be served to
        // this one.
        Glide.tearDown();
    }

    /** Home, its second category card, the edit button of the quote page shown. */
    void fromQuotePage() throws Exception {
        Activity home = AppStart.launch();
        ((RecyclerView) home.findViewById(R.id.home_rec3)).getChildAt(1).performClick();
        Activity category = start(home);
        ViewPager pager = category.findViewById(R.id.vpCategory);
        // The pager can hold a neighbour page as a child, so the shown page is the one whose left
        // edge equals the scroll offset. For example, with scrollX 0 and child 0 at left 0, child
        // 0 is taken; otherwise child 1 is.
        View page = pager.getChildAt(pager.getChildAt(0).getLeft() == pager.getScrollX() ? 0 : 1);
        pageQuote = text(page, R.id.text_view_quote);
        page.findViewById(R.id.edit).performClick();
        editor = (EditQuoteActivity) start(category);
    }

    /** The daily alarm posts its notification; a tap on it sends the intent it holds. */
    void fromNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Calls the receiver directly with an empty intent, so its notification is posted without
        // scheduling an alarm.
        new DailyAlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the content PendingIntent of the notification with id 0 and unwraps the Intent it
        // would send on a tap.
        Intent intent = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        editor = Robolectric.buildActivity(EditQuoteActivity.class, intent).setup().get();
        settle();
    }

    /**
     * Pops the next intent that from recorded as started, has AppStart launch it and settles; each
     * call consumes one recorded intent.
     */
    static Activity start(Activity from) throws Exception {
        Activity next = AppStart.start(shadowOf(from).getNextStartedActivity());
        settle();
        return next;
    }

    /** Runs the main looper while Glide's threads load. */
    static void settle() throws InterruptedException {
        // 30 rounds of 10 ms give background loaders about 300 ms of real time while posted
        // main-thread work keeps running.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 settle rounds (about 30 s), stopping early once the condition holds; if it
        // never holds, the assertion fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The card's picture, once loaded. */
    Bitmap picture() throws InterruptedException {
        ImageView picture = editor.findViewById(R.id.resize_handle);
        // Until the load completes the drawable may be null or a placeholder, and instanceof is
        // false for both.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(editor.getAssets().open(path));
    }

    /** Whether two pictures show about the same colour in their middle (Glide's cache may re-encode). */
    static boolean alike(Bitmap a, Bitmap b) {
        // Compares only the centre pixel and ignores alpha. For example, (200,100,50) against
        // (205,98,52) sums to 5+2+2 = 9, which is under 16, so the two count as alike.
        int x = a.getPixel(a.getWidth() / 2, a.getHeight() / 2), y = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(x) - Color.red(y)) + Math.abs(Color.green(x) - Color.green(y)) + Math.abs(Color.blue(x) - Color.blue(y)) < 16;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    int children(int id) {
        // For example, edit_fragment_container reports 0 when no panel is open.
        return ((ViewGroup) editor.findViewById(id)).getChildCount();
    }

    /** Clicks a bottom tab; returns its panel. */
    View tab(int id) {
        editor.findViewById(id).performClick();
        // Idling lets the fragment transaction commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) editor.findViewById(R.id.edit_fragment_container)).getChildAt(0);
    }

    /** Clicks a tab, then an item of its strip; returns the sub-panel. */
    View sub(int tab, int item) throws InterruptedException {
        pick(list(tab(tab)), item);
        return ((ViewGroup) editor.findViewById(R.id.purchase_container)).getChildAt(0);
    }

    /** Scrolls a list to an item and clicks it. */
    static void pick(RecyclerView list, int item) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // list is scrolled and idled first.
        list.scrollToPosition(item);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        settle();
    }

    /** The first list in a panel. */
    static RecyclerView list(View view) {
        // Depth-first over children in order, returning the first RecyclerView met; a
        // non-ViewGroup ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            RecyclerView found = child instanceof RecyclerView ? (RecyclerView) child : list(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * setProgress fires the bar's change listener with fromUser false, as if the bar had been
     * dragged there.
     */
    static void slide(View panel, int id, int progress) {
        ((SeekBar) panel.findViewById(id)).setProgress(progress);
    }

    static void touch(View view, int action, float x, float y) {
        // The event goes straight to view in its own coordinates, with downTime 0 and no meta
        // state, without passing through its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Touching the card, as a user does to close a panel. */
    void touchCard() {
        // A press at (5, 5), near the card's top-left corner.
        touch(editor.findViewById(R.id.resize_handle), MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
