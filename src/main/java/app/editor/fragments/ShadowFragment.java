/*
 * Builds the text-shadow panel: a colour list, a button and three sliders for shadow strength, x
 * offset and y offset over a blurred copy of cardView. Each slider gets a ShadowSliderListener
 * with its own mode; the listener applies changes to quoteView and writes the values back into the
 * shadow fields here.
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

import java.util.ArrayList;

public class ShadowFragment extends BaseEditorFragment {
    public ArrayList items;
    public QuoteTextView quoteView;
    public RenderScriptBlur blurSource;
    /**
     * Show the strength as a percentage and the x and y offsets.
     */
    public TextView percentLabel, dxLabel, dyLabel;
    public Context context;
    public FragmentActivity activity;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public CardView cardView;
    /**
     * Last known shadow of quoteView; the slider listener refreshes them before each change.
     */
    public  float shadowRadius = 0f, shadowDx = 0f, shadowDy = 0f;
    /**
     * 0 makes the slider listener use accentColor instead.
     */
    public int shadowColor = 0;


    public ShadowFragment() {

    }

    /**
     * The integer argument is ignored.
     */
    public ShadowFragment(int i) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_txt_shadow, container, false);
        if (getActivity() != null) {
            activity = requireActivity();
            context = requireContext();
            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);
            Drawable windowBackground = decorView.getBackground();
            // Blur at radius 5 over cardView, with the window background clearing each frame and
            // automatic updates off.
            BlurBuilder blurController = blurView.a(cardView, blurSource);
            blurController.frameClearDrawable = windowBackground;
            blurController.setBlurAutoUpdate(false);
            blurController.blurRadius = 5f;

            recyclerView = rootView.findViewById(R.id.colorsList);
            backButton = rootView.findViewById(R.id.noColorButton);
            percentLabel = rootView.findViewById(R.id.textView1);
            dxLabel = rootView.findViewById(R.id.textView2);
            dyLabel = rootView.findViewById(R.id.textView3);
            ColorOrImageAdapter effectsAdapter = new ColorOrImageAdapter(activity, items, 1, new StyleDispatcher(3, this));
            if (recyclerView != null) {
                recyclerView.setAdapter(effectsAdapter);
            }

            backButton.setOnClickListener(new ClickListener(8, this));
            SeekBar shadowInt = rootView.findViewById(R.id.seekBar1);
            SeekBar shadowDx = rootView.findViewById(R.id.seekBar2);
            SeekBar shadowDy = rootView.findViewById(R.id.seekBar3);

            // Sliders and labels are set up only when all three sliders are found.
            if (shadowInt != null && shadowDx != null && shadowDy != null) {

                // Progress 2 is set while the maximum is still the default, then the maximum
                // becomes 30.
                shadowInt.setProgress(2);
                shadowInt.setMax(30);

                // Offsets run 0–100 and start at 50, which the listener reads as zero offset.
                shadowDx.setMax(100);
                shadowDy.setMax(100);
                shadowDx.setProgress(shadowDx.getMax() / 2);
                shadowDy.setProgress(shadowDy.getMax() / 2);
                {
                    // Progress × 3.334 makes 30 read about 100 %; the start value 2 gives 6.668,
                    // shown as "6 %" after truncation.
                    float pct = (float) (shadowInt.getProgress() * 3.334);
                    TextView tv = percentLabel;
                    if (tv != null) {
                        tv.setText(((int) pct) + " %");
                    }
                }

                // Listeners are attached after the start values are set, so those values do not
                // change quoteView's shadow.
                shadowInt.setOnSeekBarChangeListener(new ShadowSliderListener(this, 0));
                shadowDx.setOnSeekBarChangeListener(new ShadowSliderListener(this, 1));
                shadowDy.setOnSeekBarChangeListener(new ShadowSliderListener(this, 2));
            }
        }

        return rootView;
    }

}
