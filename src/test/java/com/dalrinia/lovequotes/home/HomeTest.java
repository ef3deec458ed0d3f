/*
 * Robolectric tests of the home screen, each launching HomeActivity through AppStart and driving
 * it directly. They cover the quote of the day, the category cards, the drawer and its menu, back
 * and the quit dialog, the daily alarm, the rating prompt and the in-app update flow. The drawer's
 * slide is stepped by hand in settle(home). Update tests put a FakeAppUpdateManager into the
 * activity's updateManager field before calling checkForUpdate, then script the store's states.
 * Shared preferences persist across home() calls within a test, which the rating and alarm checks
 * rely on.
 */
package com.dalrinia.lovequotes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.Activities.SavedActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.R;
import com.dalrinia.lovequotes.Notification.DailyAlarmReceiver;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import app.callbacks.RatingPromptTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home() throws Exception {
        return (HomeActivity) AppStart.launch();
    }

    static void idle() {
        // Advances two seconds of looper time and runs whatever falls due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void quoteOfTheDayIsPickedOncePerDay() throws Exception {
        HomeActivity first = home();
        String quote = ((TextView) first.findViewById(R.id.quoteText)).getText().toString();
        // Five more launches on the same day must show the same quote.
        for (int i = 0; i < 5; i++) {
            HomeActivity again = home();
            assertEquals(quote, ((TextView) again.findViewById(R.id.quoteText)).getText().toString());
        }
    }

    @Test
    public void aCardOpensItsCategory() throws Exception {
        HomeActivity home = home();
        RecyclerView cards = home.findViewById(R.id.home_rec3);
        View card = cards.getChildAt(1);
        assertEquals("Romantic", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewCategoryActivity.class.getName(), started.getComponent().getClassName());
        // The category id travels as the string "2", not as an int.
        assertEquals("2", started.getStringExtra("catId"));
        assertEquals("Romantic", started.getStringExtra("categoryName"));
        assertTrue(started.getBooleanExtra("isDashboard", false));
    }

    @Test
    public void theDrawerMenuAndTheLogoLeadWhereTheyName() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.logoImage).performClick();
        assertEquals(FavouriteQuotesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        int[] items = {R.id.nav_favourites, R.id.nav_saved, R.id.nav_share, R.id.nav_rate, R.id.nav_privacy};
        // Expected destinations in the order of items: a class name where the intent names a
        // component, otherwise its data URI, otherwise its action.
        String[] expected = {FavouriteQuotesActivity.class.getName(), SavedActivity.class.getName(), Intent.ACTION_CHOOSER,
                "https://play.google.com/store/apps/details?id=com.dalrinia.lovequotes", home.getString(R.string.privacyPoilcyAppUrl)};
        for (int i = 0; i < items.length; i++) {
            // The drawer is reopened each round because every menu action leaves it closed.
            openDrawer(home);
            home.navigationView.getMenu().performIdentifierAction(items[i], 0);
            settle(home);
            Intent started = shadowOf(home).getNextStartedActivity();
            String where = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData() != null ? started.getData().toString() : started.getAction();
            assertEquals(expected[i], where);
            assertFalse(home.drawerLayout.isDrawerOpen(8388611));
        }
    }

    /** Taps the toolbar's drawer button. */
    static void openDrawer(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.f1);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton among the toolbar's children; the drawer toggle is one of
            // them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(8388611));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    static void settle(HomeActivity home) {
        // 60 rounds of 20 ms give 1.2 s of clock, and computeScroll advances the drawer's scroller
        // in each round.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeLeaving() throws Exception {
        HomeActivity home = home();
        openDrawer(home);
        // The first back only closes the open drawer; no quit dialog is shown.
        home.onBackPressed();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(8388611));
        assertFalse(home.quitDialog.isShowing());

        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        // No fill: the banner frame stays empty and the fallback image is hidden.
        assertEquals(View.GONE, quit.findViewById(R.id.native_image2).getVisibility());
        // By the code, btn_yes only dismisses the dialog, while btn_no below finishes the
        // activity.
        quit.findViewById(R.id.btn_yes).performClick();
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        quit.findViewById(R.id.btn_no).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withAdsRemovedTheQuitDialogShowsTheImage() throws Exception {
        // The static flag is set before home() so that the screen launched next reads it.
        com.dalrinia.lovequotes.AdmobSdk.AppControllerDma.inAppPurchased = true;
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.quitDialog.findViewById(R.id.native_image2).getVisibility());
    }

    @Test
    public void theDailyAlarmIsSetOnceForHalfPastTen() throws Exception {
        HomeActivity home = home();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The only check on the day is that the trigger time lies in the future.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(DailyAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        home();
        // Launching again replaces the alarm rather than adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theReviewIsAskedFromTheThirdLaunchAndEndsQuietlyWithoutAStore() throws Exception {
        HomeActivity home = home();
        new RatingPromptTask(home).run();
        // On the first launch the task records no prompt time.
        assertEquals(0L, home.getSharedPreferences("mpPref", 0).getLong("lastRatingAPIDialogViewTime", 0L));
        home();
        home = home();
        // The counter rises by one per launch, reaching 3 after three home() calls.
        assertEquals(3, home.getSharedPreferences("mpPref", 0).getInt("ratingDialogFirstTimeCounter", 0));
        long before = System.currentTimeMillis();
        new RatingPromptTask(home).run();
        idle();
        // With no store present, the flow still stamps the time and leaves the activity running.
        assertTrue(home.getSharedPreferences("mpPref", 0).getLong("lastRatingAPIDialogViewTime", 0L) >= before);
        assertFalse(home.isFinishing());
    }

    /** Puts a store with a flexible update behind Home, which checks it. */
    static FakeAppUpdateManager offerUpdate(HomeActivity home) {
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        // Reports an available update with version code 2.
        store.setUpdateAvailable(2);
        home.updateManager = store;
        // Registering home's listener lets the scripted install states reach the activity.
        store.registerListener(home.updateListener);
        home.checkForUpdate();
        idle();
        return store;
    }

    @Test
    public void anAvailableUpdateIsDownloadedThenInstalledFromTheSnackbar() throws Exception {
        HomeActivity home = home();
        FakeAppUpdateManager store = offerUpdate(home);
        assertTrue(store.isConfirmationDialogVisible());

        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        idle();
        // The snackbar is found by its visible text.
        assertEquals(1, find(home, "New app is ready!").size());
        find(home, "Install").get(0).performClick();
        idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void aRecreatedHomeLeavesTheUpdateClient() throws Exception {
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, home().getIntent()).setup();
        FakeAppUpdateManager store = offerUpdate(shown.get());
        // Recreation destroys the instance whose listener was registered.
        shown.recreate();

        // The download's states would reach the old screen's listener as toasts.
        int toasts = ShadowToast.shownToastCount();
        store.userAcceptsUpdate();
        store.downloadStarts();
        idle();
        // The toast count is unchanged, so no listener acted on the states.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    static ArrayList<View> find(HomeActivity home, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text contains the given string.
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
