/*
 * Picker panel that lists items through MultiTypeAdapter in mode 2 over a blurred panel. mode sets
 * the heading: 2 gives the typography title and any other value the sticker title. The
 * five-argument constructor supplies the shared card, frame layout, item list and blur source; the
 * no-argument one leaves them all null. Item clicks go to a Callback with code 29 that carries
 * this fragment.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;

import blur.BlurBuilder;

import callbacks.Callback;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

import widgets.StickerImageView;

public class StickerListFragment extends BaseEditorFragment {


    public Context context;
    public CardView cardView;
    public FrameLayout frameLayout;
    public ArrayList items;
    public int mode;

    /**
     * Neither read nor written by this class itself.
     */
    public StickerImageView currentSticker;

    public RenderScriptBlur blurSource;

    public StickerListFragment() {}

    /**
     * The arguments are kept only in fields, not in a Bundle, so a framework re-creation through
     * the empty constructor loses them.
     */
    public StickerListFragment(CardView cardView, FrameLayout frameLayout, ArrayList items, RenderScriptBlur blurSource, int first) {

        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.items = items;
        this.blurSource = blurSource;
        mode = first;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker_list, container, false);

        if (this.getActivity() != null) {

            requireActivity();
            context = requireContext();
            RecyclerView tabRecycler = rootView.findViewById(R.id.itemsList);
            TextView title = rootView.findViewById(R.id.dialogTitleText);

            if (mode != 2) {
                title.setText("Select Sticker");
            } else {
                title.setText("Add Typography");
            }

            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);


            Drawable windowBackground = decorView.getBackground();
            // Same fixed blur as the other panels: radius 3, no auto-update, and the window
            // background as the frame clear drawable.
            BlurBuilder blurViewBuilder = blurView.a(cardView, blurSource);

            blurViewBuilder.frameClearDrawable = windowBackground;
            blurViewBuilder.setBlurAutoUpdate(false);
            blurViewBuilder.blurRadius = 3f;


            MultiTypeAdapter tabAdapter = new MultiTypeAdapter(context, items, new Callback(29, StickerListFragment.this), 2);
            // A layout without itemsList still shows its heading; in that case the adapter is
            // built but never attached.
            if (tabRecycler != null) tabRecycler.setAdapter(tabAdapter);
        }

        return rootView;
    }
}
