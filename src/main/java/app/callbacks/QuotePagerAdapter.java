/*
 * Fragment pager adapter that fills a pool of reused QuoteFragment instances with quotes, for the
 * favourites screen (mode 0) or a category screen (any other mode). getItem picks the fragment by
 * page index modulo 10 and the quote by index modulo the size of the quote list. It then sets the
 * fragment's quote and background paths before returning it.
 */
package app.callbacks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import models.CategoryItem;
import app.quotes.QuoteFragment;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.MainActivity;

import java.util.ArrayList;

public final class QuotePagerAdapter extends FragmentStatePagerAdapter {
    public final int mode;
    public final MainActivity activity;

    public QuotePagerAdapter(MainActivity activity, FragmentManager fragmentManager, int mode){
        super(fragmentManager);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final QuoteFragment getItem(int index) {
        switch (mode){
            case 0: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)activity;
                ArrayList pages = context.pages;
                // Example: index 23 with 7 quote items uses fragment 3 and quote 23 % 7 = 2.
                // Indexes of 10 and up reuse fragments, so the page list needs at least ten
                // entries for every remainder to resolve.
                int i = index % 10;

                QuoteFragment fragment = (QuoteFragment)pages.get(i);
                ArrayList pagerItems = context.quoteItems;
                int size = pagerItems.size();
                // An empty quoteItems list makes this % throw ArithmeticException.
                i = index % size;
                CategoryItem item2 = (CategoryItem) pagerItems.get(i);
                ArrayList quotes = context.quotes;
                fragment.quote = item2;
                fragment.backgroundPaths = quotes;
                return fragment;
            }
        }
        // Every mode other than 0 falls through to the category data.
        ViewCategoryActivity context1 = (ViewCategoryActivity)activity;
        ArrayList pageItems = context1.pageItems;
        int i = index % 10;

        QuoteFragment fragment = (QuoteFragment)pageItems.get(i);
        ArrayList items = context1.items;
        int size = items.size();
        i = index % size;
        CategoryItem item = (CategoryItem)items.get(i);
        ArrayList backgroundPaths = context1.backgroundPaths;
        fragment.quote = item;
        fragment.backgroundPaths = backgroundPaths;
        return fragment;
    }

    @Override
    public final int getCount() {
        switch (mode){
            case 0: {
                FavouriteQuotesActivity context = (FavouriteQuotesActivity)activity;
                // The page count comes from favourites, while getItem reads quoteItems, so pages
                // beyond the size of quoteItems wrap round to earlier quotes.
                return context.favourites.size();
            }
        }
        ViewCategoryActivity context = (ViewCategoryActivity)activity;
        // In the same way, quotes sets the count while items supplies the content.
        return context.quotes.size();
    }
}
