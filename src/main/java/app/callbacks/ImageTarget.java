/*
 * Glide target that hands a loaded image to one of several views, picked by kind. Every kind
 * except 6 puts the result into an ImageView reached through the target object: kind 2 expects a
 * Drawable and the others expect a Bitmap, and a target that does not match its kind makes the
 * cast fail. Kind 6 turns the bitmap into a new sticker on a StickerListFragment. It takes edit
 * mode off the previous sticker and adds the new one to the fragment's frame layout. Clearing a
 * load does nothing, so views keep the last image.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import app.adapters.ImageViewHolder;
import app.adapters.LinearViewHolder;
import app.adapters.PictureHolder;
import app.adapters.TwoImageViewHolder;
import app.editor.fragments.LayoutListFragment;
import app.editor.fragments.StickerListFragment;
import app.quotes.QuoteFragment;
import app.ui.listeners.StickerHolder;
import holders.HolderWrapper;
import com.bumptech.glide.request.target.CustomTarget;
import widgets.StickerImageView;

public final class ImageTarget extends CustomTarget<Object> {
    // Selects which kind of view the loaded image is delivered to.
    public final int kind;
    /**
     * Its type depends on kind: an ImageView for 0, a view holder for 1 to 4, a LayoutListFragment
     * for 5, a StickerListFragment for 6, a QuoteFragment for 7 and a HolderWrapper around a
     * QuoteFragment for any other value.
     */
    public final Object target;

    public ImageTarget(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ((ImageView) this.target).setImageBitmap(bitmap);
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                ((ImageViewHolder) this.target).image.setImageBitmap(bitmap2);
                return;
            case 2:
                // Kind 2 is the only case cast to Drawable, so its request must deliver drawables
                // rather than bitmaps.
                Drawable drawable = (Drawable) obj;
                ((LinearViewHolder) this.target).image.setImageDrawable(drawable);
                return;
            case 3:
                Bitmap bitmap3 = (Bitmap) obj;
                ((TwoImageViewHolder) this.target).image.setImageBitmap(bitmap3);
                return;
            case 4:
                Bitmap bitmap4 = (Bitmap) obj;
                ((PictureHolder) this.target).image.setImageBitmap(bitmap4);
                return;
            case 5:
                Bitmap bitmap5 = (Bitmap) obj;
                LayoutListFragment layoutListFragment = (LayoutListFragment) this.target;
                ImageView imageView = layoutListFragment.previewImage;
                // The preview image may not exist yet, and then the image is dropped.
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap5);
                    return;
                }
                return;
            case 6:
                // Replace the sticker being edited with a new one built from the loaded bitmap.
                Bitmap bitmap6 = (Bitmap) obj;
                final StickerListFragment stickerListFragment = (StickerListFragment) this.target;
                StickerImageView stickerImageView = stickerListFragment.currentSticker;
                if (stickerImageView != null) {
                    // Only the new sticker stays in edit mode; the old one is not removed and
                    // stays in the frame layout.
                    stickerImageView.setInEdit(false);
                }
                StickerImageView stickerImageView2 = new StickerImageView(stickerListFragment.context);
                stickerImageView2.setBitmap(bitmap6);
                float[] fArr = new float[9];
                stickerImageView2.matrix.getValues(fArr);
                Log.d("MyStickerView", "tx : " + fArr[2] + " ty : " + fArr[5]);
                float f = fArr[0];
                float f2 = fArr[3];
                // Entries 0 and 3 of a Matrix are scale X and skew Y, so their hypotenuse is the
                // uniform scale; for an unrotated matrix scaled by 2 they are 2 and 0, giving 2.
                float fSqrt = (float) Math.sqrt((double) ((f2 * f2) + (f * f)));
                Log.d("MyStickerView", "rScale : " + fSqrt);
                // The angle is atan2 of skew X over scale X, converted to degrees and rounded,
                // where 57.29577951308232 is 180 divided by pi; an identity matrix gives 0.
                float fRound2 = (float) Math.round(Math.atan2((double) fArr[1], (double) fArr[0]) * 57.29577951308232d);
                Log.d("MyStickerView", "rAngle : " + fRound2);
                PointF pointF = new PointF();
                float[] fArr2 = new float[9];
                stickerImageView2.matrix.getValues(fArr2);
                // The corners (0,0) and (width,height) are mapped as x' = m0*x + m1*y + m2 and y'
                // = m3*x + m4*y + m5, and their average is the midpoint. For example, a 100x50
                // bitmap translated by (10,20) maps to corners (10,20) and (110,70), so the
                // midpoint is (60,45).
                float fHeight = (fArr2[1] * ((float) stickerImageView2.bitmap.getHeight())) + (fArr2[0] * ((float) stickerImageView2.bitmap.getWidth())) + fArr2[2];
                float f3 = (fArr2[1] * 0.0f) + (fArr2[0] * 0.0f) + fArr2[2];
                float f4 = (fArr2[4] * 0.0f) + (fArr2[3] * 0.0f) + fArr2[5];
                float fHeight2 = (fArr2[4] * ((float) stickerImageView2.bitmap.getHeight())) + (fArr2[3] * ((float) stickerImageView2.bitmap.getWidth())) + fArr2[5];
                pointF.set((f3 + fHeight) / 2.0f, (f4 + fHeight2) / 2.0f);
                Log.d("MyStickerView", " width  : " + (stickerImageView2.bitmap.getWidth() * fSqrt) + " height " + (stickerImageView2.bitmap.getHeight() * fSqrt));
                StringBuilder sb = new StringBuilder("midX : ");
                sb.append(pointF.x);
                sb.append(" midY : ");
                sb.append(pointF.y);
                Log.d("MyStickerView", sb.toString());
                Math.toRadians(fRound2);
                stickerImageView2.bitmap.getWidth();
                stickerImageView2.setInEdit(true);
                stickerImageView2.setOperationListener(new StickerHolder(1, stickerListFragment));
                // currentSticker is updated so that the next load can take edit mode off this
                // sticker.
                stickerListFragment.currentSticker = stickerImageView2;
                stickerListFragment.frameLayout.addView(stickerImageView2);
                return;
            case 7:
                Bitmap bitmap7 = (Bitmap) obj;
                ((QuoteFragment) this.target).backgroundView.setImageBitmap(bitmap7);
                return;
            default:
                Bitmap bitmap8 = (Bitmap) obj;
                ((QuoteFragment) ((HolderWrapper) this.target).content).backgroundView.setImageBitmap(bitmap8);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    private final void clearPlaceholder(Drawable drawable) {
    }

    private final void setErrorDrawable(Drawable drawable) {
    }

    private final void setFallbackDrawable(Drawable drawable) {
    }

    private final void setLoadingDrawable(Drawable drawable) {
    }

    private final void showDrawable(Drawable drawable) {
    }

    private final void applyDrawable(Drawable drawable) {
    }

    private final void hideDrawable(Drawable drawable) {
    }

    private final void resetDrawable(Drawable drawable) {
    }

    private final void releaseDrawable(Drawable drawable) {
    }
}
