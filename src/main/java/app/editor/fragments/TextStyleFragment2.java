/*
 * Builds the text-style tab panel: a blurred backdrop, a tab list, and seven sub-fragments for
 * fonts, color, format, stroke, neon, shadow and position. The tab list adapter is given a
 * StyleDispatcher of type 0 with this fragment as target. Its selectTab swaps currentFragment and
 * asks MainActivity to show it through the parent fragment manager taken in onCreate.
 * getActiveFragment then reports that sub-fragment while the manager holds it, or else this panel.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import models.ColorOption;
import models.FontOption;
import lists.ItemAdapter;

import java.util.ArrayList;

/**
 * Hosts the text-style tabs. All seven sub-fragments share one cardView, previewText and blurSource,
 * so a change made in one tab is seen by the others.
 */
public class TextStyleFragment2 extends BaseEditorFragment {
    public Context context;
    /**
     * colors feeds the color, stroke, neon and shadow tabs alike. Neither constructor sets any of
     * these list or shared-view fields, so they must be assigned before onCreateView.
     */
    public ArrayList<ColorOption> colors;

    public ArrayList<FontOption> fonts;
    public FragmentActivity activity;
    public ArrayList tabItems;
    public String tag;

    public CardView cardView;
    public RenderScriptBlur blurSource;
    public QuoteTextView previewText;

    public FontFragment fontsFragment;
    public ColorFragment colorFragment;
    public StyleFragment formatFragment;
    public ColorOptionsFragment strokeFragment;

    public ThemeListFragment neonFragment;

    public ShadowFragment shadowFragment;

    public LayoutStyleFragment positionFragment;
    /**
     * Set only by selectTab; getActiveFragment returns it only while the fragment manager still
     * holds it.
     */
    public BaseEditorFragment currentFragment;
    /**
     * Taken from the parent manager in onCreate, so it is ready before onCreateView; it is the
     * manager that selectTab shows tabs through.
     */
    public FragmentManager fragmentManager;
    public RecyclerView recyclerView;

    public TextStyleFragment2() {
    }

    public TextStyleFragment2(int i) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getParentFragmentManager();
    }

    public Fragment getActiveFragment() {
        // Falls back to this panel when onCreate has not run or when the chosen tab is no longer
        // in the manager.
        return fragmentManager != null && fragmentManager.getFragments().contains(currentFragment) ? currentFragment : this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_tabs, container, false);
        // When detached, the layout comes back with no sub-fragments built, so the fragment fields
        // stay as they were.
        if (getActivity() == null) return view;
        activity = requireActivity();
        context = requireContext();

        View decorView = requireActivity().getWindow().getDecorView();
        BlurView blurView = view.findViewById(R.id.blurView);
        Drawable windowBackground = decorView.getBackground();
        BlurBuilder blurController = blurView.a(cardView, blurSource);
        blurController.frameClearDrawable = windowBackground;
        blurController.setBlurAutoUpdate(false);
        blurController.blurRadius = 5f;
        recyclerView = view.findViewById(R.id.recyclerView);

        // font fragment
        fontsFragment = new FontFragment(cardView, previewText, blurSource, fonts);
        // Color fragment
        colorFragment = new ColorFragment(cardView, previewText, blurSource, colors);
        // Format fragment
        StyleFragment formatOptions = new StyleFragment(0);
        // Format icons use selectedScale 1.0 and unselectedScale 0.9; StyleAnimator moves every
        // icon it does not skip to the latter.
        formatOptions.selectedScale = 1.0f;
        formatOptions.unselectedScale = 0.9f;
        formatOptions.card = cardView;
        formatOptions.quoteText = previewText;
        formatOptions.blurSource = blurSource;
        // The quote is copied as a String at this moment, so later edits to previewText do not
        // change it.
        formatOptions.quote = previewText.getText().toString();
        formatFragment = formatOptions;
        // Stroke fragment
        strokeFragment = new ColorOptionsFragment(cardView, previewText, blurSource, colors);
        // Neon fragment
        neonFragment = new ThemeListFragment(cardView, previewText, blurSource, colors);
        // Shadow fragment
        ShadowFragment shadowOptions = new ShadowFragment(0);
        // The shadow starts at all zeros; the first shadow color pick in StyleDispatcher reads the
        // real values from the view and turns any zero into 1.0.
        shadowOptions.shadowRadius = 0.0f;
        shadowOptions.shadowDx = 0.0f;
        shadowOptions.shadowDy = 0.0f;
        shadowOptions.shadowColor = 0;
        shadowOptions.cardView = cardView;
        shadowOptions.quoteView = previewText;
        shadowOptions.blurSource = blurSource;
        shadowOptions.items = colors;
        shadowFragment = shadowOptions;
        // position fragment
        LayoutStyleFragment positionOptions = new LayoutStyleFragment(0);
        // Position icons use 1.0 and an idle scale of 0.9, the same as the format tab.
        positionOptions.selectedScale = 1.0f;
        positionOptions.idleScale = 0.9f;
        positionOptions.card = cardView;
        positionOptions.quoteView = previewText;
        positionOptions.blurSource = blurSource;
        // Each onCreateView call replaces all seven sub-fragment fields with new instances, so
        // selectTab shows the ones from the latest call.
        positionFragment = positionOptions;
        // Type 0 matters only for onItemClick and create; selectTab, which casts target to
        // TextStyleFragment2, ignores it.
        final StyleDispatcher listener = new StyleDispatcher(0, this);
        // Set up the RecyclerView for navigation
        final ItemAdapter adapter = new ItemAdapter(activity, tabItems, listener);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
