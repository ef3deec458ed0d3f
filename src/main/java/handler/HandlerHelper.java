package handler;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class HandlerHelper {
    /**
     * A Handler whose messages are asynchronous, so they skip sync barriers.
     */
    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
