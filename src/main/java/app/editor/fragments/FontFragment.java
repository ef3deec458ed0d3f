/*
 * Shows the font picker for the text editor over a blurred copy of the shared card, and applies
 * the chosen font to the shared previewText. onItemClick takes an index into fonts, loads that
 * entry's font file from the app's assets and sets it as the preview typeface. The fonts list and
 * the shared views come only through the four-argument constructor; the no-arg one leaves them
 * null.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.MultiTypeAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.listeners.ItemListener;
import models.FontOption;

import java.util.ArrayList;

public class FontFragment extends BaseEditorFragment implements ItemListener {

    public Context context;
    /**
     * Indexed by the id given to onItemClick, where null entries and entries without a fileName
     * are skipped.
     */
    public ArrayList<FontOption> fonts;

    public CardView cardView;
    public RenderScriptBlur blurSource;
    public QuoteTextView previewText;

    public RecyclerView recyclerView;

    public FontFragment() {
        // Required empty public constructor
    }

    public FontFragment(CardView cardView, QuoteTextView previewText, RenderScriptBlur blurSource, ArrayList<FontOption> fonts) {
        this.cardView = cardView;
        this.previewText = previewText;
        this.blurSource = blurSource;
        this.fonts = fonts;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_txt_fonts, container, false);
        // Returns the bare layout when detached; context then stays null and no adapter is set, so
        // no picks can arrive.
        if (getActivity() == null) return view;
        requireActivity();
        context = requireContext();

        View decorView = requireActivity().getWindow().getDecorView();
        BlurView blurView = view.findViewById(R.id.blurView);
        Drawable windowBackground = decorView.getBackground();
        BlurBuilder blurController = blurView.a(cardView, blurSource);
        blurController.frameClearDrawable = windowBackground;
        blurController.setBlurAutoUpdate(false);
        blurController.blurRadius = 5f;
        recyclerView = view.findViewById(R.id.recyclerView);

        // This fragment is passed as the listener, so picks arrive at onItemClick below.
        final MultiTypeAdapter adapter = new MultiTypeAdapter(context, fonts, this, 1);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onItemClick(int id) {
        // A missing entry or file name leaves the current typeface in place.
        if (fonts.get(id) == null || fonts.get(id).fileName == null) return;
        try {
            // The asset path is data/fonts/ followed by fileName, so a fileName f resolves to
            // data/fonts/f in the app's assets, and a new Typeface is built on every pick.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "data/fonts/" + fonts.get(id).fileName);
            previewText.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
