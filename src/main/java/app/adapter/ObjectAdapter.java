/*
 * One final class implements many unrelated callback and factory interfaces, and each instance
 * serves one of them: the constructor stores a kind code and a target object, and each method
 * casts target to the type it needs. The int-only constructor builds target from kind (an 8-byte
 * buffer, a deque, a list, a main-looper Handler, an ad config, a counter or a model cache), while
 * the other constructors take target ready-made or derive it from a file store or clip data. After
 * construction, only perform reads kind, and every other method assumes target has the matching
 * type, failing with ClassCastException otherwise. registerBreadcrumbReceiver is the one method
 * that replaces target later.
 */
package app.adapter;

import adsinternal.AdConfig;

import ads.AdCallback;

import analytics.AnalyticsListener;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.HandlerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import breadcrumbs.BreadcrumbSource;

import cacheloader.CachedLoader;

import callback.PeerFactory;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import compat.DelegateImpl;
import compat.DrawerDelegate;
import compat.PanelState;

import connector.AnalyticsConnector;

import consent.ConsentState;

import content.ContentBuilder;
import content.ContentCompat;
import content.ContentInfoWrapper;

import crashlytics.BreadcrumbReceiver;
import crashlytics.CrashController;
import crashlytics.CrashCore;
import crashlytics.IoUtils;
import crashlytics.LogTask;

import emitter.Emitter;

import files.FileStore;

import graphics.ArrowDrawable;

import interstitial.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import measurement.Config;
import measurement.ConfigFlag;
import measurement.MeasurementRuntime;
import measurement.Preferences;
import measurement.Scheduler;

import menu.MenuCallback;
import menu.MenuModel;

import messaging.AnalyticsBridge;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ModelCache;
import app.image.OptionUpdater;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

import pager.PagerCallback;

import pool.PooledItem;

import registry.EncoderEntry;

import request.Digests;
import request.ParamsWriter;

import startup.StartupTask;

import subscription.SubscribeHandler;

import web.WebMessage;
import web.WebMessageListener;

import wrap.Wrapper;

/**
 * Shared callback implementation; {@code kind} selects the behaviour of the members that differ per use.
 */
public final class ObjectAdapter implements WebMessageListenerBoundaryInterface, LoaderFactory, OptionUpdater,
        SubscribeHandler, PAGInterstitialAdInteractionListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, AccessibilityViewCommand, ContentBuilder, BreadcrumbSource,
        AnalyticsListener, SuccessContinuation, ParamsWriter, DrawerDelegate, MenuCallback {
    /**
     * Chooses how the int-only constructor builds target and which branch perform takes; 16 and 26
     * are set only by the clip-data and file-store constructors.
     */
    public final int kind;
    /**
     * Per-use collaborator or state whose runtime type must match the cast in whichever method is
     * called; the (int, boolean) constructor leaves it null until registerBreadcrumbReceiver or a
     * direct assignment sets it.
     */
    public Object target;

    public ObjectAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ObjectAdapter(int kind) {
        this.kind = kind;
        // Kinds without a case here, including 10, fall to the default and get a ModelCache sized
        // 10.
        switch (kind) {
            case 2:
                // Eight bytes hold exactly one long, which update rewrites before each digest
                // call.
                this.target = ByteBuffer.allocate(8);
                break;
            case 6:
                // Pool that recycle appends to; the initial capacity is only a hint, and the deque
                // grows as items are offered.
                this.target = new ArrayDeque(0);
                break;
            case 9:
                // Holds encoder entries, which findEncoder scans in insertion order.
                this.target = new ArrayList();
                break;
            case 15:
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 an async handler can be created directly, so the reflection path
                // below is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.target = HandlerCompat.createAsync(mainLooper);
                    return;
                }
                try {
                    // Below API 28 the three-argument Handler constructor with async set to true
                    // is not public API, so it is reached by reflection.
                    this.target = Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                    return;
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If the hidden constructor cannot be found or called, this falls back to an
                    // ordinary handler on the main looper instead of failing.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    this.target = new Handler(mainLooper);
                    return;
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the constructor is rethrown unwrapped when
                    // unchecked and wrapped otherwise, so callers see the original failure.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
            case 17:
                AdConfig adConfig = new AdConfig();
                this.target = adConfig;
                // Added on every construction. addNetworkExtrasBundle removes it again when live ads are
                // requested on an emulator.
                adConfig.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 21:
                this.target = new AtomicInteger(0);
                break;
            default:
                this.target = new ModelCache(10);
                break;
        }
    }

    /**
     * Leaves target null; the boolean only selects this overload.
     */
    public ObjectAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    public ObjectAdapter(FileStore store) {
        this.kind = 26;
        // Points at the cached settings file that readCachedSettings reads; the file does not have
        // to exist yet.
        this.target = new File(store.directory, "com.crashlytics.settings.json");
    }

    public ObjectAdapter(ClipData clipData, int source) {
        this.kind = 16;
        // Holds the platform builder that setExtras, setFlags and setLinkUri mutate, so those
        // setters must be called before build.
        this.target = ContentCompat.createBuilder(clipData, source);
    }

    /**
     * Example: a bundle {item=5} named "purchase" gives
     * {"name":"purchase","parameters":{"item":5}}. Each value goes through JSONObject.put, which
     * throws JSONException for values it cannot encode.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public void subscribe(Emitter emitter) {
        // Registers a listener that wraps the emitter with the connector under "fiam" and stores
        // the returned handle on the bridge; a second call replaces the stored handle.
        Log.d("FIAM.Headless", "Subscribing to analytics events.");
        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        AnalyticsConnector connector = bridge.connector;
        Wrapper listener = new Wrapper(2, false);
        listener.value = emitter;
        bridge.handle = connector.registerListener("fiam", listener);
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // The panel lookup below compares panels against the root menu, so a submenu is replaced
        // by its root first.
        MenuModel root = menu.getRoot();
        boolean isSubMenu = root != menu;
        if (isSubMenu) {
            menu = root;
        }
        DelegateImpl delegate = (DelegateImpl) this.target;
        PanelState[] panels = delegate.panels;
        // A null panels array counts as empty, so panel stays null and nothing is closed.
        int count = panels != null ? panels.length : 0;
        PanelState panel = null;
        for (int i = 0; i < count; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            // For a submenu, the panel-closed callback receives the root menu and the panel is
            // always closed with true; otherwise allMenusAreClosing is passed through.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, root);
                delegate.closePanel(panel, true);
            } else {
                delegate.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public ContentInfoWrapper build() {
        // Wraps the platform ContentInfo built from the setter calls made so far.
        return new ContentInfoWrapper(new Wrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public Loader createProxy(LoaderRegistry registry) {
        // Every loader created here shares the same ModelCache held in target.
        return new CachedLoader((ModelCache) this.target);
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // With no receiver registered yet, target is null and the event is dropped.
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.target;
        if (receiver != null) {
            try {
                // Example: an event "login" with an empty bundle becomes
                // $A$:{"name":"login","parameters":{}}.
                String message = "$A$:" + buildEventJson(bundle, name);
                CrashCore core = receiver.core;
                // The entry carries the milliseconds since the crash core started and is written
                // on the common worker, not on the caller's thread.
                long elapsed = System.currentTimeMillis() - core.startTime;
                core.workers.common.submit(new LogTask(core, elapsed, message, 0));
                return;
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
                return;
            }
        }
    }

    @Override
    public boolean onMenuOpened(MenuModel menu) {
        // Only the root menu is reported to the window callback, and only while the action bar is
        // enabled and the delegate is not destroyed; the method returns true in every case.
        if (menu == menu.getRoot()) {
            DelegateImpl delegate = (DelegateImpl) this.target;
            if (delegate.actionBarEnabled) {
                Window.Callback callback = delegate.window.getCallback();
                if (callback != null && !delegate.destroyed) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                }
            }
        }
        return true;
    }

    @Override
    public Context getContext() {
        // Prefers the action bar's themed context so that resources resolve with the bar's theme,
        // and falls back to the activity when there is no action bar.
        HomeActivity homeActivity = (HomeActivity) this.target;
        ActionBar bar = homeActivity.getActionBar();
        return bar != null ? bar.getThemedContext() : homeActivity;
    }

    @Override
    public Drawable getHomeIndicator() {
        Context context = getContext();
        // Resolves homeAsUpIndicator through the actionBarStyle default, so the result follows the
        // theme of the context from getContext.
        TypedArray styledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = styledAttributes.getDrawable(0);
        // The TypedArray is recycled only after the drawable is taken, because reading it after
        // recycling is invalid.
        styledAttributes.recycle();
        return drawable;
    }

    @Override
    public String[] getSupportedFeatures() {
        // These match the payload kinds onPostMessage converts: strings and array buffers.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        ActionBar actionBar = ((HomeActivity) this.target).getActionBar();
        // True only when an action bar exists and its DISPLAY_HOME_AS_UP bit is set.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /**
     * Records the bundle as a pending URI with a timestamp in preferences after the runtime and
     * scheduler checks; a stopped runtime or an empty bundle stores nothing.
     */
    public void logEvent(Bundle bundle, String origin) {
        MeasurementRuntime runtime = (MeasurementRuntime) this.target;
        Scheduler scheduler = runtime.scheduler;
        MeasurementRuntime.checkRunning(scheduler);
        scheduler.checkOnThread();
        if (!runtime.isStopped()) {
            String uri;
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                // Example: origin "" with the string entry a=1 builds "auto?a=1", and origin "ad"
                // builds "ad?a=1".
                String path = origin.isEmpty() ? "auto" : origin;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            // A non-empty bundle always yields at least a path, so in practice this check only
            // filters out the empty-bundle case.
            if (!TextUtils.isEmpty(uri)) {
                Preferences preferences = runtime.preferences;
                MeasurementRuntime.checkInitialized(preferences);
                // The URI is stored before its time; hasPendingEvents and isThrottleExpired read
                // only the time.
                preferences.pendingUri.set(uri);
                long currentTimeMillis = System.currentTimeMillis();
                preferences.pendingTime.set(currentTimeMillis);
            }
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        // This setter and the two after it only change the shared builder; nothing reaches callers
        // until build.
        ContentCompat.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setFlags(int flags) {
        ContentCompat.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentCompat.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setHomeDescription(int contentDescription) {
        // Without an action bar, the description is not applied and no error is raised.
        ActionBar actionBar = ((HomeActivity) this.target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public void setHomeIndicator(ArrowDrawable indicator, int contentDescription) {
        ActionBar actionBar = ((HomeActivity) this.target).getActionBar();
        if (actionBar != null) {
            // The indicator and the description are applied together; with no action bar, neither
            // is applied.
            actionBar.setHomeAsUpIndicator(indicator);
            actionBar.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public void registerBreadcrumbReceiver(BreadcrumbReceiver receiver) {
        // Replaces whatever target held before, so onEvent then forwards to this receiver and any
        // earlier role of this instance is lost.
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    public void addNetworkExtrasBundle(Bundle bundle) {
        // Stores the bundle under the adapter's class name, replacing any bundle stored earlier
        // for that adapter.
        AdConfig adConfig = (AdConfig) this.target;
        String name = AdMobAdapter.class.getName();
        adConfig.extras.putBundle(name, bundle);
        // A later call with the flag false does not put the entry back; only a new instance adds
        // it again.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            adConfig.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Returns the first entry whose type equals the requested class or is a supertype of it, so an
     * Object entry placed first shadows every later one; returns null when nothing matches.
     */
    public synchronized Encoder findEncoder(Class type) {
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) this.target).get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * Clears both references before pooling so a pooled item keeps no key or value alive, then
     * appends the item to the tail of the deque.
     */
    public synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque) this.target).offer(item);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Kind 10 advances the pager; every other kind treats target as a drawer layout.
        switch (this.kind) {
            case 10:
                // Moves one page forward from the view's current item, for example from 3 to 4
                // with smooth scrolling; when user input is disabled nothing moves, but the
                // command still returns true.
                int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
                ViewPager2 pager = ((PagerCallback) this.target).pager;
                if (pager.isUserInputEnabled()) {
                    pager.setCurrentItem(nextItem, true);
                }
                return true;
            default:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // Returns false, leaving the action unconsumed, when the drawer is already closed
                // or locked open.
                if (!drawerLayout.isDrawerOpen(view) || drawerLayout.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    return false;
                }
                drawerLayout.closeDrawer(view, true);
                return true;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Clears the updating flag under the state's lock; no other consent field is changed here.
        ConsentState consentState = (ConsentState) this.target;
        synchronized (consentState.lock) {
            consentState.updating = false;
        }
    }

    /**
     * A form that fails to load is reported through the dismissed listener, which receives the
     * same error.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    @Override
    public Task then(Object settings) {
        // With no settings, cached reports are not sent, but the continuation still completes
        // successfully with a null result.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        StartupTask startupTask = (StartupTask) this.target;
        // prepare runs before reports for the current session id are sent; ready is completed
        // afterwards, and trySetResult leaves it unchanged if it was already completed.
        CrashController.prepare((CrashController) startupTask.controller);
        CrashController controller = (CrashController) startupTask.controller;
        controller.reportManager.sendReports(controller.session.id, null);
        controller.ready.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Feeds the key bytes and then the value's eight big-endian bytes into the digest; for
     * example, the value 1 adds 00 00 00 00 00 00 00 01.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // The shared buffer is locked and reset to position 0 because putLong advances the
        // position; without the reset, a second call would overflow the eight bytes.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(longValue.longValue()).array());
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
        // Converts the boundary message into a WebMessage and passes it, together with a reply
        // proxy, to the listener held in target.
        WebMessageBoundaryInterface webMessageBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        Wrapper[] wrappedPorts = new Wrapper[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler portHandler = ports[i];
            Wrapper port = new Wrapper(13, false);
            port.value = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, portHandler);
            wrappedPorts[i] = port;
        }
        WebMessage webMessage;
        // With payload support, type 0 is read as a string and type 1 as an array buffer, and any
        // other type leaves webMessage null so the listener is not called; without payload
        // support, the plain data string is used.
        if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type != 1) {
                    webMessage = null;
                } else {
                    webMessage = new WebMessage(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                webMessage = new WebMessage(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            webMessage = new WebMessage(webMessageBoundaryInterface.getData());
        }
        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface replyProxyBoundary = BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyHandler);
            // Reuses the reply proxy peer for this handler, or creates one through the factory.
            JavaScriptReplyProxyImpl replyProxy = (JavaScriptReplyProxyImpl) replyProxyBoundary.getOrCreatePeer(new PeerFactory(3, replyProxyBoundary));
            ((WebMessageListener) this.target).onPostMessage(webView, webMessage, sourceOrigin, isMainFrame, replyProxy);
        }
    }

    @Override
    public void onAdClicked() {
        // This callback and the two below do nothing when no ad callback is attached.
        AdCallback adCallback = ((InterstitialAd) this.target).callback;
        if (adCallback != null) {
            adCallback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        AdCallback adCallback = ((InterstitialAd) this.target).callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdShowed() {
        InterstitialAd interstitialAd = (InterstitialAd) this.target;
        AdCallback adCallback = interstitialAd.callback;
        if (adCallback != null) {
            // Opening is reported before the impression, and both go through the same callback.
            adCallback.onAdOpened();
            interstitialAd.callback.reportAdImpression();
        }
    }

    public boolean hasPendingEvents() {
        // A stored time above zero means logEvent has recorded a pending URI; zero or below means
        // there is none.
        Preferences preferences = ((MeasurementRuntime) this.target).preferences;
        MeasurementRuntime.checkInitialized(preferences);
        return preferences.pendingTime.get() > 0L;
    }

    public boolean isThrottleExpired() {
        if (hasPendingEvents()) {
            MeasurementRuntime runtime = (MeasurementRuntime) this.target;
            long currentTimeMillis = System.currentTimeMillis();
            Preferences preferences = runtime.preferences;
            MeasurementRuntime.checkInitialized(preferences);
            // Example: stored at 1000 and now 7000 gives 6000, which expires only if it is
            // strictly greater than the configured timeout.
            long elapsed = currentTimeMillis - preferences.pendingTime.get();
            ConfigFlag timeout = Config.PENDING_EVENT_TIMEOUT;
            if (elapsed > runtime.config.getLong(null, timeout)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON;
     * failures are logged, not thrown.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(settingsFile);
            return new JSONObject(IoUtils.readString(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the missing-file return, where the stream is still
            // null.
            IoUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        // Small bodies are written inline as Base64, and large ones only as an MD5 digest of the
        // Base64 text.
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encodedBody = Base64.encodeToString(body, Base64.DEFAULT);
        // The limit applies to the raw byte length: 9999 bytes are sent in full, while 10000 bytes
        // are sent only as a digest, and when hashing yields null neither body nor digest is
        // written.
        if (length < 10000) {
            jsonWriter.name("body").value(encodedBody);
        } else {
            String digest = Digests.hash(encodedBody, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // The raw length is written in both branches.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
}
