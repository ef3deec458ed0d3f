/*
 * Both button callbacks funnel into store, which rewrites the whole "like" set after each change
 * and then updates the page's in-memory list of liked texts.
 */
package app.quotes;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrinia.lovequotes.MyCustomUis.LikeButton.LikeButton;
import com.dalrinia.lovequotes.MyCustomUis.LikeButton.OnLikeListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the liked quotes: a like adds the page's quote text to the "like" set of the "liked"
 * preferences, an unlike removes it. The page's list of liked texts follows, so a reused page
 * shows the new state.
 */
public final class LikeListener implements OnLikeListener {
    /**
     * Supplies the quote text, the context for reading preferences and the in-memory list of liked
     * texts.
     */
    public final QuoteFragment fragment;
    /**
     * Writes go through this editor while reads use the fragment's context, so both must refer to
     * the "liked" file for the set to stay consistent.
     */
    public final SharedPreferences.Editor editor;

    public LikeListener(QuoteFragment fragment, SharedPreferences.Editor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public void liked(LikeButton likeButton) {
        store(true);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        store(false);
    }

    /**
     * Example: with the stored set {A}, liking B writes {A, B}, and then unliking A writes {B}. A
     * second like of the same text adds nothing because the set ignores it.
     */
    public final void store(boolean liked) {
        String text = fragment.quote.text;
        // The stored set must not be changed in place, so a copy is edited and written back.
        Set<String> likedTexts = new HashSet<>(fragment.requireContext().getSharedPreferences("liked", Context.MODE_PRIVATE).getStringSet("like", new HashSet<>()));
        if (liked) {
            likedTexts.add(text);
        } else {
            likedTexts.remove(text);
        }
        // commit writes synchronously, so the next page that reads the set already sees this
        // change.
        editor.putStringSet("like", likedTexts).commit();
        // When the page has no list, only the preferences change.
        if (fragment.favouriteQuotes != null) {
            // Removing before adding keeps a single copy of the text in the list even if the page
            // is liked twice; an unlike just leaves it removed.
            fragment.favouriteQuotes.remove(text);
            if (liked) {
                fragment.favouriteQuotes.add(text);
            }
        }
    }
}
