/*
 * Lets the user resize and place a preview view with RelativeLayout rules. onCreateView records
 * the preview's width and height once and builds a single LayoutParams object. Each of the six
 * option clicks rewrites that object to full size, a half, or a centered strip, then applies it.
 * The first option click after view creation also paints the preview with the bg_color resource,
 * tracked by backgroundPending. A chooser button opens a popup, a recycler lists items through
 * ColorOrImageAdapter, and selectLayout highlights the pick and hands the other options to
 * SelectionAnimator. previewView must be assigned before onCreateView, which reads its size.
 */
package app.editor.fragments;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;

import blur.BlurBuilder;

import callbacks.Callback;

import popup.PopupBuilder;
import popup.PopupList;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class LayoutFragment extends BaseEditorFragment implements View.OnClickListener {
    /**
     * Target scale for the chosen option in selectLayout.
     */
    public float normalScale;
    /**
     * Scale that SelectionAnimator shrinks the five unchosen options to; it is read when that
     * animator runs.
     */
    public float pressedScale;
    public FragmentActivity activity;
    public Context context;
    /**
     * Nothing in this class assigns it, yet onCreateView reads its width and height. It must
     * therefore be set and already laid out, because an unmeasured view reports 0 for both.
     */
    public View previewView;
    public CardView cardView;
    public RenderScriptBlur blurSource;
    public ImageView layoutOption1, layoutOption2, layoutOption3, layoutOption4, layoutOption5, layoutOption6;
    /**
     * Boxed flag that onCreateView sets to true; the first option click paints the background and
     * clears it. The no-argument constructor starts it at false, and the int constructor leaves it
     * null until onCreateView runs.
     */
    public Boolean backgroundPending;
    /**
     * Size captured once, in onCreateView. Each option works from these values, so halves are
     * taken of the original size and never of an already halved view. For example, on 1080 x 1920,
     * option 2 then option 3 gives 1080 x 960 and then 540 x 1920.
     */
    public int previewWidth;
    public int previewHeight;
    public ImageView chooseButton;
    public SeekBar seekBar;
    public TextView progressText;
    /**
     * Passed unchanged to ColorOrImageAdapter; this class does not add to it.
     */
    public ArrayList items;
    /**
     * One object reused by every option click, so each click has to remove the rules an earlier
     * click added.
     */
    public RelativeLayout.LayoutParams layoutParams;

    public LayoutFragment() {
        backgroundPending = false;
        normalScale = 1.0f;
        pressedScale = 0.9f;
    }

    /**
     * The argument is ignored: both scales stay at 0f and backgroundPending stays null.
     */
    public LayoutFragment(int i) {
    }

    /**
     * The chosen option (1 to 6) stays opaque, the rest drop to half opacity, and the chosen one
     * animates to normalScale with a duration argument of 30. Its end action is a
     * SelectionAnimator given layout - 1, which then shrinks the other five. Values outside 1 to 6
     * do nothing.
     */
    public final void selectLayout(final int layout) {


        switch (layout) {
            case 1:
                layoutOption1.setAlpha(1f);
                layoutOption2.setAlpha(0.5f);
                layoutOption3.setAlpha(0.5f);
                layoutOption4.setAlpha(0.5f);
                layoutOption5.setAlpha(0.5f);
                layoutOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(layoutOption1, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 0));
                break;

            case 2:
                layoutOption1.setAlpha(0.5f);
                layoutOption2.setAlpha(1f);
                layoutOption3.setAlpha(0.5f);
                layoutOption4.setAlpha(0.5f);
                layoutOption5.setAlpha(0.5f);
                layoutOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(layoutOption2, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 1));

                break;
            case 3:
                layoutOption1.setAlpha(0.5f);
                layoutOption2.setAlpha(0.5f);
                layoutOption3.setAlpha(1f);
                layoutOption4.setAlpha(0.5f);
                layoutOption5.setAlpha(0.5f);
                layoutOption6.setAlpha(0.5f);
                animation.animatable.AnimationHelper.animateScale(layoutOption3, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 2));

                break;
            case 4:
                layoutOption1.setAlpha(0.5f);
                layoutOption2.setAlpha(0.5f);
                layoutOption3.setAlpha(0.5f);
                layoutOption4.setAlpha(1f);
                layoutOption5.setAlpha(0.5f);
                layoutOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(layoutOption4, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 3));
                break;
            case 5:
                layoutOption1.setAlpha(0.5f);
                layoutOption2.setAlpha(0.5f);
                layoutOption3.setAlpha(0.5f);
                layoutOption4.setAlpha(0.5f);
                layoutOption5.setAlpha(1f);
                layoutOption6.setAlpha(0.5f);

                animation.animatable.AnimationHelper.animateScale(layoutOption5, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 4));
                break;
            case 6:
                layoutOption1.setAlpha(0.5f);
                layoutOption2.setAlpha(0.5f);
                layoutOption3.setAlpha(0.5f);
                layoutOption4.setAlpha(0.5f);
                layoutOption5.setAlpha(0.5f);
                layoutOption6.setAlpha(1f);


                animation.animatable.AnimationHelper.animateScale(layoutOption6, normalScale, normalScale, 30).withEndAction(new SelectionAnimator(this, 5));
                break;
        }
    }

    /**
     * Wires the chooser and the six options, captures the preview size and builds the shared
     * layoutParams that onClick later edits.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment, container, false);
        if (getActivity() != null) {

            activity = requireActivity();
            context = requireContext();

            final RecyclerView recyclerView = view.findViewById(R.id.layoutOptionsRecyclerView);

            CardView cardView = view.findViewById(R.id.cardView);
            cardView.setOnClickListener(new CardClickListener());

            // Arms the one-time background paint for the next option click.
            backgroundPending = true;
            chooseButton = view.findViewById(R.id.layoutBGChoose);

            seekBar = view.findViewById(R.id.intensitySeekBar);
            progressText = view.findViewById(R.id.intensityValue);

            layoutOption1 = view.findViewById(R.id.option1);
            layoutOption2 = view.findViewById(R.id.option2);
            layoutOption3 = view.findViewById(R.id.option3);
            layoutOption4 = view.findViewById(R.id.option4);
            layoutOption5 = view.findViewById(R.id.option5);
            layoutOption6 = view.findViewById(R.id.option6);

            chooseButton.setOnClickListener(this);
            layoutOption1.setOnClickListener(this);
            layoutOption2.setOnClickListener(this);
            layoutOption3.setOnClickListener(this);
            layoutOption4.setOnClickListener(this);
            layoutOption5.setOnClickListener(this);
            layoutOption6.setOnClickListener(this);

            // Progress is set to 100 before the listener is attached below, so this starting value
            // never reaches ProgressListener.
            seekBar.setMax(100);
            seekBar.setProgress(100);

            final int width = previewView.getWidth();
            final int height = previewView.getHeight();

            // Starts at the preview's current size with no rules. Option 1 later restores this
            // size through previewWidth and previewHeight.
            layoutParams = new RelativeLayout.LayoutParams(
                    width,
                    height);

            previewWidth = previewView.getWidth();
            previewHeight = previewView.getHeight();
            final View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = view.findViewById(R.id.blurViewLinearLayout);
            Drawable windowBackground = decorView.getBackground();

            // The builder returned for the cardView field and blurSource clears frames with the
            // window background, does not refresh on its own and blurs with radius 3.
            BlurBuilder blurBuilder = blurView.a(this.cardView, blurSource);
            blurBuilder.frameClearDrawable = windowBackground;
            blurBuilder.setBlurAutoUpdate(false);
            blurBuilder.blurRadius = 3f;

            recyclerView.setAdapter(new ColorOrImageAdapter(activity, items, 1, new Callback(27, this)));

            progressText.setText(String.valueOf(seekBar.getProgress()));

            seekBar.setOnSeekBarChangeListener(new ProgressListener(this, 1));
        }
        return view;
    }

    /**
     * Handles the chooser button and the six layout options. For a 1080 x 1920 preview: 1 is full
     * size at 1080 x 1920, 2 is the top 1080 x 960, 3 is the left 540 x 1920, 4 is the bottom 1080
     * x 960, 5 is the right 540 x 1920, and 6 is a vertically centered 1080 x 960 strip.
     */
    @Override
    public final void onClick(final View view) {
        int id = view.getId();

        if (id == R.id.layoutBGChoose) {
            // Builds a single-choice popup titled Choose. Its selection goes to a PopupItemListener
            // with position 0.
            final PopupBuilder popupMenuBuilder = new PopupBuilder(context);
            popupMenuBuilder.selectedIndex = -1;
            popupMenuBuilder.title = "Choose";
            popupMenuBuilder.multiChoice = false;

            PopupList popupMenu = new PopupList(popupMenuBuilder);
            popupMenu.show(view, new PopupItemListener(this, 0));
        } else if (id == R.id.option1) {

            selectLayout(1);
            // Option 1 only restores the full size and removes no rules, so a placement rule added
            // by an earlier option stays on the params.
            layoutParams.height = previewHeight;
            layoutParams.width = previewWidth;

            previewView.setLayoutParams(layoutParams);
            // Paints bg_color once per view creation. The flag stays false afterwards, so later
            // option clicks leave the background as it is.
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        } else if (id == R.id.option2) {
            selectLayout(2);
            // Removing all five rules the options use leaves exactly one placement rule after the
            // addRule below, whichever option was chosen before. Removing a rule that is not set
            // has no effect.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

            // Integer halving drops the remainder: a height of 1921 gives 960.
            layoutParams.height = previewHeight / 2;
            layoutParams.width = previewWidth;

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            previewView.setLayoutParams(layoutParams);
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        } else if (id == R.id.option3) {
            selectLayout(3);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

            // Half width from the captured size, so 1081 gives 540 whatever the preview currently
            // measures.
            layoutParams.width = previewWidth / 2;
            layoutParams.height = previewHeight;

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            previewView.setLayoutParams(layoutParams);
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        } else if (id == R.id.option4) {
            selectLayout(4);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

            layoutParams.height = previewHeight / 2;
            layoutParams.width = previewWidth;

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            previewView.setLayoutParams(layoutParams);
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        } else if (id == R.id.option5) {
            selectLayout(5);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

            layoutParams.width = previewWidth / 2;
            layoutParams.height = previewHeight;

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


            previewView.setLayoutParams(layoutParams);
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        } else if (id == R.id.option6) {
            selectLayout(6);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

            layoutParams.height = previewHeight / 2;
            layoutParams.width = previewWidth;

            // With half height and CENTER_VERTICAL, a parent as tall as the original 1920-pixel
            // preview leaves 480 pixels above and below the 960-pixel strip.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            previewView.setLayoutParams(layoutParams);
            if (backgroundPending) {
                previewView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                backgroundPending = false;
            }
        }
    }


}
