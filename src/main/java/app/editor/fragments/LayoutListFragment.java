/*
 * Shows a horizontal list of items over a blurred copy of cardView. The list's layout manager is
 * passed both to the RecyclerView and to a RecyclerSetupTask that the adapter holds.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import tasks.RecyclerSetupTask;

import java.util.ArrayList;

/**
 * items, cardView and blurSource are read in onCreateView but not set by either constructor here.
 */
public class LayoutListFragment extends BaseEditorFragment {

    public ArrayList items;
    public RenderScriptBlur blurSource;

    public ImageView previewImage;
    public CardView cardView;
    public Context context;

    public LayoutListFragment() {

    }

    /**
     * The integer argument is ignored.
     */
    public LayoutListFragment(int i) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bg_images, container, false);
        if (getActivity() != null) {
            requireActivity();
            context = requireContext();
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);
            Drawable windowBackground = decorView.getBackground();
            // Blur at radius 3, with the window background clearing each frame and automatic
            // updates off.
            BlurBuilder blurController = blurView.a(cardView, blurSource);
            blurController.frameClearDrawable = windowBackground;
            blurController.setBlurAutoUpdate(false);
            blurController.blurRadius = 3f;

            // Horizontal, not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            Context context2 = context;
            // The task holds this fragment, the list, its manager and 11, so the adapter can act
            // on the list later.
            RecyclerSetupTask ef = new RecyclerSetupTask(this, recyclerView, linearLayoutManager, 11);
            ColorOrImageAdapter effectsAdapter = new ColorOrImageAdapter(context2, items, ef);
            if (recyclerView != null) {
                // Manager and adapter are attached only when the layout has the recycler view.
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(effectsAdapter);
            }
        }
        return rootView;
    }
}
