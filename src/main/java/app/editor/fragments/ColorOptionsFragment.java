/*
 * Builds a colour-options panel over a blurred copy of a card view: a swatch list, a slider from 0
 * to 16 starting at 2, a switch and a button. Each control gets a listener from another class that
 * holds this fragment and a number (4, 9, 5 and 1).
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import handlers.ClickListener;

import listeners.ToggleListener;

import java.util.ArrayList;

/**
 * Public fields are filled during onCreateView so the listeners can reach the views through the
 * fragment.
 */
public class ColorOptionsFragment extends BaseEditorFragment {
    public ArrayList items;
    public SwitchCompat toggle;
    public TextView titleLabel;
    public QuoteTextView quoteView;
    /**
     * Set to Color.RED each time the view is created.
     */
    public int colorValue;
    public RenderScriptBlur blurSource;
    public Context context;
    public FragmentActivity activity;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public CardView cardView;
    public SeekBar seekBar;

    /**
     * Leaves cardView, quoteView, blurSource and items null until something assigns them.
     */
    public ColorOptionsFragment() {

    }

    /**
     * Holds the references onCreateView later passes to the blur setup and the swatch adapter.
     */
    public ColorOptionsFragment(CardView cardView, QuoteTextView quoteView, RenderScriptBlur blurSource, ArrayList items) {
        this.cardView = cardView;
        this.quoteView = quoteView;
        this.blurSource = blurSource;
        this.items = items;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no attached activity, the inflated view is returned with nothing wired.
        View rootView = inflater.inflate(R.layout.fragment_txt_stroke, container, false);
        if (getActivity() != null) {
            activity = requireActivity();
            context = requireContext();
            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);
            Drawable windowBackground = decorView.getBackground();
            // The blur uses cardView and blurSource from the constructor; the window background
            // clears each frame, automatic updates are off, and the radius is 5.
            BlurBuilder blurController = blurView.a(cardView, blurSource);
            blurController.frameClearDrawable = windowBackground;
            blurController.setBlurAutoUpdate(false);
            blurController.blurRadius = 5f;

            colorValue = Color.RED;
            recyclerView = rootView.findViewById(R.id.colorsList);
            backButton = rootView.findViewById(R.id.noColorButton);
            seekBar = rootView.findViewById(R.id.seekBar1);
            toggle = rootView.findViewById(R.id.backgroundSwitch);
            titleLabel = rootView.findViewById(R.id.textView1);
            TextView valueLabel = rootView.findViewById(R.id.textView2);

            // The maximum is set first, so the range is 0–16 when progress 2 is applied.
            seekBar.setMax(16);
            seekBar.setProgress(2);
            // The adapter's item callback is a StyleDispatcher holding this fragment and 4.
            ColorOrImageAdapter effectsAdapter = new ColorOrImageAdapter(activity, items, 1, new StyleDispatcher(4, this));
            if (recyclerView != null) {
                recyclerView.setAdapter(effectsAdapter);
            }

            backButton.setOnClickListener(new ClickListener(9, this));

            // Slider changes go to a ProgressListener holding this fragment and 5.
            seekBar.setOnSeekBarChangeListener(new ProgressListener(this, 5));

            toggle.setOnCheckedChangeListener(new ToggleListener(1, this));

        }
        return rootView;
    }

}
