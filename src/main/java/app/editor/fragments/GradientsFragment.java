/*
 * Editor panel for gradient backgrounds. It lists gradientList horizontally through
 * ColorOrImageAdapter in mode 2, blurs its panel against the shared card, and wires an opacity bar
 * and a clear button that act on the shared previewView. cardView, previewView, blurSource and
 * gradientList must be set before the view is created, because onCreateView reads them. Item
 * clicks go through the adapter and its RecyclerSetupTask, and opacity changes go through
 * ProgressListener in mode 2.
 */
package app.editor.fragments;

import tasks.RecyclerSetupTask;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class GradientsFragment extends BaseEditorFragment implements View.OnClickListener {

    public Context context;
    public FragmentActivity activity;

    public CardView cardView;
    public View previewView;

    public TextView valueLabel;
    public SeekBar opacitySeekBar;

    public ArrayList gradientList;

    public RenderScriptBlur blurSource;

    public ImageView clearButton;

    public GradientsFragment() {}

    // The owning fragment fills in the public fields after construction.
    public GradientsFragment(int unused) {}

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gradients, container, false);

        if (this.getActivity() != null) {
            this.activity = requireActivity();
            context = requireContext();

            RecyclerView gradientRecycler = rootView.findViewById(R.id.editor_recycler);

            CardView buttonCard = rootView.findViewById(R.id.buttonCard);
            // The card's clicks go to a new CardClickListener that is given no reference to this
            // fragment.
            buttonCard.setOnClickListener(new CardClickListener());

            clearButton = rootView.findViewById(R.id.clearBgButton);
            opacitySeekBar = rootView.findViewById(R.id.opacitySeekBar);
            valueLabel = rootView.findViewById(R.id.seekBarValueText);

            clearButton.setOnClickListener(this);

            // The opacity bar runs from 0 to 100 and starts full. The label is seeded with that
            // 100 before ProgressListener is attached, so the initial value fires no change event.
            opacitySeekBar.setMax(100);
            opacitySeekBar.setProgress(100);


            // previewView is dereferenced here, so it must be set before the blur and the list are
            // wired below.
            int currentWidth = previewView.getWidth();
            int currentHeight = previewView.getHeight();

            RelativeLayout.LayoutParams params2 =
                    new RelativeLayout.LayoutParams(currentWidth, currentHeight);

            params2.width = previewView.getWidth();
            params2.height = previewView.getHeight();

            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);


            Drawable windowBackground = decorView.getBackground();
            BlurBuilder blurViewBuilder = blurView.a(cardView, blurSource);

            blurViewBuilder.frameClearDrawable = windowBackground;
            // Auto-update is off and the radius is 3, lower than the tab bar's radius of 5 with
            // auto-update on.
            blurViewBuilder.setBlurAutoUpdate(false);
            blurViewBuilder.blurRadius = 3f;


            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

            // The same horizontal layout manager instance goes to the setup task and to the
            // recycler, so both work with one layout. The 12 is passed to the task as given.
            RecyclerSetupTask setup = new RecyclerSetupTask(GradientsFragment.this, gradientRecycler, layoutManager, 12);
            ColorOrImageAdapter adapter = new ColorOrImageAdapter(activity, gradientList, 2, setup);

            gradientRecycler.setLayoutManager(layoutManager);
            gradientRecycler.setAdapter(adapter);

            valueLabel.setText(String.valueOf(opacitySeekBar.getProgress()));
            opacitySeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 2));

        }

        return rootView;
    }


    @Override
    public final void onClick(View view) {
        // Color 0 is fully transparent, and setBackgroundColor replaces whatever background
        // drawable was set, so this also removes a gradient from the preview.
        if (view.getId() == R.id.clearBgButton) {
            previewView.setBackgroundColor(0);
        }
    }


}
