/*
 * Glide target that puts a loaded bitmap into the editor's resizeHandle image view; mode 0 and
 * every other mode do the same thing.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;

public final class EditQuoteImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final int mode;
    public final EditQuoteActivity activity;

    public EditQuoteImageTarget(EditQuoteActivity activity ,int mode){
        this.mode = mode;
        this.activity = activity;
    }

    private final void onLoadingPlaceholder(Drawable placeholder) {
        return;
    }

    private final void onLoadingError(Drawable error) {
        return;
    }


    @Override
    public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        switch (mode){
            case 0: {
                activity.resizeHandle.setImageBitmap(resource);
                break;
            } default: {
                activity.resizeHandle.setImageBitmap(resource);
                break;
            }
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        int i = mode;
    }
}
