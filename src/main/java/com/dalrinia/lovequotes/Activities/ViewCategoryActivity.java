/*
 * Builds one category's pages on creation. The catId extra selects quotes from raw/quotes, each
 * quote is paired with a background asset in turn, and the first ten become QuoteFragment pages
 * that share the liked texts. A bottom dialog lists the backgrounds to pick from, and a result
 * with request code 100 loads a picked image as a page background. When ads are not removed, five
 * native ad loads run, and their results can be mixed into items by insertRandomItems.
 */
package com.dalrinia.lovequotes.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

import com.google.android.gms.ads.AdRequest;

import app.adapter.ObjectAdapter;
import app.adapters.MultiTypeSavedAdapter;
import app.callbacks.CategoryClickListener;
import app.callbacks.MainImageLoadTarget;
import app.callbacks.NativeAdCallback;
import app.callbacks.QuotePagerAdapter;
import app.quotes.QuoteFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;

import lambdas.ItemCallback;

import models.CategoryItem;

import org.json.JSONArray;
import org.json.JSONObject;

import transformers.QuotePageTransformer;

/**
 * One Home category's quotes, a page each, over the bundled backgrounds in turn. The quotes come
 * from raw/quotes, keyed by the category id that raw/home_images gives. The pager reuses a ring of
 * at most 10 pages (QuotePagerAdapter mode 1).
 */
public class ViewCategoryActivity extends MainActivity {
    public final ViewCategoryActivity self = this;
    public final ViewCategoryActivity selfRef = this;
    /**
     * Quote texts from raw/quotes, in file order.
     */
    public final ArrayList quotes = new ArrayList();
    /**
     * One CategoryItem per quote. After insertRandomItems it also holds ads, so not every entry is
     * a CategoryItem.
     */
    public final ArrayList items = new ArrayList();
    /**
     * QuoteFragment pages for the pager, at most ten.
     */
    public final ArrayList pageItems = new ArrayList();
    /**
     * Asset paths of the bundled backgrounds, replaced in onCreate before items are built.
     */
    public ArrayList backgroundPaths = new ArrayList();
    // Loaded native ads (type 2) that insertRandomItems places among the quotes.
    public final ArrayList adItems = new ArrayList();
    public int loadAttempts = 0;
    public Dialog imageDialog;

    /**
     * Same rule as FavouriteQuotesActivity.insertAds: a random ad goes in before original indexes
     * 5, 10, 15 and so on. Nothing changes while there are no ads.
     */
    public final void insertRandomItems() {
        // Example: 12 items and 2 ads give 14 entries: items 0 to 4, an ad, items 5 to 9, an ad,
        // then items 10 and 11. Ads are drawn with replacement, so the same ad can appear twice.
        if (items.size() != 0 && adItems.size() != 0) {
            ArrayList arrayList = new ArrayList();
            int next = 5;
            for (int i = 0; i < items.size(); i++) {
                if (next == i) {
                    next = i + 5;
                    // Each draw is uniform over the ads loaded so far.
                    arrayList.add(adItems.get(new Random().nextInt(adItems.size())));
                }
                arrayList.add(items.get(i));
            }
            // items is final, so its contents are swapped instead of the reference.
            items.clear();
            items.addAll(arrayList);
        }
    }

    /**
     * The quotes stored under catId in raw/quotes; none when the id is unknown or the file cannot
     * be read.
     */
    public final ArrayList loadQuotes(String catId) {
        ArrayList list = new ArrayList();
        try (InputStream inputStream = getResources().openRawResource(R.raw.quotes)) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one string; an empty file makes next throw, which ends in an empty list.
            String json = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            // optJSONArray gives null for an absent key or a non-array value, and the loop guard
            // then skips reading.
            JSONArray array = new JSONObject(json).optJSONArray(catId);
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            // A failure after some quotes were read still returns those quotes, and
            // try-with-resources closes the stream either way.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picked and cropped image becomes the background of the page that asked for it.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            Uri uri = (Uri) intent.getParcelableExtra("path");
            // The application context ties the load to the app rather than to this activity's
            // lifecycle, and quality 75 applies when Glide re-encodes the bitmap for its cache.
            Glide.with(getApplicationContext()).asBitmap().load(uri).encodeQuality(75).into(new MainImageLoadTarget(this, uri, 3));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_category);
        Intent intent = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbarCategory);
        toolbar.setTitle(intent.getStringExtra("categoryName"));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CategoryClickListener(this, 0));
        findViewById(R.id.favouritesButton).setOnClickListener(new CategoryClickListener(this, 1));

        backgroundPaths = MainActivity.listBackgroundAssets(this);
        // getStringSet gives null when nothing has been liked yet, so an empty list is used
        // instead.
        Set likedSet = getSharedPreferences("liked", MODE_PRIVATE).getStringSet("like", null);
        ArrayList likedTexts = likedSet != null ? new ArrayList(likedSet) : new ArrayList();
        quotes.addAll(loadQuotes(intent.getStringExtra("catId")));
        for (int i = 0; i < quotes.size(); i++) {
            CategoryItem item = new CategoryItem();
            item.text = (String) quotes.get(i);
            if (!backgroundPaths.isEmpty()) {
                // Backgrounds repeat by index: with 3 backgrounds, quote 4 gets background 4 % 3 =
                // 1. With none, imagePath is left unset.
                item.imagePath = (String) backgroundPaths.get(i % backgroundPaths.size());
            }
            items.add(item);
        }
        // Example: 25 quotes create 10 pages and 4 quotes create 4, and each page receives its
        // index i.
        for (int i = 0; i < Math.min(10, items.size()); i++) {
            pageItems.add(new QuoteFragment((CategoryItem) items.get(i), backgroundPaths, likedTexts, i));
        }

        // Built once with full width and content height, docked at the bottom, and shown only from
        // bgButton.
        imageDialog = new Dialog(this);
        imageDialog.setContentView(R.layout.set_bg_dialog);
        imageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageDialog.getWindow().setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = imageDialog.findViewById(R.id.rec_images);
        // backgroundPaths must already be loaded, because the adapter receives this list.
        recyclerView.setAdapter(new MultiTypeSavedAdapter(backgroundPaths, new ItemCallback(this, 0, this)));
        findViewById(R.id.bgButton).setOnClickListener(view -> imageDialog.show());

        ViewPager viewPager = findViewById(R.id.vpCategory);
        // false keeps the normal drawing order of pages while the transformer animates them.
        viewPager.setPageTransformer(false, new QuotePageTransformer(this));
        viewPager.setAdapter(new QuotePagerAdapter(this, getSupportFragmentManager(), 1));

        // inAppPurchased is read once here, so a later purchase does not stop loads already
        // started.
        if (!AppControllerDma.inAppPurchased) {
            // One request object is shared by all five loads.
            AdRequest adRequest = new AdRequest(new ObjectAdapter(17));
            // Five load chains; the fifth one to finish inserts the loaded ads.
            for (int i = 0; i < 5; i++) {
                AppControllerDma.loadNativeAds(this, R.string.admobNativeHigh, adRequest, new NativeAdCallback(this, adRequest));
            }
        }
    }
}
