/*
 * Opens the named private preferences file and keeps one editor for it. Changes made through that
 * editor are saved only after apply or commit.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds an editor of the named shared preferences file.
 */
public final class DialogAdapterHolder {
    public SharedPreferences.Editor editor;

    public DialogAdapterHolder(Context context, String name) {
        this.editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }
}
