/*
 * Glide target that hands a loaded background bitmap to the quote page at
 * QuoteFragment.categoryPosition in the host activity's page list. The mode chooses both the host
 * and the key type. Modes 0 and 1 expect a FavouriteQuotesActivity, and every other mode a
 * ViewCategoryActivity. Modes 0 and 2 take the key as a String, while mode 1 and the remaining
 * modes take a Uri and turn it into a string before calling setBackground. The page is looked up
 * when the bitmap arrives, not when the load starts.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.quotes.QuoteFragment;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.MainActivity;

import java.util.ArrayList;

/**
 * With the raw CustomTarget type the resource arrives as Object, and each case casts it to Bitmap.
 */
public final class MainImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final int mode;
    public final MainActivity activity;
    /**
     * The key is held as Comparable so that it can be either a String path or a Uri, since both
     * implement it.
     */
    public final Comparable key;

    public MainImageLoadTarget(MainActivity activity, Comparable key, int mode){
        this.mode = mode;
        this.activity = activity;
        this.key = key;
    }

    private final void onLoadingPlaceholder(Drawable placeHolderDrawable) {
        return;
    }

    private final void onLoadingError(Drawable errorDrawable) {
        return;
    }

    private final void onLoadingStart(Drawable placeHolderDrawable) {
        return;
    }

    private final void onLoadingEnd(Drawable placeHolderDrawable) {
        return;
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        switch (mode){
            case 0: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)activity;
                Bitmap bitmap = (Bitmap)resource;
                ArrayList pages = context.pages;
                // categoryPosition is a static field read at delivery time, so the bitmap goes to
                // whichever page that index names when the load finishes.
                int i = QuoteFragment.categoryPosition;
                QuoteFragment fragment = (QuoteFragment)pages.get(i);
                String item = (String)this.key;
                fragment.setBackground(bitmap, item);
                break;
            }
            case 1: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)activity;
                Bitmap bitmap = (Bitmap)resource;
                Uri uri = (Uri)key;
                // A null Uri drops the bitmap without touching any page.
                if (uri != null){
                    ArrayList pages = context.pages;
                    int i = QuoteFragment.categoryPosition;
                    QuoteFragment fragment = (QuoteFragment)pages.get(i);
                    String url = uri.toString();
                    fragment.setBackground(bitmap, url);
                }
                break;
            }
            case 2: {
                // The cast needs the host passed to the constructor to really be a
                // ViewCategoryActivity; otherwise it throws ClassCastException.
                ViewCategoryActivity context = (ViewCategoryActivity)activity;
                Bitmap bitmap = (Bitmap)resource;
                ArrayList pages = context.pageItems;
                int i = QuoteFragment.categoryPosition;
                QuoteFragment fragment = (QuoteFragment)pages.get(i);
                String item = (String)key;
                fragment.setBackground(bitmap, item);
                break;
            }
            default: {
                ViewCategoryActivity context = (ViewCategoryActivity)activity;
                Bitmap bitmap = (Bitmap)resource;
                Uri uri = (Uri)key;
                if (uri != null){
                    ArrayList pages = context.pageItems;
                    int i = QuoteFragment.categoryPosition;
                    QuoteFragment fragment = (QuoteFragment)pages.get(i);
                    String url = uri.toString();
                    fragment.setBackground(bitmap, url);
                }
                break;
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeHolderDrawable) {
    }
}
