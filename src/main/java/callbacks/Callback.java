/*
 * Serves two roles for the editor panels: onItemClick handles taps on list items, and selectTab
 * swaps the signature panel's sub-tab. The mode chosen at construction decides which fragment
 * target is and how a click is read.
 */
package callbacks;

import app.callbacks.ImageTarget;
import app.editor.fragments.LayoutFragment;
import app.editor.fragments.StickerListFragment;
import app.editor.fragments.TextEditFragment;
import app.listeners.ItemListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.MainActivity;

import models.ColorOption;

import tabs.TabContainer;

/**
 * Editor list clicks by mode: 27 paints the overlay with the picked colour (LayoutFragment),
 * 28 opens a signature sub-tab (TextEditFragment), 29 adds the picked sticker or typography
 * (StickerListFragment).
 */
public final class Callback implements ItemListener, TabContainer {
    /**
     * Decides how target is cast in onItemClick: 27 goes to the colour branch, and every other
     * value goes to the sticker branch.
     */
    public final int mode;
    public final Object target;

    public Callback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position) {
        switch (mode) {
            case 27:
                LayoutFragment layoutFragment = (LayoutFragment) target;
                // position indexes the fragment's items, which must be ColorOption entries, and
                // the preview takes that colour at once with no animation.
                layoutFragment.previewView.setBackgroundColor(((ColorOption) layoutFragment.items.get(position)).color);
                break;
            default:
                // The loaded bitmap becomes a new sticker on the card (ImageTarget kind 6).
                StickerListFragment stickers = (StickerListFragment) target;
                // The item at position is the string Glide loads; decoding runs off the main
                // thread, and the bitmap is delivered to the target afterwards.
                RequestBuilder request = Glide.with(stickers.context).asBitmap().load((String) stickers.items.get(position));
                request.into(new ImageTarget(6, stickers));
                break;
        }
    }

    /**
     * Signature tabs in raw/assets order: fonts, colour, spacing, stroke, neon, then the add-text
     * dialog, which opens over the panel instead of replacing it.
     */
    @Override
    public final void selectTab(int position) {
        TextEditFragment signature = (TextEditFragment) target;
        // Example: position 2 stores the spacing fragment and the title "SignSpacingFragment",
        // then reaches the container swap below.
        switch (position) {
            case 0:
                signature.currentFragment = signature.fontsFragment;
                signature.title = "SignFontsFragment";
                break;
            case 1:
                signature.currentFragment = signature.colorFragment;
                signature.title = "SignColorFragment";
                break;
            case 2:
                signature.currentFragment = signature.spacingFragment;
                signature.title = "SignSpacingFragment";
                break;
            case 3:
                signature.currentFragment = signature.strokeFragment;
                signature.title = "SignStrokeFragment";
                break;
            case 4:
                signature.currentFragment = signature.neonFragment;
                signature.title = "SignNeonFragment";
                break;
            default:
                // Returning here skips the swap, so currentFragment and title keep the previous
                // tab, and the panel stays in place under the dialog.
                signature.dialog.show();
                return;
        }
        // Reached only for positions 0 to 4, after currentFragment and title name the chosen tab.
        MainActivity.addFragmentToContainer(signature.activity, signature.fragmentManager, signature.currentFragment, signature.title, 2);
    }
}
