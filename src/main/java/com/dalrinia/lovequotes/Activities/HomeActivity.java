/*
 * Runs the app's home screen: a navigation drawer, a list of images parsed from the raw
 * home_images JSON, a quote of the day, a bottom exit dialog and a banner ad. onCreate wires
 * everything in order. It counts the launch, builds the views and drawer, fills the list and
 * prepares the exit dialog that onBackPressed shows; it then picks or restores the day's quote,
 * schedules a rating prompt and a daily alarm, and finally registers the in-app update listener
 * before checking for an update. updateManager and updateListener are shared by the update check,
 * the result handler and onDestroy, so setUpdateListener must run first. The timer started in
 * onCreate is cancelled in onStop.
 */
package com.dalrinia.lovequotes.Activities;


import lambdas.Callback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import adsinternal.AdConfig;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.Notification.DailyAlarmReceiver;
import com.dalrinia.lovequotes.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;


import app.adapters.MultiTypeSavedAdapter;

import app.adapter.ObjectAdapter;

import app.callbacks.UpdateStateListener;
import app.callbacks.RatingPromptTask;
import app.callbacks.HomeClickListener;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import prefs.DialogAdapterHolder;


import models.ImageItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends MainActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * activityRef and contextRef both refer to this activity.
     */
    public final HomeActivity activityRef = this;
    public final HomeActivity contextRef = this;



    public RecyclerView recyclerView;
    public DialogAdapterHolder helper;
    public Dialog quitDialog;
    public TextView quoteText;
    public ImageView logoImage;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * Created once with the activity; after onStop cancels it, this Timer cannot schedule again.
     */
    public final Timer timer = new Timer();

    /**
     * updateManager and updateListener are set by setUpdateListener and used by checkForUpdate and
     * onDestroy.
     */
    public AppUpdateManager updateManager;

    public UpdateStateListener updateListener;

    /**
     * Needs updateManager from setUpdateListener; runs at the end of onCreate and again when an
     * update flow returns a result other than OK or canceled.
     */
    public final void checkForUpdate() {
        // Only a success listener is attached, so a failed check goes no further.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new Callback(26, this));
    }

    /**
     * The snackbar never times out, so it stays until it is dismissed or its Install action,
     * HomeClickListener mode 1, is used; the action text takes the launcher background colour.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content).getRootView(), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new HomeClickListener(this, 1));
        int color = getResources().getColor(R.color.ic_launcher_background);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 123 is the update flow: cancel and success only show a toast, while any other
        // code shows the failure and starts a new check.
        if (i == 123) {
            if (i2 == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + i2, Toast.LENGTH_LONG).show();
            } else if (i2 == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + i2, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + i2, Toast.LENGTH_LONG).show();
                checkForUpdate();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When the START drawer is open, back closes it and is consumed
        // here and the quit dialog is not shown.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        // Until onCreate has built quitDialog, back does nothing; super.onBackPressed is never
        // called, so back never finishes the activity directly.
        Dialog dialog = quitDialog;
        if (dialog != null) {
            dialog.show();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // This bannerContainerF is found in the activity layout; the exit dialog has its own view
        // with the same id.
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bannerContainerF);
        AdRequest bannerAdRequest = AppControllerDma.buildCollapsibleRequest(2);
        AppControllerDma.showAdaptiveBanner(activityRef, frameLayout, bannerAdRequest);
        SharedPreferences unlockedPref = getSharedPreferences("is_in_app_purchased", Context.MODE_PRIVATE);
        SharedPreferences.Editor unlockedEditor = unlockedPref.edit();
        new ArrayList();
        // helper must be built before setupActivity, which writes the incremented launch count
        // through helper.editor.
        helper = new DialogAdapterHolder(this, "mpPref");
        setupActivity(activityRef);
        applyActivitySettings(activityRef);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        recyclerView = (RecyclerView) findViewById(R.id.home_rec3);
        quoteText = (TextView) findViewById(R.id.quoteText);
        logoImage = (ImageView) findViewById(R.id.logoImage);
        navigationView.setNavigationItemSelectedListener(this);
        logoImage.setOnClickListener(new HomeClickListener(this, 0));
        Toolbar toolbar = (Toolbar) findViewById(R.id.f1);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activityRef, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // A transparent scrim leaves the content undimmed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawerLayout.addDrawerListener(drawerToggle);

        // The toggle's position and content description follow the START drawer's state.
        drawerToggle.syncState();
        HomeActivity activity = activityRef;
        ArrayList list = new ArrayList();
        // The raw JSON is copied into a StringWriter in 1024-char chunks. A read error is only
        // printed, so whatever text was read is still parsed, and the stream is closed in finally
        // either way.
        InputStream openRawResource = activity.getResources().openRawResource(R.raw.home_images);
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, StandardCharsets.UTF_8));
            while (true) {
                int read = bufferedReader.read(buffer);
                if (read == -1) {
                    break;
                }
                stringWriter.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                openRawResource.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        String stringWriter1 = stringWriter.toString();
        try {
            // Each element needs the string fields id, name and image. A missing one throws and
            // ends the loop, keeping the earlier items, so if the third entry lacks image the list
            // shows two. Malformed JSON leaves the list empty.
            JSONArray jSONArray = new JSONArray(stringWriter1);
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                ImageItem imageItem = new ImageItem();
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                imageItem.id = jSONObject.getString("id");
                imageItem.name = jSONObject.getString("name");
                imageItem.image = jSONObject.getString("image");
                list.add(imageItem);
            }
        } catch (JSONException e2 ) {
            e2.printStackTrace();
        }
        MultiTypeSavedAdapter RecyclerAdapter = new MultiTypeSavedAdapter(activity, list);
        recyclerView.setAdapter(RecyclerAdapter);
        // The exit dialog spans the width at the bottom with a transparent background; its window
        // is styled only when it exists.
        Dialog dialog = new Dialog(contextRef);
        quitDialog = dialog;
        dialog.setContentView(R.layout.dialog_exit);
        quitDialog.setCancelable(true);
        if (quitDialog.getWindow() != null) {
            quitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            quitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            quitDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        Dialog dialog2 = quitDialog;
        if (dialog2 != null) {

            Button button = (Button) dialog2.findViewById(R.id.btn_yes);
            Button button2 = (Button) quitDialog.findViewById(R.id.btn_no);
            ImageView imageView = (ImageView) quitDialog.findViewById(R.id.native_image2);
            // Purchasers see the static image. Everyone else gets a medium-rectangle banner inside
            // the dialog, requested with a 5000 ms HTTP timeout set on the AdConfig held by
            // ObjectAdapter(17).
            if (AppControllerDma.inAppPurchased) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                FrameLayout frameLayout2 = (FrameLayout) quitDialog.findViewById(R.id.bannerContainerF);
                if (!AppControllerDma.inAppPurchased) {
                    AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                    ObjectAdapter builder = new ObjectAdapter(17);
                    AdConfig adConfig = (AdConfig) builder.target;
                    adConfig.httpTimeoutMillis = 5000;
                    AppControllerDma.loadTopBanner(frameLayout2, new AdRequest(builder), adSize);
                }
                imageView.setVisibility(View.GONE);
            }
            // The no and yes buttons get HomeClickListener modes 2 and 3.
            button2.setOnClickListener(new HomeClickListener(contextRef, 2));
            button.setOnClickListener(new HomeClickListener(this, 3));
        }
        SharedPreferences sharedPreferences = contextRef.getSharedPreferences("isDay", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        new ArrayList();
        SharedPreferences sharedPreferences2 = contextRef.getSharedPreferences("qod", 0);
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        new ArrayList();
        // The "isDay" preferences mark each day that already has a quote, keyed by the date as
        // dd-MMM-yyyy in the default locale, so a new quote is drawn at most once per calendar
        // day.
        if (!sharedPreferences.getBoolean(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()), false)) {

            String[] stringArray2 = getResources().getStringArray(R.array.quote_of_day);
            // Element 0 of quote_of_day is never picked: with 11 entries the pick falls among
            // indexes 1 to 10. The array needs at least two entries, or nextInt(0) throws.
            ArrayList arrayList2 = new ArrayList(Arrays.asList(stringArray2).subList(1, stringArray2.length));
            int nextInt = new Random().nextInt(arrayList2.size());
            String quote = (String) arrayList2.get(nextInt);
            quoteText.setText(quote);
            // The quote is committed to "qod" before the day is marked, so later launches that day
            // show the same text.
            edit2.putString("qod", (String) arrayList2.get(nextInt));
            edit2.commit();
            edit.putBoolean(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()), true).commit();
        } else {
            // "KeepCalm" appears only when the day is marked but no quote was stored.
            quoteText.setText(sharedPreferences2.getString("qod", "KeepCalm"));
        }

        // The rating prompt runs 30000 ms (30 s) after creation on the timer's background thread,
        // unless onStop cancels it first.
        timer.schedule(new RatingPromptTask(this), 30000L);

        // Schedule the daily notification at 10:30 unless it is already set
        Intent intent = new Intent(this, DailyAlarmReceiver.class);
        PendingIntent pendingIntent;
        // FLAG_NO_CREATE only looks up an existing broadcast with request code 10000 for
        // DailyAlarmReceiver and returns null if there is none; creating it below with the same
        // code and receiver lets later launches find it.
        if (PendingIntent.getBroadcast(this, 10000, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            Log.d("myTag", "Alarm is already active");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Calendar currentCalendar = Calendar.getInstance();
            // If 10:30 has already passed today, the first alarm moves to tomorrow: at 14:00 it
            // first fires at 10:30 the next day, then every INTERVAL_DAY.
            if (currentCalendar.after(calendar)) {
                calendar.add(Calendar.DATE, 1);
            }
            Intent alarmIntent = new Intent(this, DailyAlarmReceiver.class);
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getBroadcast(this, 10000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, 10000, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm is due.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        // The listener is registered before the check, so updateManager is set when checkForUpdate
        // uses it.
        setUpdateListener();
        //check for pending updates
        checkForUpdate();

    }

    /** The update client outlives this screen, so the screen's listener leaves it here. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        updateManager.unregisterListener(updateListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling drops a rating prompt that has not fired yet, and this final timer cannot be
        // rescheduled, so returning to the screen without recreating it does not start the prompt
        // again.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Drawer menu: favourites and saved images open their screens; share, rate and privacy policy
     * hand off to other apps. The drawer closes after any choice.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_favourites) {
            startActivity(new Intent(this, FavouriteQuotesActivity.class));
        } else if (id == R.id.nav_saved) {
            startActivity(new Intent(this, SavedActivity.class));
        } else if (id == R.id.nav_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg));
            startActivity(Intent.createChooser(share, "Share to"));
        } else if (id == R.id.nav_rate) {
            // The store page is opened for this app's package name, and the privacy page's address
            // comes from a string resource.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPoilcyAppUrl))));
        }
        // Returning true shows the chosen item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Counts this launch of Home; RatingPromptTask asks for a review from the third one on. */
    public final void setupActivity(HomeActivity activity) {
        // A first launch reads 0 and stores 1.
        int launches = activity.getSharedPreferences("mpPref", 0).getInt("ratingDialogFirstTimeCounter", 0);
        activity.helper.editor.putInt("ratingDialogFirstTimeCounter", launches + 1).commit();
    }

    /** Colours the status bar with the app's primary colour. */
    public final void applyActivitySettings(HomeActivity activity) {
        activity.getWindow().setStatusBarColor(activity.primaryColor);
    }

    private void setUpdateListener() {
        // The update manager is created from the application context, and onDestroy removes the
        // listener again.
        AppUpdateManager updateClient = AppUpdateManagerFactory.create(getApplicationContext());
        this.updateManager = updateClient;
        UpdateStateListener updateStateListener = new UpdateStateListener(this);
        this.updateListener = updateStateListener;
        updateClient.registerListener(updateStateListener);
    }


}
