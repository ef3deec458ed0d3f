/*
 * Click listener shared by the layers editor's two lists, with mode choosing the list. In mode 0
 * the position is an index into the owner's colorItems; in any other mode it is a gradient style
 * number. Both paths write the owner's shared state, selectedColor or gradientType, and redraw its
 * preview through applyGradient.
 */
package app.editor.fragments;

import app.listeners.ItemListener;

import java.util.ArrayList;

import models.ColorOption;

public final class GradientCallback implements ItemListener {

    public final int mode;
    public final LayersFragment owner;

    public GradientCallback(LayersFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }


    @Override
    public final void onItemClick(int position) {
        switch (mode) {

            case 0:

                ArrayList items = owner.colorItems;

                // Positions whose entry is null are ignored, and a position outside the list
                // throws from get.
                ColorOption option = items.get(position) != null ? (ColorOption) items.get(position) : null;
                if (option != null) {
                    owner.selectedColor = option.color;
                    int type = owner.gradientType;
                    // Style 0 means no gradient, so picking a color while no style is chosen only
                    // stores it for the next style pick.
                    if (type != 0) {
                        owner.applyGradient(owner.previewView, type, owner.selectedColor);
                    }
                }
                break;

            default:
                owner.gradientType = position;
                // Position 0 removes the background resource. Any other position, such as 5, calls
                // applyGradient with index 5, which builds a top-to-bottom band of color, clear,
                // color.
                if (position == 0) {
                    owner.previewView.setBackgroundResource(0);
                } else {
                    owner.applyGradient(owner.previewView, position, owner.selectedColor);
                }
                break;
        }

    }

}
