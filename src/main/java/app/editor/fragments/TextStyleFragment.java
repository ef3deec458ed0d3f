/*
 * Panel that adjusts the letter spacing and text size of the shared quoteText through two seek
 * bars. Each bar has its own TextSeekBarListener, mode 0 for spacing and mode 1 for size, and the
 * panel uses the same fixed blur as the other text editors. cardView, quoteText and blurSource
 * must be set before the view is created.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class TextStyleFragment extends BaseEditorFragment {

    public Context context;

    public CardView cardView;
    public QuoteTextView quoteText;
    public TextView spacingLabel;
    public TextView sizeLabel;
    public SeekBar spacingSeekBar;
    public SeekBar sizeSeekBar;

    public RenderScriptBlur blurSource;

    public TextStyleFragment() {}

    // The owning fragment fills in the public fields after construction.
    public TextStyleFragment(int unused) {}


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_text_spacing, container, false);

        if (this.getActivity() != null) {
            requireActivity();
            context = requireContext();

            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);


            Drawable windowBackground = decorView.getBackground();
            BlurBuilder blurViewBuilder = blurView.a(cardView, blurSource);

            blurViewBuilder.frameClearDrawable = windowBackground;
            blurViewBuilder.setBlurAutoUpdate(false);
            blurViewBuilder.blurRadius = 5f;


            spacingLabel = rootView.findViewById(R.id.seekBarValueText);
            sizeLabel = rootView.findViewById(R.id.seekBarSizeText);

            // The size control uses the layout's opacitySeekBar view, and spaceSeekBar holds the
            // spacing control.
            sizeSeekBar = rootView.findViewById(R.id.opacitySeekBar);
            spacingSeekBar = rootView.findViewById(R.id.spaceSeekBar);

            // With the listener dividing by 50, the 0 to 100 range maps to 0 to 2 em of letter
            // spacing.
            spacingSeekBar.setMax(100);

            // getTextSize is in pixels, so the bar spans 0 to twice the current size and starts at
            // that size; 48 px text gives max 96 and progress 48. The listener ignores values of 8
            // or less.
            sizeSeekBar.setMax(((int) quoteText.getTextSize()) * 2);
            sizeSeekBar.setProgress((int) quoteText.getTextSize());

            // Listeners are attached after the initial values are set, so the setup fires no
            // change event.
            spacingSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 0));
            sizeSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 1));
        }

        return rootView;
    }


}
