/*
 * Application subclass that, when the process starts, reads a stored purchase flag and starts the
 * mobile ads SDK. It also offers static helpers that load top and bottom banners, build a
 * collapsible-banner request, load native ads, show an interstitial behind a full-screen loading
 * dialog, and size an anchored adaptive banner from the screen. The static inAppPurchased flag is
 * set in onCreate from shared preferences and gates the loading-dialog and adaptive-banner
 * helpers. SDK startup checks and updates the settings manager's flags under its lock, so only a
 * call that finds neither flag set goes on to initialize; other calls take one of the other
 * branches.
 */
package com.dalrinia.lovequotes.AdmobSdk;

import app.adapter.ObjectAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import adsinternal.AdConfig;
import adsinternal.AdapterCreator;
import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.AdRequestData;
import adsinternal.InitializationTask;
import adsinternal.InitStatusListener;
import adsinternal.MobileAdsSettingManager;
import adsinternal.RequestParcelFactory;
import adsinternal.FlagRegistry;
import adsinternal.ThreadingSwitch;

import adhelpers.AdHelper;
import adhelpers.AppOpenAdManager;
import adhelpers.BannerAdListener;
import adhelpers.DialogCancelListener;
import adhelpers.LoadingAdCallback;
import adhelpers.NativeAdCallbackBase;
import adhelpers.OnInitCallback;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.renderscript.RenderScript;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adsinternal.AdsLog;

import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import rendering.RenderScriptHolder;

public class AppControllerDma extends Application {

    public static final AdHelper adHelper = new AdHelper();
    public Context appContext;
    public static String appName;
    /**
     * Stays false until onCreate reads the stored value; while it is true, showLoadingAd and
     * showAdaptiveBanner return without doing anything.
     */
    public static boolean inAppPurchased = false;
    public static boolean adsEnabled;
    public static int adCount = 0;

    /**
     * Creates a fresh AdView in the layout's context with the top unit id and starts the load. The
     * BannerAdListener is attached afterwards and receives the view, layout, request, size and the
     * value 0, where the bottom banner passes 1.
     */
    public static void loadTopBanner(final FrameLayout layout, final AdRequest request, final AdSize size) {
        AdView mAdView = new AdView(layout.getContext());
        mAdView.setAdSize(size);
        mAdView.setAdUnitId(layout.getContext().getResources().getString(R.string.adaptive_banner_top));
        mAdView.loadAd(request);
        mAdView.setAdListener(new BannerAdListener(mAdView, layout, request, size, 0));
    }

    /**
     * Same steps as loadTopBanner but with the bottom unit id and listener value 1;
     * showAdaptiveBanner always loads through this method.
     */
    public static void loadBottomBanner(final FrameLayout layout, final AdRequest request, final AdSize size) {
        AdView mAdView = new AdView(layout.getContext());
        mAdView.setAdSize(size);
        mAdView.setAdUnitId(layout.getContext().getResources().getString(R.string.adaptive_banner_bottom));
        mAdView.loadAd(request);
        mAdView.setAdListener(new BannerAdListener(mAdView, layout, request, size, 1));
    }

    /**
     * A type of 1 asks for a collapsible banner at the top, and every other value, including 0,
     * asks for one at the bottom. The choice travels as a string in the request's network extras
     * bundle.
     */
    public static AdRequest buildCollapsibleRequest(int type){
        AdRequest adRequest;
        ObjectAdapter builder = new ObjectAdapter(17);

        Bundle extra = new Bundle();
        if (type == 1)
            extra.putString("collapsible", "top");
        else
            extra.putString("collapsible", "bottom");
        builder.addNetworkExtrasBundle(extra);
        adRequest = new AdRequest(builder);
        return adRequest;
    }

    /**
     * The same callback object is registered as both the native listener and the ad listener. The
     * load goes straight to the loader's delegate with a request parcel built from the AdRequest's
     * data and a count of 1. A RemoteException is only logged, and this method does not notify the
     * callback of it.
     */
    public static void loadNativeAds(final ViewCategoryActivity activity, int adUnitIdRes, AdRequest adRequest, NativeAdCallbackBase callbackBase){
        ads.NativeAdLoaderBuilder builder = new ads.NativeAdLoaderBuilder(activity, activity.getString(adUnitIdRes));
        builder.setNativeListener(callbackBase);
        builder.setAdListener(callbackBase);
        ads.NativeAdLoader loader = builder.build();
        AdRequestData data = adRequest.a;
        try {
            loader.delegate.loadAds(RequestParcelFactory.create(loader.context, data), 1);
        } catch (RemoteException e) {
            AdsLog.e("Failed to load ads.", e);
        }
    }

    /**
     * The non-cancelable, full-screen, transparent loading dialog is shown before the interstitial
     * request starts. LoadingAdCallback is handed the dialog, the activity and the request.
     */
    public static void showLoadingAd(MainActivity mainActivity){
        if (!inAppPurchased) {
            Dialog dialog = new Dialog(mainActivity);
            dialog.setContentView(R.layout.dialog_loading_ad);
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogCancelListener(dialog));
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            ObjectAdapter builder = new ObjectAdapter(17);
            // request timeout in milliseconds
            ((AdConfig) builder.target).httpTimeoutMillis = 5000;
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAd.load(mainActivity, mainActivity.getString(R.string.admob_interstitial), adRequest, new LoadingAdCallback(dialog, mainActivity, adRequest));
        }
    }

    /**
     * Builds an anchored adaptive size from the screen width and height in dp and loads it into
     * the bottom banner slot.
     */
    public static void showAdaptiveBanner(MainActivity mainActivity, FrameLayout frameLayout, final AdRequest request){
        if (!inAppPurchased) {
            Display display = mainActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in dp, truncated toward zero; for example, 1080 px at density 2.625 gives 411.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.BANNER;
            // Uses the application context when there is one; otherwise it falls back to the
            // activity.
            Context context =
                    ( mainActivity.getApplicationContext() != null)
                            ? mainActivity.getApplicationContext()
                            : mainActivity;
            Resources res = context.getResources();
            if (res != null &&
                    res.getDisplayMetrics() != null &&
                    res.getConfiguration() != null){

                int h = res.getDisplayMetrics().heightPixels;
                float d = res.getDisplayMetrics().density;
                int screenHeight = Math.round(h / d);

                int MAX_ANCHOR_HEIGHT_DP = 90;
                int ANCHOR_SCREEN_HEIGHT_PERCENTAGE = 15; // 15%
                // The height cap is 15% of the screen height, but never more than 90 dp; for
                // example, a 731 dp tall screen gives round(109.65) = 110, so the cap is 90.
                int maxHeightDp = Math.min(MAX_ANCHOR_HEIGHT_DP, (Math.round(((float) ANCHOR_SCREEN_HEIGHT_PERCENTAGE / 100) * screenHeight)));

                int MAX_ANCHOR_LANDSIZE_WIDTH = 728;
                int MAX_ANCHOR_LANDSIZE_HEIGHT = 90;
                int WIDTH_MAX_CALLOUT_BREAK_LAND = 655;

                int MAX_ANCHOR_MEDIUMRECTANGLE_WIDTH = 468;
                int MAX_ANCHOR_MEDIUMRECTANGLE_HEIGHT = 60;
                int WIDTH_MAX_CALLOUT_BREAK_TABLET = 632;


                int MAX_ANCHOR_PORTRAITSIZE_WIDTH = 320;
                int MAX_ANCHOR_PORTRAITSIZE_HEIGHT = 50;
                int WIDTH_MAX_CALLOUT_BREAK_PORTRAIT = 526;
                int WIDTH_MAX_CALLOUT_BREAK_ALL_MOBILES = 432;

                int idealHeight;
                // Width bands choose the ideal height. Above 655 it scales from 728x90; from 633
                // to 655 it is 81; from 527 to 632 it scales from 468x60; from 433 to 526 it is
                // 68; below that it scales from 320x50. For example, 411 dp gives round(411 / 320
                // * 50) = round(64.22) = 64.
                if (adWidth > (WIDTH_MAX_CALLOUT_BREAK_LAND))
                    idealHeight = Math.round(((float) adWidth / MAX_ANCHOR_LANDSIZE_WIDTH) * MAX_ANCHOR_LANDSIZE_HEIGHT);
                else if (adWidth > WIDTH_MAX_CALLOUT_BREAK_TABLET)
                    idealHeight = 81;
                else if (adWidth > (WIDTH_MAX_CALLOUT_BREAK_PORTRAIT))
                    idealHeight = Math.round(((float) adWidth / MAX_ANCHOR_MEDIUMRECTANGLE_WIDTH) * MAX_ANCHOR_MEDIUMRECTANGLE_HEIGHT);
                else if (adWidth > WIDTH_MAX_CALLOUT_BREAK_ALL_MOBILES)
                    idealHeight = 68;
                else
                    idealHeight = Math.round(((float) adWidth / MAX_ANCHOR_PORTRAITSIZE_WIDTH) * MAX_ANCHOR_PORTRAITSIZE_HEIGHT);

                // The ideal height is clamped to the cap and then raised to at least 50, so the
                // floor wins when 15% of the height rounds below 50. For example, a 411 dp wide
                // screen with a cap of 90 gets a 411x64 banner.
                adSize = new AdSize(adWidth, Math.max(Math.min(maxHeightDp, idealHeight), 50));
            }
            else{
                // Used only when resources, display metrics or configuration are missing.
                adSize = AdSize.INVALID;
            }
            // In the fallback branch this sets the field on the shared AdSize.INVALID object itself, so
            // every holder of that reference sees it.
            adSize.anchoredAdaptive = true;
            loadBottomBanner(frameLayout, request, adSize);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // create the shared instance once and warm up RenderScript
        if (RenderScriptHolder.instance == null) {
            RenderScriptHolder.instance = new RenderScriptHolder();
            RenderScript.create(getApplicationContext());
        }

        appContext = getApplicationContext();

        String APP_PACKAGE = appContext.getPackageName();
        appName = appContext.getString(R.string.app_name);

        // The preferences file and its key share one name; a missing key reads as false, so ads
        // stay enabled by default.
        SharedPreferences mPrefs = appContext.getSharedPreferences("is_in_app_purchased", 0);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        new ArrayList<>();

        inAppPurchased = mPrefs.getBoolean("is_in_app_purchased", false);

        // mobile ads initialization
        OnInitCallback onInitializationCompleteListener = new OnInitCallback();
        MobileAdsSettingManager mobileAdsSettingManager = MobileAdsSettingManager.getInstance();
        boolean startInitialization = false;
        // Under lock a, three cases apply. If flag c is set, the listener is only added to b.
        // Otherwise, if d is set, d() is called and the listener is not added. Otherwise c is set,
        // the listener is added, and this call goes on to initialize outside the first lock.
        synchronized (mobileAdsSettingManager.a) {
            if (mobileAdsSettingManager.c) {
                mobileAdsSettingManager.b.add(onInitializationCompleteListener);
            } else if (mobileAdsSettingManager.d) {
                mobileAdsSettingManager.d();
            } else {
                mobileAdsSettingManager.c = true;
                mobileAdsSettingManager.b.add(onInitializationCompleteListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // The setup calls run under lock e. A RemoteException from them is logged, and flag
            // loading and initialization still go ahead.
            synchronized (mobileAdsSettingManager.e) {
                try {
                    mobileAdsSettingManager.c(this);
                    mobileAdsSettingManager.f.setInitListener(
                            new InitStatusListener(0, mobileAdsSettingManager));
                    mobileAdsSettingManager.f.setAdapterCreator(new AdapterCreator());
                    mobileAdsSettingManager.g.getClass();
                    mobileAdsSettingManager.g.getClass();
                } catch (RemoteException e) {
                    AdsLog.w("MobileAdsSettingManager initialization failed", e);
                }
                AdsFlags.load(this);
                // Flags must be loaded first because this thread choice reads them. The order
                // tried is the background executor, then the secondary executor, and otherwise a
                // synchronous b(this) on the main thread that runs onCreate.
                if ((Boolean) ThreadingSwitch.BACKGROUND.isOn() && (Boolean) FlagRegistry.INSTANCE.flags.get(AdsFlags.INIT_ON_BACKGROUND_THREAD)) {
                    AdsLog.i("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new InitializationTask(mobileAdsSettingManager, this, 0));
                } else if ((Boolean) ThreadingSwitch.SECONDARY.isOn() && (Boolean) FlagRegistry.INSTANCE.flags.get(AdsFlags.INIT_ON_BACKGROUND_THREAD)) {
                    AdsExecutors.SECONDARY.execute(new InitializationTask(mobileAdsSettingManager, this, 1));
                } else {
                    AdsLog.i("Initializing on calling thread");
                    mobileAdsSettingManager.b(this);
                }
            }
        }
        // Constructed on every onCreate with this Application, whatever the purchase flag says.
        new AppOpenAdManager(this);
    }
}
