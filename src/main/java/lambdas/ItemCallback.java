/*
 * Holds the screens that a list click reports to, plus the kind that chooses between favourites
 * and category behaviour. It stores them and runs nothing itself.
 */
package lambdas;

import com.dalrinia.lovequotes.MainActivity;

/**
 * Click target of a bundled-background list: kind 19 is the favourites screen, any other kind the
 * category screen (MultiActionClickListener case 2).
 */
public final class ItemCallback {
    public final MainActivity activity;
    public final int kind;
    public final MainActivity source;

    public ItemCallback(MainActivity activity, int kind, MainActivity source) {
        this.activity = activity;
        this.kind = kind;
        this.source = source;
    }
}
