/*
 * Handles a tap on an editor list item. It first starts a smooth scroll to the tapped position,
 * then applies that item in the way mode selects. Both branches cast the fragment, so it must be
 * the concrete type that mode expects, or a ClassCastException is thrown after the scroll has
 * already started.
 */
package tasks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageTarget;
import app.editor.fragments.BaseEditorFragment;
import app.editor.fragments.GradientsFragment;
import app.editor.fragments.LayoutListFragment;
import app.listeners.ItemListener;
import app.ui.listeners.CenteredSmoothScroller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.MainActivity;

import models.ColorOption;

/**
 * Click on a background list: scrolls the item to the middle of the list, then mode 11 loads the
 * background image into the card and mode 12 (any other) puts the gradient drawable on the
 * overlay.
 */
public final class RecyclerSetupTask implements ItemListener {
    public final BaseEditorFragment fragment;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final int mode;

    public RecyclerSetupTask(BaseEditorFragment fragment, RecyclerView recyclerView, LinearLayoutManager layoutManager, int mode) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(int position) {
        // A new scroller is built on each click because each one carries its own target position.
        // The cast needs the fragment to be attached to a MainActivity.
        CenteredSmoothScroller scroller = new CenteredSmoothScroller((MainActivity) fragment.requireActivity(), recyclerView.getContext(), layoutManager);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        switch (mode) {
            case 11:
                LayoutListFragment images = (LayoutListFragment) fragment;
                // The item at position is passed to Glide as a String to load. Glide delivers the
                // bitmap to the ImageTarget asynchronously, so the card changes only after
                // onItemClick has returned.
                RequestBuilder request = Glide.with(images.context).asBitmap().load((String) images.items.get(position));
                request.into(new ImageTarget(5, images));
                break;
            default:
                GradientsFragment gradients = (GradientsFragment) fragment;
                // The entry's color field is passed to setBackgroundResource, so it is used as a
                // drawable resource id. The preview's background is replaced by that resource
                // rather than being tinted.
                gradients.previewView.setBackgroundResource(((ColorOption) gradients.gradientList.get(position)).color);
                break;
        }
    }
}
