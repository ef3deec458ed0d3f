/*
 * Builds the text-color panel of the editor: a blurred backdrop over the shared card, a list of
 * color swatches and an opacity bar, all acting on the shared previewText. Swatch taps go to a
 * StyleDispatcher of type 1, whose onItemClick casts its target back to ColorFragment and sets the
 * text color from colors. Bar moves go to OpacitySeekListener, which sets the previewText alpha.
 * The shared views and the list must come through the four-argument constructor before the view is
 * created.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adapters.ColorOrImageAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import blur.BlurBuilder;
import handlers.ClickListener;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import models.ColorOption;

import java.util.ArrayList;

public class ColorFragment extends BaseEditorFragment {

    /**
     * Context and activity are filled in onCreateView and stay null until it gets past the
     * activity check.
     */
    public Context context;
    public FragmentActivity activity;
    public ArrayList<ColorOption> colors;

    public CardView cardView;
    public RenderScriptBlur blurSource;
    public QuoteTextView previewText;

    public RecyclerView recyclerView;

    /**
     * Leaves every field null, so cardView, previewText, blurSource and colors are set only
     * through the four-argument constructor.
     */
    public ColorFragment() {
        // Required empty public constructor
    }

    public ColorFragment(CardView cardView, QuoteTextView previewText, RenderScriptBlur blurSource, ArrayList<ColorOption> colors) {
        this.cardView = cardView;
        this.previewText = previewText;
        this.blurSource = blurSource;
        this.colors = colors;
    }

    public ImageView closeButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_txt_color, container, false);
        // When the fragment is not attached, the inflated layout comes back with no blur, adapter
        // or listeners wired.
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
        recyclerView = view.findViewById(R.id.colorsList);
        closeButton = view.findViewById(R.id.noColorButton);

        final StyleDispatcher listener = new StyleDispatcher(1, this);
        final ColorOrImageAdapter adapter = new ColorOrImageAdapter(activity, colors, 1, listener);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        closeButton.setOnClickListener(new ClickListener(6, this));

        SeekBar seekBar = view.findViewById(R.id.seekBar1);
        TextView alphaLabel = view.findViewById(R.id.textView1);

        // The bar is filled before its listener is attached, so this starting value changes
        // neither the preview's alpha nor the label.
        seekBar.setProgress(seekBar.getMax());
        // Initialize the alpha SeekBar and TextView
        seekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this, alphaLabel));
        return view;
    }
}
