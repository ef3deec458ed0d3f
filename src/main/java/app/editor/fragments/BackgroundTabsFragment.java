/*
 * Hosts the background editor's tab bar. When its view is created it builds six sub-editors that
 * share the preview card, image, view and blur source taken from its public fields. It then lists
 * backgroundItems in a blurred recycler whose adapter receives this fragment as its TabContainer.
 * selectTab maps a tab number to one of those sub-editors and a tag string and hands both to
 * MainActivity.addFragmentToContainer together with the parent fragment manager.
 * getCurrentFragment reports that sub-editor only while the manager still holds it. The public
 * fields must be filled before onCreateView, because the sub-editors copy their values at that
 * moment.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import tabs.TabContainer;

import java.util.ArrayList;

import lists.ItemAdapter;

public class BackgroundTabsFragment extends BaseEditorFragment implements TabContainer {

    public Context context;
    public FragmentActivity activity;
    public BaseEditorFragment currentFragment;
    public String currentTitle;

    public FragmentManager fragmentManager;

    public CardView cardView;
    public ImageView previewImage;
    public View previewView;

    /**
     * Raw lists passed through to the sub-editors unchanged. backgroundItems drives the tab bar
     * itself, and solidColors is shared by the colors tab and the layers tab.
     */
    public ArrayList backgroundItems;
    public ArrayList solidColors;
    public ArrayList gradientColors;
    public ArrayList layerItems;
    public ArrayList backgroundPaths;

    public RenderScriptBlur blurSource;

    /**
     * Reassigned on every onCreateView, so a recreated view gets fresh sub-editor instances and
     * selectTab uses those, not the old ones.
     */
    public LayoutListFragment backgroundsFragment;
    public LayoutFragment colorsFragment;
    public GradientsFragment gradientsFragment;
    public EffectFragment adjustFragment;
    public FilterFragment blurFragment;
    public LayersFragment layersFragment;

    /**
     * Used when the framework recreates the fragment; in that case every public field starts null,
     * so no shared preview target reaches the sub-editors.
     */
    public BackgroundTabsFragment() {}

    // The owning fragment fills in the public fields after construction.
    public BackgroundTabsFragment(int unused) {}


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Taken before the activity check, so selectTab and getCurrentFragment have a manager even
        // when the rest of the setup is skipped.
        fragmentManager = getParentFragmentManager();

        View rootView = inflater.inflate(R.layout.fragment_bg_tabs, container, false);

        // Without an attached activity, the inflated layout is returned with no sub-editors built
        // and no adapter set.
        if (this.getActivity() != null) {

            activity = requireActivity();
            context = requireContext();

            // Each sub-editor is built with the unused-int constructor and then handed the shared
            // targets directly. The 1.0 and 0.9 scale pairs set on three of them are plain values
            // passed through as given.
            LayoutListFragment layoutListFragment = new LayoutListFragment(0);
            layoutListFragment.cardView = cardView;
            layoutListFragment.previewImage = previewImage;
            layoutListFragment.items = backgroundPaths;
            layoutListFragment.blurSource = blurSource;
            backgroundsFragment = layoutListFragment;

            LayoutFragment layoutFragment = new LayoutFragment(0);
            layoutFragment.backgroundPending = Boolean.FALSE;
            layoutFragment.normalScale = 1.0f;
            layoutFragment.pressedScale = 0.9f;
            layoutFragment.cardView = cardView;
            layoutFragment.previewView = previewView;
            layoutFragment.blurSource = blurSource;
            layoutFragment.items = solidColors;
            colorsFragment = layoutFragment;

            GradientsFragment gradientsFragment = new GradientsFragment(0);
            gradientsFragment.cardView = cardView;
            gradientsFragment.previewView = previewView;
            gradientsFragment.blurSource = blurSource;
            gradientsFragment.gradientList = gradientColors;
            this.gradientsFragment = gradientsFragment;

            EffectFragment effectFragment = new EffectFragment(0);
            effectFragment.selectedScale = 1.0f;
            effectFragment.unselectedScale = 0.9f;
            effectFragment.cardView = cardView;
            effectFragment.previewImage = previewImage;
            effectFragment.contentView = previewView;
            effectFragment.blurSource = blurSource;
            adjustFragment = effectFragment;

            FilterFragment filterFragment = new FilterFragment(0);
            filterFragment.normalScale = 1.0f;
            filterFragment.pressedScale = 0.9f;
            filterFragment.cardView = cardView;
            filterFragment.imageView = previewImage;
            filterFragment.blurSource = blurSource;
            blurFragment = filterFragment;

            LayersFragment layersFragment = new LayersFragment(0);
            layersFragment.gradientType = 0;
            layersFragment.cardView = cardView;
            layersFragment.previewView = previewView;
            layersFragment.blurSource = blurSource;
            // colorItems reuses solidColors, so the layers tab offers the same color list as the
            // colors tab. layerItems becomes its list of gradient styles.
            layersFragment.colorItems = solidColors;
            layersFragment.gradientItems = layerItems;

            this.layersFragment = layersFragment;

            RecyclerView tabRecycler = rootView.findViewById(R.id.itemsList);


            // A null or empty backgroundItems skips both the blur and the adapter, which leaves
            // the tab list empty.
            if (backgroundItems != null && !backgroundItems.isEmpty()) {

                View decorView = requireActivity().getWindow().getDecorView();
                BlurView blurView = rootView.findViewById(R.id.blurView);


                Drawable windowBackground = decorView.getBackground();

                // The blur is configured only when both the card and the blur source were
                // provided; the tab list is filled either way. Unlike the sub-editors, this bar
                // keeps auto-update on and uses radius 5.
                if (this.cardView != null && this.blurSource != null) {

                    BlurBuilder viewBuilder =  blurView.a(this.cardView, this.blurSource);
                    viewBuilder.frameClearDrawable = windowBackground;
                    viewBuilder.setBlurAutoUpdate(true);
                    viewBuilder.blurRadius = 5f;
                }

                // The adapter receives this fragment, which implements TabContainer's selectTab.
                ItemAdapter tabAdapter = new ItemAdapter( activity, backgroundItems, BackgroundTabsFragment.this);
                tabRecycler.setAdapter(tabAdapter);
            }

        }

        return rootView;
    }


    /**
     * Tab order is backgrounds, gradients, colors, adjust, blur, layers; for example, number 2
     * picks colorsFragment with the tag BgColorsFragment. Any other number leaves the previous
     * fragment and tag in place, so the container call repeats the last selection, or passes null
     * before any valid tab. The trailing 2 is passed to addFragmentToContainer as given.
     */
    @Override
    public final void selectTab(int number) {

        switch (number) {
            case 0:
                currentTitle = "BackgroundsFragment";
                currentFragment = backgroundsFragment;
                break;

            case 1:
                currentFragment = gradientsFragment;
                currentTitle = "BgGradientsFragment";
                break;

            case 2:
                currentFragment = colorsFragment;
                currentTitle = "BgColorsFragment";
                break;

            case 3:
                currentFragment = adjustFragment;
                currentTitle = "BgAdjustFragment";
                break;

            case 4:
                currentFragment = blurFragment;
                currentTitle = "BgBlurFragment";
                break;

            case 5:
                currentFragment = layersFragment;
                currentTitle = "BgLayersFragment";
                break;

            default:
                break;

        }

        ((MainActivity)requireActivity()).addFragmentToContainer(activity, fragmentManager, currentFragment, currentTitle, 2);

    }


    /**
     * Checks membership in the parent manager's fragment list, so a sub-editor that was removed or
     * never added, including a null currentFragment, makes this return the tab host itself. A null
     * manager, possible only before onCreateView, also yields this.
     */
    public final Fragment getCurrentFragment() {

        if (fragmentManager != null) {
            return fragmentManager.getFragments().contains(currentFragment) ? currentFragment : this;
        } else {
            return this;
        }
    }

}
