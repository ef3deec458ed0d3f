/*
 * Checks the whole launch path under Robolectric. AppStart.launch must settle on HomeActivity, and
 * then the latest toast, the quote shown and the size of the category list are checked.
 */
package com.dalrinia.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.Activities.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughConsentAndTheAppOpenAdToHome() throws Exception {
        Activity screen = AppStart.launch();

        // A failure here means the chain of intents stopped early, at a screen that did not
        // finish.
        assertTrue(screen instanceof HomeActivity);
        // Both app-open units failed to fill, which the splash reports before opening Home.
        assertEquals("Failed to load Ads", ShadowToast.getTextOfLatestToast());
        String quote = ((TextView) screen.findViewById(R.id.quoteText)).getText().toString();
        String[] quotes = screen.getResources().getStringArray(R.array.quote_of_day);
        // The check starts at index 1, so the array's first entry never counts as a valid quote of
        // the day.
        assertTrue(Arrays.asList(quotes).subList(1, quotes.length).contains(quote));
        RecyclerView categories = screen.findViewById(R.id.home_rec3);
        assertEquals(6, categories.getAdapter().getItemCount());
    }
}
