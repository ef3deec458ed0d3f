/*
 * Shows the user's liked quotes as swipeable pages, each drawn over an image path picked at random
 * from the background list, with banner, full-screen and native ads around them. onCreate does all
 * the setup in one pass. It reads the liked set from the "liked" preferences and turns each entry
 * into a CategoryItem. It then fills quoteItems from favourites, may splice ads in through
 * insertAds, and builds one QuoteFragment per item into pages before attaching QuotePagerAdapter
 * to the ViewPager. A bottom dialog lists the same backgrounds, and an image Uri returned under
 * request code 100 is loaded through Glide.
 */
package com.dalrinia.lovequotes.Activities;

import lambdas.ItemCallback;

import com.google.android.gms.ads.AdRequest;
import ads.NativeAdLoader;
import ads.NativeAdLoaderBuilder;

import listeners.ClickListener;

import adsinternal.AdConfig;
import adsinternal.AdRequestData;
import adsinternal.RequestParcelFactory;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

import helpers.AnimationHelper;

import app.adapters.MultiTypeSavedAdapter;

import app.callbacks.NativeAdLoadListener;
import app.callbacks.MainImageLoadTarget;
import app.callbacks.QuotePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import adsinternal.AdsLog;

import models.CategoryItem;

import transformers.QuotePageTransformer;

import app.quotes.QuoteFragment;

public class FavouriteQuotesActivity extends MainActivity{
    public Dialog dialog2;
    public final FavouriteQuotesActivity activityRef = this;
    /**
     * likedQuotes and favourites both come from the same "like" string set: likedQuotes keeps the
     * raw strings handed to each QuoteFragment, favourites wraps them as CategoryItems, and quotes
     * holds the image paths.
     */
    public ArrayList likedQuotes,
            quotes,
            favourites;

    public final FavouriteQuotesActivity contextRef = this;

    public int adCounter = 0;
    /**
     * quoteItems is the ordered pager content, favourites first with ads spliced in by insertAds,
     * and its positions become the page indexes; adItems is the pool insertAds draws from.
     */
    public final ArrayList quoteItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public final ArrayList adItems = new ArrayList();

    public ViewPager viewPager;

    public androidx.fragment.app.FragmentManager fragmentManager;
    public final ArrayList pages = new ArrayList();
    public LinearLayout emptyView;


    public static final int initialValue = 0;



    // Inserts a randomly chosen ad item before every fifth quote.
    public final void insertAds() {
        // Nothing changes when there are no quotes or no ads, and fewer than six quotes get no ad.
        // Ads are drawn with replacement, so one ad can appear twice. Example: 12 quotes get ads
        // before quotes 5 and 10, so the list grows to 14.
        if (quoteItems.size() != 0 && adItems.size() != 0) {
            ArrayList arrayList = new ArrayList();
            int i = 5;
            for (int i2 = 0; i2 < quoteItems.size(); i2++) {
                if (i == i2) {
                    i = i2 + 5;
                    arrayList.add(adItems.get(new Random().nextInt(adItems.size())));
                }
                arrayList.add(quoteItems.get(i2));
            }
            quoteItems.clear();
            quoteItems.addAll(arrayList);
            System.out.println("nnnnnnnnnnnnio05--=" + quoteItems.size() + "::" + arrayList.size() + "::" + adItems.size() + "::" + favourites.size());
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request 100 that carries an intent is handled; the Uri
        // under "path" is loaded as a bitmap at encode quality 75 and passed to
        // MainImageLoadTarget with mode 1.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            Uri uri = (Uri) intent.getParcelableExtra("path");
            Glide.with(getApplicationContext()).asBitmap().load(uri).encodeQuality(75).into(new MainImageLoadTarget(this, uri, 1));
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourite_all);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bannerContainerF);
        AdRequest bannerAdRequest = AppControllerDma.buildCollapsibleRequest(2);
        AppControllerDma.showAdaptiveBanner(activityRef, frameLayout, bannerAdRequest);
        // The full-screen ad shows when adCount is a positive multiple of 4, such as 4 or 8, and
        // never at 0.
        if (AppControllerDma.adCount % 4 == 0 && AppControllerDma.adCount > 0) {
            AppControllerDma.showLoadingAd(this);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.f1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickListener(3, this));
        fragmentManager = getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(R.id.vpF);
        emptyView = (LinearLayout) findViewById(R.id.emptyViewF);
        quotes = MainActivity.listBackgroundAssets(activityRef);
        SharedPreferences sharedPreferences = activityRef.getSharedPreferences("liked", MODE_PRIVATE);
        ArrayList arrayList = new ArrayList();
        Set stringSet = sharedPreferences.getStringSet("like", null);
        // A missing set means nothing has been liked yet, which gives an empty list.
        likedQuotes = stringSet != null ? new ArrayList(stringSet) : arrayList;


        // The background picker is a full-width dialog anchored to the bottom with a transparent
        // window; touching outside it or pressing back cancels it.
        dialog2 = new Dialog(activityRef);
        dialog2.setContentView(R.layout.set_bg_dialog);
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setCancelable(true);
        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog2.getWindow().setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = (RecyclerView) dialog2.findViewById(R.id.rec_images);
        ArrayList arrayList2 = quotes;
        // Without backgrounds the picker's list gets no adapter and stays empty.
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            recyclerView.setAdapter(new MultiTypeSavedAdapter(quotes, new ItemCallback(this, 19, activityRef)));
        }
        // The toolbar's background button opens the list of bundled backgrounds.
        findViewById(R.id.bgButtonF).setOnClickListener(view -> dialog2.show());
        favourites = new ArrayList();
        List arrayList3 = new ArrayList();
        // The set has no defined order, so page order follows its iteration order, not the order
        // in which quotes were liked.
        Set stringSet2 = contextRef.getSharedPreferences("liked", MODE_PRIVATE).getStringSet("like", null);
        if (stringSet2 != null) {
            arrayList3 = new ArrayList(stringSet2);
        }
        favourites.clear();
        for (int i = 0; i < arrayList3.size(); i++) {
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.text = (String) arrayList3.get(i);
            if (quotes.size() > 0) {
                // Builds the indexes 0..n-1, shuffles them and takes one at a random position, so
                // each favourite gets its own uniform pick and two favourites can share a
                // background; with 3 paths an item lands on index 0, 1 or 2.
                ArrayList arrayList4 = new ArrayList(quotes.size());
                for (int i2 = 0; i2 < quotes.size(); i2++) {
                    arrayList4.add(Integer.valueOf(i2));
                }
                Collections.shuffle(arrayList4);
                int random = (int) (Math.random() * arrayList4.size());
                int intValue = ((Integer) arrayList4.get(random)).intValue();
                arrayList4.remove(random);
                if (quotes.size() > intValue) {
                    categoryItem.imagePath = (String) quotes.get(intValue);
                }
                System.out.println(AnimationHelper.formatPair(intValue, random, "rrrrrrrrrrranfdom02-=", ":", "::"));
            }
            favourites.add(categoryItem);
        }
        // With no favourites the empty view replaces the pager.
        if (favourites.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        boolean adsRemoved = AppControllerDma.inAppPurchased;
        // The native ad request is skipped entirely after an in-app purchase.
        if (!adsRemoved) {
            // One NativeAdLoadListener serves as both the native-ad and the general ad listener. A
            // single ad is requested with the fav_admob_native unit, and a RemoteException is only
            // logged, so the screen still opens.
            NativeAdLoadListener adListener = new NativeAdLoadListener(0, this);
            NativeAdLoaderBuilder loaderBuilder = new NativeAdLoaderBuilder(contextRef, contextRef.getString(R.string.fav_admob_native));
            loaderBuilder.setNativeListener(adListener);
            loaderBuilder.setAdListener(adListener);
            NativeAdLoader adLoader = loaderBuilder.build();
            AdConfig adConfig = new AdConfig();
            adConfig.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData requestData = new AdRequestData(adConfig);
            try {
                adLoader.delegate.loadAds(RequestParcelFactory.create(adLoader.context, requestData), 1);
            } catch (RemoteException e) {
                AdsLog.e("Failed to load ads.", e);
            }
            quoteItems.addAll(favourites);
            // Ads are spliced in here only when adCounter already equals 5; otherwise quoteItems
            // holds the favourites alone.
            if (adCounter == 5) {
                insertAds();
            }
        } else {
            quoteItems.addAll(favourites);
        }
        viewPager.setPageTransformer(false, new QuotePageTransformer(contextRef));
        System.out.println("nnnnnnnnnnnnio01-=" + quoteItems.size() + ":" + favourites.size() + ":" + extraItems.size());
        // Each page gets its item, the background list, the liked strings and its position; the
        // cast requires every entry, ads included, to be a CategoryItem.
        for (int i = 0; i < quoteItems.size(); i++) {
            pages.add(new QuoteFragment((CategoryItem) quoteItems.get(i), quotes, likedQuotes, i));
        }
        // The adapter is attached only after pages has been filled.
        QuotePagerAdapter viewPagerAdapter = new QuotePagerAdapter(this, fragmentManager, 0);
        viewPager.setAdapter(viewPagerAdapter);
    }


}
