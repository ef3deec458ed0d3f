/*
 * Wraps a context and has a public manager field, which stays null until a fetched
 * NotificationManager is stored there.
 */
package notifier;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * A context that keeps the NotificationManager once it has been fetched.
 */
public final class NotificationContext extends ContextWrapper {
    public NotificationManager manager;

    public NotificationContext(Context context) {
        super(context);
    }
}
