/*
 * Shows one pager page: either a native ad, when the item is null or its type is non-zero, or a
 * quote card. The quote card starts a Glide background load and wires its buttons to onClick, a
 * colors handler and a like listener. setBackground applies a loaded bitmap and records its path
 * on the quote, which the edit button later passes on. Save and share capture captureLayout's
 * drawing cache as a bitmap, showing the overlay during capture for users without the in-app
 * purchase. The static categoryPosition is shared by every instance: the position button writes
 * it, and onCreateView reads it to pick the drag layout's state.
 */
package app.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import prefs.DialogAdapterHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.MyCustomUis.CustomPopupButton;
import com.dalrinia.lovequotes.MyCustomUis.LikeButton.LikeButton;
import com.dalrinia.lovequotes.MyPager.DragLayout;
import com.dalrinia.lovequotes.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.karumi.dexter.Dexter;

import app.callbacks.ImageTarget;
import app.ui.listeners.PermissionResultListener;

import java.util.ArrayList;

import models.CategoryItem;

import holders.HolderWrapper;

public class QuoteFragment extends Fragment implements View.OnClickListener {
public CategoryItem quote;
public ArrayList backgroundPaths;
public ArrayList favouriteQuotes;
public int position;
public int fragmentIndex = 0;
public int backgroundIndex = 0;
/**
 * Created only in the quote branch of onCreateView; ad pages leave this and the view fields below
 * null, except adView.
 */
public DialogAdapterHolder prefs;

public DragLayout dragLayout;
public ImageView backgroundView;
public RelativeLayout captureLayout, overlayLayout;
public TemplateView adView;


/**
 * Static, so a value set from one page affects every page created afterwards.
 */
public static int categoryPosition;

public QuoteFragment() {
}

/**
 * The view is null until onCreateView has built the quote layout. A null path keeps the quote's
 * previous imagePath.
 */
public final void setBackground( Bitmap bitmap, String imagePath) {
    if (this.backgroundView != null) {
        this.backgroundView.setImageBitmap(bitmap);
    }

    if (imagePath != null) {
        if (this.quote != null) {
            this.quote.imagePath = imagePath;
        }
    }

}

@Override
public final void onClick( View view) {
    int id = view.getId();
    if (id == R.id.save) {
        if (!AppControllerDma.inAppPurchased) {
            this.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            this.overlayLayout.setVisibility(View.GONE);
        }

        // Enabling and building the drawing cache makes getDrawingCache return the layout as it
        // looks now, with the overlay state set just above.
        this.captureLayout.setDrawingCacheEnabled(true);
        this.captureLayout.buildDrawingCache();
         Bitmap bitmap = Bitmap.createBitmap(this.captureLayout.getDrawingCache());
         String title = this.getResources().getString(R.string.email_to);
        // From API 29 the image goes through saveBitmapToGallery with no permission request. Older
        // versions ask for camera and write-storage permissions first. Both use JPEG at quality
        // 95.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             MainActivity mainActivity = (MainActivity)this.requireActivity();
             FragmentActivity activity = this.requireActivity();
            mainActivity.saveBitmapToGallery(95, Bitmap.CompressFormat.JPEG, bitmap, activity, title, false);
        } else {
             MainActivity mainActivity = (MainActivity)this.requireActivity();
             FragmentActivity activity = this.requireActivity();
            Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener(mainActivity, activity, 2)).check();
            // This step does not wait on the permission listener. It writes only when
            // storagePermissionGranted is already true.
            if (mainActivity.storagePermissionGranted) {
                mainActivity = (MainActivity)this.requireActivity();
                activity = this.requireActivity();
                mainActivity.saveBitmapToFile(95, Bitmap.CompressFormat.JPEG, bitmap, activity, title, false);
                ((MainActivity)this.requireActivity()).showToast("Saved in Gallery...");
            }
        }

        // INVISIBLE hides the overlay again but keeps its layout space, so the card does not shift
        // after the capture.
        if (!AppControllerDma.inAppPurchased) {
            this.overlayLayout.setVisibility(View.INVISIBLE);
        }
    } else if (id == R.id.copy) {
        ((ClipboardManager)this.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("TrueLove", this.quote.text));
        ((MainActivity)this.requireActivity()).showToast("\" " + this.quote.text + " \"\n  Copied");
    } else if (id == R.id.position) {
        // commit writes the position synchronously under the key "cp" before the permission check
        // starts. The position is also mirrored into the static field that onCreateView reads.
        this.prefs.editor.putInt("cp", this.position);
        this.prefs.editor.commit();
         ViewCategoryActivity categoryActivity = new ViewCategoryActivity();
        categoryPosition = this.position;
         FragmentActivity activity = this.requireActivity();
        // From API 29 only the camera permission is requested, with code 0. Older versions also
        // request write storage, with code 1. Both pass a newly built ViewCategoryActivity to the
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(activity).withPermissions("android.permission.CAMERA").withListener(new PermissionResultListener(categoryActivity, activity, 0)).check();
        } else {
            Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener(categoryActivity, activity, 1)).check();
        }
    } else if (id == R.id.edit) {
        // imagePath may still be null if no background was set, so the "bgImgPath" extra can be
        // null.
        this.startActivity((new Intent(this.requireContext(), EditQuoteActivity.class)).putExtra("quote", this.quote.text).putExtra("bgImgPath", this.quote.imagePath));
    } else if (id == R.id.share) {
        // Unlike save, there is no else branch here, so for purchasers the overlay keeps the GONE
        // state set in onCreateView.
        if (!AppControllerDma.inAppPurchased) {
            this.overlayLayout.setVisibility(View.VISIBLE);
        }

        this.captureLayout.setDrawingCacheEnabled(true);
        this.captureLayout.buildDrawingCache();
        Bitmap shareBitmap = Bitmap.createBitmap(this.captureLayout.getDrawingCache());
         String shareText;
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The capture is inserted into the shared image store, and its content URI is sent as
            // EXTRA_STREAM. Non-purchasers also get a text link to the app's store page.
            uri = Uri.parse(MediaStore.Images.Media.insertImage(this.requireActivity().getContentResolver(), shareBitmap, "TrueLoveQuotes", (String)null));
            intent = new Intent(Intent.ACTION_SEND);
            if (!AppControllerDma.inAppPurchased) {
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.requireContext().getPackageName());
            }

            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            this.startActivity(Intent.createChooser(intent, "TrueLoveQuotes"));
            // startActivity returns at once, but the bitmap has already been captured, so hiding
            // the overlay now does not change the shared image.
            if (!AppControllerDma.inAppPurchased) {
                this.overlayLayout.setVisibility(View.GONE);
            }
        } else {
             MainActivity mainActivity = (MainActivity)this.requireActivity();
             FragmentActivity activity = this.requireActivity();
            Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionResultListener(mainActivity, activity, 2)).check();
            // The same storagePermissionGranted gate as save, so no share starts while it is
            // false.
            if (mainActivity.storagePermissionGranted) {
                uri = Uri.parse(MediaStore.Images.Media.insertImage(this.requireActivity().getContentResolver(), shareBitmap, "TrueLoveQuotes", (String)null));
                // Below API 29 the extra text comes from the share_text_unpaid resource instead of
                // the store link.
                shareText = this.getResources().getString(R.string.share_text_unpaid);
                intent = new Intent(Intent.ACTION_SEND);
                if (!AppControllerDma.inAppPurchased) {
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                }

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                this.startActivity(Intent.createChooser(intent, "TrueLoveQuotes"));
                if (!AppControllerDma.inAppPurchased) {
                    this.overlayLayout.setVisibility(View.GONE);
                }
            }
        }
    }


}

@Override
public final View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
    // Items with a non-zero type (or no item) show a native ad instead of a quote.
    if (this.quote == null || this.quote.type != 0) {
        View layout2=inflater.inflate(R.layout.admob_ad, container, false);
        adView=layout2.findViewById(R.id.my_template);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#e6e6e6")); // Hex color code
        adView.setStyles(styles);
        // The ad is shown only if the item already carries a loaded NativeAd; otherwise the
        // template stays empty.
        if (quote != null) {
            NativeAd currentNativeAd= quote.nativeAd;
            if(currentNativeAd!=null && adView!=null){
                adView.setNativeAd(currentNativeAd);
            }
        }

        return layout2;
    } else {
        View rootView = inflater.inflate(R.layout.quote_view, container, false);
        // The "position" preferences store is what the position button writes through
        // prefs.editor.
        this.prefs = new DialogAdapterHolder(this.requireContext(), "position");
        this.dragLayout = rootView.findViewById(R.id.quoteFragmentDragLayout);
        ImageView saveButton = this.dragLayout.findViewById(R.id.save);
        ImageView copyButton = this.dragLayout.findViewById(R.id.copy);
        ImageView positionButton = this.dragLayout.findViewById(R.id.position);
        ImageView editButton = this.dragLayout.findViewById(R.id.edit);
        ImageView shareButton = this.dragLayout.findViewById(R.id.share);
        LikeButton likeButton = this.dragLayout.findViewById(R.id.like);
        CustomPopupButton colorsButton = this.dragLayout.findViewById(R.id.colors);
        TextView quoteText = rootView.findViewById(R.id.text_view_quote);
        this.backgroundView = this.dragLayout.findViewById(R.id.layout);
        this.captureLayout = this.dragLayout.findViewById(R.id.rv);
        this.overlayLayout = this.dragLayout.findViewById(R.id.overlayImageview);
        // The overlay is visible from the start for non-purchasers, so it is already in place
        // before any capture.
        if (!AppControllerDma.inAppPurchased) {
            this.overlayLayout.setVisibility(View.VISIBLE);
        } else {
            this.overlayLayout.setVisibility(View.GONE);
        }

        System.out.println("sssssssssssssrl03--=" + this.quote.imagePath);
        // The background loads only for a non-empty path. Glide decodes it as a bitmap at encode
        // quality 75 and delivers it to an ImageTarget built with code 7 and this fragment.
        if (this.quote.type == 0 && this.quote.imagePath != null && !this.quote.imagePath.isEmpty()) {
             RequestBuilder request = Glide.with(this.requireContext()).asBitmap().encodeQuality(75).load(this.quote.imagePath);
             ImageTarget target = new ImageTarget(7, this);
            request.into(target);
        }

        if (this.quote.type == 0 && this.quote.text != null) {
            quoteText.setText(this.quote.text);
        }

        saveButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        positionButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The colors button takes its own listener, a HolderWrapper built with 1 and this
        // fragment, instead of onClick.
        colorsButton.setOnButtonClickListener(new HolderWrapper(1, this));
        // The liked state is true when the favourites list contains the quote text. A null list
        // leaves the button's default state.
        if (this.favouriteQuotes != null) {
            if (!this.favouriteQuotes.contains(this.quote.text)) {
                likeButton.setLiked(false);
            } else {
                likeButton.setLiked(true);
            }
        }

        // The like listener gets this fragment and an editor on the private "liked" preferences.
        SharedPreferences.Editor likedEditor = this.requireContext().getSharedPreferences("liked", Context.MODE_PRIVATE).edit();
        likeButton.setOnLikeListener(new LikeListener(this, likedEditor));
        // Only a categoryPosition of 0 expands the drag layout. After the position button stores a
        // non-zero page, pages created later start collapsed.
        if (categoryPosition == 0) {
            this.dragLayout.setStateExpanded(true);
        } else {
            this.dragLayout.setStateExpanded(false);
        }

        return rootView;
    }
}

/**
 * The instance is retained, so a configuration change such as rotation keeps these fields and the
 * page still shows its quote.
 */
public QuoteFragment( CategoryItem quote,  ArrayList backgroundPaths, ArrayList favouriteQuotes,  int position) {
    setRetainInstance(true);
    this.quote = quote;
    this.backgroundPaths = backgroundPaths;
    this.favouriteQuotes = favouriteQuotes;
    this.position = position;
}
}
