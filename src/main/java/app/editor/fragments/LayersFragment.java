/*
 * Editor panel for gradient overlays on the shared previewView. Two lists each feed their own
 * GradientCallback: the color list (mode 0) sets selectedColor and the style list (mode 1) sets
 * gradientType. Every change redraws the preview through applyGradient, which turns a style index
 * and a color into a GradientDrawable that fades between that color and transparency. gradientType
 * and selectedColor are the state shared between the lists, so picking a color repaints the
 * current style and picking a style uses the last color. The public fields must be set before
 * onCreateView reads them.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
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
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;
import app.adapters.MultiTypeAdapter;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

import popup.PopupBuilder;
import popup.PopupList;

public class LayersFragment extends BaseEditorFragment implements View.OnClickListener {

    public Context context;
    public FragmentActivity activity;
    /**
     * Holds the drawable built by the last applyGradient call; an out-of-range index reapplies it
     * instead of building a new one.
     */
    public GradientDrawable gradient;

    public CardView cardView;
    public RecyclerView colorListView;
    public View previewView;

    public TextView valueLabel;
    public SeekBar opacitySeekBar;

    public ArrayList colorItems;
    public ArrayList gradientItems;
    /**
     * 0 means no gradient. GradientCallback stores the picked style here and repaints on color
     * picks only while this is non-zero.
     */
    public int gradientType = 0;

    /**
     * Set to the dark accent color when the view is created, so a style picked before any color
     * uses that accent.
     */
    public int selectedColor;

    public RenderScriptBlur blurSource;

    public ImageView clearButton;

    public LayersFragment() {}

    // The owning fragment fills in the public fields after construction.
    public LayersFragment(int unused) {}

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_layered_bg, container, false);

        if (this.getActivity() != null) {
            this.activity = requireActivity();
            context = requireContext();
            // editor_recycler receives the color adapter and colorPickerList receives the
            // gradient-style adapter at the end of this method.
            RecyclerView colorRecycler = rootView.findViewById(R.id.editor_recycler);

            CardView buttonCard = rootView.findViewById(R.id.buttonCard);
            buttonCard.setOnClickListener(new CardClickListener());
            selectedColor = getResources().getColor(R.color.colorAccentDark);

            clearButton = rootView.findViewById(R.id.clearBgButton);
            opacitySeekBar = rootView.findViewById(R.id.opacitySeekBar);
            valueLabel = rootView.findViewById(R.id.seekBarValueText);
            colorListView = rootView.findViewById(R.id.colorPickerList);

            // Here the clear button opens a chooser popup instead of clearing the preview
            // directly, unlike in the gradients panel.
            clearButton.setOnClickListener(this);

            opacitySeekBar.setMax(100);
            // The opacity bar covers 0 to 100 and starts full. The label shows 100 before
            // ProgressListener (mode 3) is attached, so that initial value fires no callback.
            opacitySeekBar.setProgress(100);



            // previewView must already be set; it is read here before the blur and the lists are
            // wired.
            int currentWidth = previewView.getWidth();
            int currentHeight = previewView.getHeight();

            RelativeLayout.LayoutParams params2 =
                    new RelativeLayout.LayoutParams(currentWidth, currentHeight);

            params2.width = previewView.getWidth();
            params2.height = previewView.getHeight();

            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);


            Drawable windowBackground = decorView.getBackground();
            // Same blur setup as the other sub-editors: radius 3 against the shared card, with no
            // auto-update.
            BlurBuilder blurViewBuilder = blurView.a(cardView, blurSource);

            blurViewBuilder.frameClearDrawable = windowBackground;
            blurViewBuilder.setBlurAutoUpdate(false);
            blurViewBuilder.blurRadius = 3f;



            valueLabel.setText(String.valueOf(opacitySeekBar.getProgress()));
            opacitySeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 3));


            // Each adapter gets its own GradientCallback bound to this fragment, mode 0 for color
            // picks and mode 1 for style picks. The trailing 1 and 0 are adapter arguments passed
            // as given.
            ColorOrImageAdapter colorAdapter = new ColorOrImageAdapter(activity, colorItems, 1, new GradientCallback(LayersFragment.this, 0));
            MultiTypeAdapter gradientAdapter = new MultiTypeAdapter(activity, gradientItems, new GradientCallback(LayersFragment.this, 1), 0);

            colorRecycler.setAdapter(colorAdapter);
            colorListView.setAdapter(gradientAdapter);

        }

        return rootView;
    }


    // Builds the gradient for the given style index and sets it as the view's background.
    public final void applyGradient(View view, int index, int color) {

        // Switching on index + 1 maps index 0 to case 1 and index 17 to case 18. The result is
        // kept in gradient and set as the view's background. An index outside 0 to 17 falls to
        // default and reapplies the previous gradient, or does nothing if none was ever built. For
        // example, index 7 reaches case 8, a top-left to bottom-right fill.
        switch (index + 1) {
            case 1:
                gradient = new GradientDrawable();
                break;


            case 2:
                // Color.alpha(0) evaluates to 0, which as a color int is fully transparent, so
                // two-stop styles like this one run from the chosen color to clear. Cases 2 to 5
                // differ only in which edge holds the color: top, right, bottom or left.
                gradient = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                        color,
                        Color.alpha(0)
                });
                break;

            case 3:
                gradient = new GradientDrawable(Orientation.RIGHT_LEFT, new int[] {
                        color,
                        Color.alpha(0)
                });
                break;


            case 4:
                gradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] {
                        color,
                        Color.alpha(0)
                });
                break;


            case 5:
                gradient = new GradientDrawable(Orientation.LEFT_RIGHT, new int[] {
                        color,
                        Color.alpha(0)
                });
                break;


            case 6:
                // Three stops put the color at both ends and clear in the middle, giving a clear
                // band across the center; case 7 does the same from left to right.
                gradient = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                        color,
                        Color.alpha(0),
                        color
                });
                break;


            case 7:
                gradient = new GradientDrawable(Orientation.LEFT_RIGHT, new int[] {
                        color,
                        Color.alpha(0),
                        color
                });
                break;

            // With four evenly spaced stops, color, color, clear, clear holds the color solid over
            // the first third, fades over the middle third and leaves the last third clear. Cases
            // 8 to 11 start from each of the four corners.
            case 8:
                gradient = new GradientDrawable(Orientation.TL_BR, new int[] {
                        color,
                        color,
                        Color.alpha(0),
                        Color.alpha(0)
                });
                break;

            case 9:
                gradient = new GradientDrawable(Orientation.BR_TL, new int[] {
                        color,
                        color,
                        Color.alpha(0),
                        Color.alpha(0)
                });
                break;


            case 10:
                gradient = new GradientDrawable(Orientation.TR_BL, new int[] {
                        color,
                        color,
                        Color.alpha(0),
                        Color.alpha(0)
                });
                break;


            case 11:
                gradient = new GradientDrawable(Orientation.BL_TR, new int[] {
                        color,
                        color,
                        Color.alpha(0),
                        Color.alpha(0)
                });
                break;

            // The stops color, clear, clear, color put the color in two opposite corners, with a
            // clear middle stretch along the diagonal; case 13 uses the other diagonal.
            case 12:
                gradient = new GradientDrawable(Orientation.TL_BR, new int[] {
                        color,
                        Color.alpha(0),
                        Color.alpha(0),
                        color
                });
                break;


            case 13:
                gradient = new GradientDrawable(Orientation.BL_TR, new int[] {
                        color,
                        Color.alpha(0),
                        Color.alpha(0),
                        color
                });
                break;



            // The radial radius is given in pixels, here 600. The stops clear, clear, color keep
            // the center clear out to half the radius and then fade into the color at the edge.
            case 14:
                gradient = new GradientDrawable(Orientation.BL_TR, new int[] {
                        Color.alpha(0),
                        Color.alpha(0),
                        color
                });
                gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradient.setGradientRadius(600f);
                break;


            // The stops color, color, clear are the reverse: solid color out to half the radius,
            // then a fade to clear at 600 pixels.
            case 15:
                gradient = new GradientDrawable(Orientation.BL_TR, new int[] {
                        color,
                        color,
                        Color.alpha(0)
                });
                gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                gradient.setGradientRadius(600f);
                break;


            // Sweep styles rotate around the view's center (0.5, 0.5), moving from the color to
            // clear over one turn; case 17 swaps the two stops.
            case 16:
                gradient = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                        color,
                        Color.alpha(0)
                });
                gradient.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradient.setGradientCenter(0.5f, 0.5f);
                break;


            case 17:
                gradient = new GradientDrawable(Orientation.BOTTOM_TOP, new int[] {
                        Color.alpha(0),
                        color
                });
                gradient.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                gradient.setGradientCenter(0.5f, 0.5f);
                break;


            // Two identical stops give a solid fill of the chosen color.
            case 18:
                gradient = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                        color,
                        color
                });
                break;


            default:

                break;
        }

        // gradient is null only if no call has ever reached a building case, so the default branch
        // never clears the background by itself.
        if (gradient != null) {
            view.setBackground(gradient);
        }

    }


    @Override
    public final void onClick(View view) {

       if (view.getId() ==  R.id.clearBgButton) {
           // The popup opens with no item preselected (-1) and single choice, and its picks go to
           // a PopupItemListener bound to this fragment with mode 1.
           PopupBuilder itemBuilder = new PopupBuilder(context);

           itemBuilder.selectedIndex = -1;
           itemBuilder.title = "Choose";
           itemBuilder.multiChoice = false;

           PopupList optionsMenu = new PopupList(itemBuilder);
           optionsMenu.show(view, new PopupItemListener(this, 1));
       }

    }


}
