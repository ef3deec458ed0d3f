/*
 * Robolectric harness for the app's startup. launch resolves the launcher intent and start builds
 * each activity. The loop keeps following the intents each screen starts until one screen stays
 * open. screenText and collect then walk the settled window's visible views depth-first to turn
 * them into text, which main prints.
 */
package com.dalrinia.lovequotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's Application (AppControllerDma), then the
 * activity of its LAUNCHER intent, following each screen to the next one it opens, and prints what
 * the last screen shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Starts the launcher activity and returns the screen the app settles on. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so it names whichever activity the manifest
        // marks as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        while (true) {
            // Idling the main looper runs the tasks already posted to it, so any successor those
            // tasks start is recorded before the check below.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The loop stops when nothing was started or when the current screen is still open. A
            // screen that starts another one without finishing is therefore treated as the
            // destination.
            if (next == null || !activity.isFinishing()) {
                return activity;
            }
            activity = start(next);
        }
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; a null component throws NullPointerException
        // here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the activity returned is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts the screen shows, one per line, in view order. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE skips its whole subtree, so text inside hidden containers is
        // never reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void main() throws Exception {
        Activity activity = launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.print(screenText(activity));
    }
}
