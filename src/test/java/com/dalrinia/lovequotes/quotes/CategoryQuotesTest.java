/*
 * Exercises a category screen reached from Home's first card: its ViewPager of quote pages, the
 * per-page buttons (edit, like, copy, share, save, colours) and the native ads the screen
 * collects. Each test starts from category(0) in QuotesTestBase and finds the page the pager
 * currently shows. It then clicks a button by id and checks the started intent, preferences,
 * clipboard, latest toast or saved folder. PickBackgroundTest reuses the helpers quote, background
 * and edit, reading a page's background path through the edit button's intent.
 */
package com.dalrinia.lovequotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.AppStart;
import com.dalrinia.lovequotes.MyCustomUis.LikeButton.LikeButton;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.NativeAdCallback;
import app.callbacks.NativeAdLoadListener;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryQuotesTest extends QuotesTestBase {
    /**
     * The first quote of category 0, shown at pager position 0.
     */
    static final String FIRST = "Love is the quiet yes that two hearts keep saying.";
    /**
     * The second quote, shown at position 1.
     */
    static final String SECOND = "With you, ordinary days feel like small celebrations.";
    /**
     * Prefix of the bundled background asset paths; a full path is this plus a number from 1 to 4
     * and ".png".
     */
    static final String BG = "file:///android_asset/data/bgs/bg";

    static String quote(View page) {
        return ((TextView) page.findViewById(R.id.text_view_quote)).getText().toString();
    }

    /** The bitmap the page's background shows, or null. */
    static Bitmap background(View page) {
        // Any drawable that is not a BitmapDrawable gives null. Callers compare the returned
        // bitmap by identity to detect that a new image has loaded.
        Drawable shown = ((ImageView) page.findViewById(R.id.layout)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    /**
     * The edit button starts the editor with the page's quote and background path as extras.
     * Reading the next started activity is how tests learn which background a page holds. Each
     * call takes that intent off the shadow's queue.
     */
    static Intent edit(Activity screen, View page) {
        click(page, R.id.edit);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aCategoryCardPagesThroughItsQuotesOverTheBackgrounds() throws Exception {
        ViewCategoryActivity category = category(0);
        ViewPager pager = category.findViewById(R.id.vpCategory);

        assertEquals("Love", category.getSupportActionBar().getTitle());
        // The Love category has four quote pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(FIRST, quote(page(pager)));
        assertNotNull(background(page(pager)));
        // false jumps straight to position 1 without a scroll animation; settle then lets that
        // page's image load.
        pager.setCurrentItem(1, false);
        settle();
        assertEquals(SECOND, quote(page(pager)));
        assertNotNull(background(page(pager)));
        // Page position 1 carries background 2, so by default backgrounds follow the page order.
        assertEquals(BG + "2.png", edit(category, page(pager)).getStringExtra("bgImgPath"));
        // back clicks the toolbar's navigation button, which must finish the screen.
        back(category.findViewById(R.id.toolbarCategory));
        assertTrue(category.isFinishing());
    }

    @Test
    public void aRotationKeepsTheQuotesOnThePages() throws Exception {
        // Rebuilds the screen from the same intent and recreates it as a rotation would; the page
        // shown afterwards must still hold the first quote.
        ActivityController<ViewCategoryActivity> shown = Robolectric.buildActivity(ViewCategoryActivity.class, category(0).getIntent()).setup();
        shown.recreate();
        settle();
        assertEquals(FIRST, quote(page(shown.get().findViewById(R.id.vpCategory))));
    }

    /** No ad fills here. One that does, from any unit, joins the ads the pages draw from. */
    @Test
    public void everyNativeAdThatLoadsIsKeptForThePages() throws Exception {
        ViewCategoryActivity category = category(0);
        // The listeners are nested: medium wraps high, and the listener created on the line with
        // priority 1 wraps medium. An ad delivered at any level must reach category.adItems, so
        // the three loads give 3.
        NativeAdCallback high = new NativeAdCallback(category, null);
        NativeAdLoadListener medium = new NativeAdLoadListener(2, high);
        high.onNativeAdLoaded(new NativeAd() {});
        medium.onNativeAdLoaded(new NativeAd() {});
        new NativeAdLoadListener(1, medium).onNativeAdLoaded(new NativeAd() {});
        assertEquals(3, category.adItems.size());

        // The favourites button opens FavouriteQuotesActivity, which is then passed as the
        // listener's target, so the ad lands in its own adItems.
        click(category.getWindow().getDecorView(), R.id.favouritesButton);
        FavouriteQuotesActivity favourites = opened(category);
        new NativeAdLoadListener(0, favourites).onNativeAdLoaded(new NativeAd() {});
        assertEquals(1, favourites.adItems.size());
    }

    @Test
    public void aLikeShowsInFavouritesAndAnUnlikeTakesItOut() throws Exception {
        ViewCategoryActivity category = category(0);
        View page = page(category.findViewById(R.id.vpCategory));
        // Liking stores the quote text in the "like" string set of the "liked" preferences; the
        // set then holds only that quote.
        click(page, R.id.like);
        assertEquals(Collections.singleton(FIRST), category.getSharedPreferences("liked", 0).getStringSet("like", null));

        // Home's logo opens the favourites, which page the liked quote.
        HomeActivity home = (HomeActivity) AppStart.launch();
        home.findViewById(R.id.logoImage).performClick();
        FavouriteQuotesActivity favourites = opened(home);
        ViewPager pager = favourites.findViewById(R.id.vpF);
        assertEquals(View.GONE, favourites.findViewById(R.id.emptyViewF).getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        View favourite = page(pager);
        assertEquals(FIRST, quote(favourite));
        // A page in favourites starts with its LikeButton in the liked state.
        assertTrue(((LikeButton) favourite.findViewById(R.id.like)).liked);
        click(favourite, R.id.like);
        // Unliking leaves an empty set rather than removing the key, so getStringSet returns an
        // empty set, not the null default.
        assertEquals(new HashSet<>(), favourites.getSharedPreferences("liked", 0).getStringSet("like", null));
        // f1 is the favourites screen's toolbar.
        back(favourites.findViewById(R.id.f1));
        assertTrue(favourites.isFinishing());

        // Home's logo opens them again: now empty.
        click(home.getWindow().getDecorView(), R.id.logoImage);
        favourites = opened(home);
        // With no liked quotes left, the empty view shows and the pager is GONE.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyViewF).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.vpF).getVisibility());
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() throws Exception {
        ViewCategoryActivity category = category(0);
        click(page(category.findViewById(R.id.vpCategory)), R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) category.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the label "TrueLove". The toast wraps the quote in quote marks and
        // spaces, then adds "Copied" on a new line.
        assertEquals("TrueLove", clipboard.getPrimaryClip().getDescription().getLabel());
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("\" " + FIRST + " \"\n  Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheCardAsAnImageWithTheStoreLink() throws Exception {
        ViewCategoryActivity category = category(0);
        // click returns the root it was given, so page is the page view itself.
        View page = click(page(category.findViewById(R.id.vpCategory)), R.id.share);
        Intent chooser = shadowOf(category).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // For a user who has not paid, the share text is the app's store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.dalrinia.lovequotes", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must open through the content resolver into a decodable image, proving
        // the card was rendered and written. FileProvider resolves it, and freshProcess clears
        // that class's cache before each test.
        assertNotNull(BitmapFactory.decodeStream(category.getContentResolver().openInputStream(image)));
        // After sharing, the mark overlay is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.overlayImageview).getVisibility());
    }

    @Test
    public void saveWritesTheCardIntoTheSavedFolder() throws Exception {
        ViewCategoryActivity category = category(0);
        View page = click(page(category.findViewById(R.id.vpCategory)), R.id.save);
        // savedFolder is Pictures/LoveQuotes in the public storage, which freshProcess points at a
        // fresh temp folder each test, so exactly one file is expected.
        File[] saved = savedFolder().listFiles();
        assertEquals(1, saved.length);
        // The name must be "lq", an eight-digit group, an underscore, a six-digit group and
        // ".JPEG".
        assertTrue(saved[0].getName().matches("lq\\d{8}_\\d{6}\\.JPEG"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals("Saved in Gallery...", ShadowToast.getTextOfLatestToast());
        // The mark is captured with the card, then hidden (keeping its room).
        assertEquals(View.INVISIBLE, page.findViewById(R.id.overlayImageview).getVisibility());
    }

    @Test
    public void aPaidUsersCardsCarryNeitherTheMarkNorTheStoreLink() throws Exception {
        // A static flag read by the screen; it is set before the screen opens so its pages are
        // built for a paid user.
        AppControllerDma.inAppPurchased = true;
        ViewCategoryActivity category = category(0);
        View page = page(category.findViewById(R.id.vpCategory));
        // Paid pages hide the mark from the start.
        assertEquals(View.GONE, page.findViewById(R.id.overlayImageview).getVisibility());
        click(page, R.id.share);
        Intent send = shadowOf(category).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A paid user's share has no store-link text.
        assertNull(send.getStringExtra(Intent.EXTRA_TEXT));
        click(page, R.id.save);
        assertEquals(1, savedFolder().list().length);
        // After saving, the mark stays GONE, unlike the INVISIBLE state that follows an unpaid
        // save.
        assertEquals(View.GONE, page.findViewById(R.id.overlayImageview).getVisibility());
    }

    @Test
    public void theColoursButtonStepsThroughTheBackgroundsAndWrapsAround() throws Exception {
        ViewCategoryActivity category = category(0);
        ViewPager pager = category.findViewById(R.id.vpCategory);
        // Position 1, which starts on background 2.
        pager.setCurrentItem(1, false);
        settle();
        View page = page(pager);
        String[] shown = new String[5];
        // Expected trace: the page starts on background 2, yet the first click shows 1, then 2, 3,
        // 4, and the fifth click wraps back to 1.
        for (int i = 0; i < 5; i++) {
            Bitmap before = background(page);
            click(page, R.id.colors);
            // before is captured each round; waitFor runs until the page shows a different bitmap
            // object, so the edit intent read next reflects the new path.
            waitFor(() -> background(page) != before);
            shown[i] = edit(category, page).getStringExtra("bgImgPath");
        }
        assertEquals(Arrays.asList(BG + "1.png", BG + "2.png", BG + "3.png", BG + "4.png", BG + "1.png"), Arrays.asList(shown));
    }
}
