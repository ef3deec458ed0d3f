/*
 * One click handler class serves many screens. The action picks a case; target is cast to the
 * object that owns the work (activity, adapter, fragment, task or Snackbar), and data to the
 * holder, view, item or activity that case needs. A wrong pairing of action with target or data
 * fails with ClassCastException only when clicked. The cases launch the billing flow, close the
 * editor, load a picked image, open a category, handle saved images, forward adapter positions to
 * listeners, share, apply edited text and run a Snackbar action.
 */
package app.ui.listeners;

import app.adapters.ColorHolder;
import app.adapters.ColorOrImageAdapter;
import app.adapters.ImageOnlyViewHolder;
import app.adapters.LinearViewHolder;
import app.adapters.MultiTypeSavedAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.PictureHolder;
import app.adapters.SavedImageViewHolder;
import app.adapters.SavedImagesAdapter;
import app.adapters.ShareAppsAdapter;
import app.adapters.TextHolder;
import app.adapters.TextImageViewHolder;
import app.adapters.TwoImageViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import billing.FlowParams;
import billing.ParamsValidator;
import billing.ProductInfo;
import billing.ProductParams;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.HomeActivity;
import com.dalrinia.lovequotes.Activities.SavedActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.google.android.gms.internal.play_billing.B_2;

import app.editor.fragments.FontFragment;
import app.editor.fragments.GradientCallback;
import app.editor.fragments.TextEditFragment;

import holders.DialogAdapterHolder;

import immutable.ArrayFixedList;
import immutable.FixedList;

import app.models.SavedImageItem;

import java.util.ArrayList;

import lists.ItemAdapter;

import app.callbacks.MainImageLoadTarget;

import params.TypedOptions;

import tabs.TabContainer;

import lambdas.ItemCallback;
import callbacks.Callback;
import tasks.RecyclerSetupTask;

/**
 * Click listener shared by several screens; {@code action} selects the handler,
 * {@code target} and {@code data} are the objects that handler works on.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int    action;   // selects the case block
    public final Object target;   // outer-class / adapter instance
    public final Object data;     // view holder, view, or other param

    /**
     * Adapter-based constructor; extra is accepted but not stored.
     */
    public MultiActionClickListener(RecyclerView.Adapter adapter, Object data, Object extra, int action) {
        this.action = action;
        this.target = adapter;
        this.data   = data;
    }

    /**
     * @param target adapter or fragment instance that owns the click handler.
     * @param action case label selecting which handler code to run.
     * @param data   view holder, view reference, or other param needed by the handler.
     */
    public MultiActionClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data   = data;
    }

    @Override
    public void onClick(View v) {
        // Positions read through getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a
        // holder is being removed or rebound, and several cases pass that value on unchanged.
        switch (action) {

            // Launch the purchase flow for the loaded product
            case 0: {
                // Target supplies the billing state and client; data is the MainActivity that
                // hosts the billing screen.
                MainActivity activity = (MainActivity) target;
                ProductInfo productInfo = activity.billingFlow;
                // The product is set by BillingCallbacks.onProductDetailsLoaded; until it arrives,
                // this falls to the error toast below.
                if (productInfo != null) {

                    // The holder acts as a builder here: primary holds the product and secondary
                    // its offer token.
                    DialogAdapterHolder paramsBuilder = new DialogAdapterHolder(11);
                    paramsBuilder.primary = productInfo;
                    // A product with no offer details, or an offer with a null token, leaves
                    // secondary untouched here.
                    if (productInfo.offerDetails() != null) {
                        String offerToken = productInfo.offerDetails().offerToken;
                        if (offerToken != null) {
                            paramsBuilder.secondary = offerToken;
                        }
                    }

                    ProductInfo productDetails = (ProductInfo) paramsBuilder.primary;
                    if (productDetails == null) {
                        throw new NullPointerException(
                                "ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // Holds the offer token copied above, if any.
                    String firstChar = (String) paramsBuilder.secondary;
                    // A product with subscriptionOffers must carry an offer token; a product
                    // without them may have none.
                    if (productDetails.subscriptionOffers != null && firstChar == null) {
                        throw new NullPointerException(
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    ProductParams productParams = new ProductParams(paramsBuilder);

                    Object[] paramArray = {productParams};
                    B_2.a(1, paramArray);
                    // The single ProductParams is wrapped in a fixed list and copied into a
                    // mutable ArrayList; the empty check below guards the case where nothing came
                    // through.
                    ArrayFixedList immutableList = FixedList.fromArray(1, paramArray);
                    ArrayList productList = new ArrayList(immutableList);

                    boolean empty = productList.isEmpty();
                    if (empty) {
                        throw new IllegalArgumentException(
                                "Details of the products must be provided.");
                    }
                    // ParamsValidator is applied to every entry before the flow parameters are
                    // built.
                    productList.forEach(new ParamsValidator());

                    FlowParams billingParams = new FlowParams();
                    // True when the first product's JSON has a non-empty packageName. org.json's
                    // optString returns an empty string for an absent key, which counts as false.
                    billingParams.hasPackageName = !empty && !((ProductParams) productList.get(0)).product.json.optString("packageName").isEmpty();
                    String oldSku = null;
                    String purchaseToken = null;
                    boolean oldSkuIsNotEmpty = !TextUtils.isEmpty(oldSku) || !TextUtils.isEmpty(purchaseToken);
                    boolean retInt = TextUtils.isEmpty(oldSku);
                    if (oldSkuIsNotEmpty && !retInt) {
                        throw new IllegalArgumentException(
                                "Please provide Old SKU purchase information(token/id)"
                                + " or original external transaction id, not both.");
                    }
                    billingParams.options = new TypedOptions(28);
                    billingParams.extras = new ArrayList();
                    billingParams.productParamsList = B_2.s(productList);

                    // Purchase results are delivered to the purchases-updated listener registered
                    // with the client, not returned from this call.
                    activity.billingClient.launchBillingFlow((MainActivity) data, billingParams);

                } else {
                    activity.showToast("Some error please try again later");
                }
                break;
            }

            case 1: {
                // Target holds the back-confirmation dialog, and data is the activity to finish.
                // The dialog is dismissed first so it does not stay attached to a finishing
                // activity.
                EditQuoteActivity editQuoteActivity = (EditQuoteActivity) target;
                Dialog editDialog = editQuoteActivity.backDialog;
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ((EditQuoteActivity) data).finish();
                break;
            }

            // Load the chosen image with Glide, then close the image dialog
            case 2: {
                // data is the chosen image path, and task.kind picks which activity receives it.
                ItemCallback task = (ItemCallback) target;
                String imagePath = (String) data;
                switch (task.kind) {
                    // Kind 19 targets the favourites screen with load mode 0; every other kind is
                    // treated as the category screen with mode 2.
                    case 19: {
                        FavouriteQuotesActivity favouriteActivity = (FavouriteQuotesActivity) task.activity;
                        // Glide is bound to the application context, so the load is not tied to
                        // the activity's lifecycle. encodeQuality(75) sets the compression Glide
                        // uses when it encodes the bitmap. The dialog is dismissed right after the
                        // load starts, without waiting for it.
                        com.bumptech.glide.Glide.with(((FavouriteQuotesActivity) task.source)
                                .getApplicationContext()).asBitmap().load(imagePath).encodeQuality(75)
                                .into(new MainImageLoadTarget(favouriteActivity, imagePath, 0));
                        favouriteActivity.dialog2.dismiss();
                        break;
                    }
                    default: {
                        ViewCategoryActivity categoryActivity = (ViewCategoryActivity) task.activity;
                        com.bumptech.glide.Glide.with(((ViewCategoryActivity) task.source)
                                .getApplicationContext()).asBitmap().load(imagePath).encodeQuality(75)
                                .into(new MainImageLoadTarget(categoryActivity, imagePath, 2));
                        categoryActivity.imageDialog.dismiss();
                        break;
                    }
                }
                break;
            }

            // Open the chosen category
            case 3: {
                MultiTypeSavedAdapter categoryAdapter = (MultiTypeSavedAdapter) target;
                // The ad counter is bumped on every category open, before the new screen starts.
                AppControllerDma.adCount++;
                models.ImageItem category = (models.ImageItem) data;
                // The adapter's listener must be a HomeActivity; it serves both as the Intent's
                // context and as the activity that starts it.
                Context context = (HomeActivity) categoryAdapter.listener;
                Intent intent = new Intent(context, ViewCategoryActivity.class);
                // The receiving screen gets catId, categoryName and isDashboard; isDashboard is
                // always true from this path.
                intent.putExtra("catId", category.id);
                intent.putExtra("categoryName", category.name);
                intent.putExtra("isDashboard", true);
                context.startActivity(intent);
                break;
            }

            // Toggle the options view of a saved image
            case 4: {
                SavedImagesAdapter savedAdapter = (SavedImagesAdapter) target;
                SavedImageViewHolder holder = (SavedImageViewHolder) data;
                SavedActivity savedActivity = savedAdapter.activity;
                // selectionMode is adapter-wide, so only one row's options can be open at a time,
                // and lastPosition records which row that is.
                if (!savedAdapter.selectionMode) {
                    savedAdapter.selectionMode = true;
                    // Stored so that a later click on any row can close these options by position.
                    savedAdapter.lastPosition = holder.getAdapterPosition();
                    View optionsView = holder.selectionOverlay;
                    optionsView.setVisibility(View.VISIBLE);
                    optionsView.startAnimation(AnimationUtils.loadAnimation(savedActivity, com.dalrinia.lovequotes.R.anim.saved_options_in));
                } else {
                    // A second click, on this row or another, closes the options: this holder's
                    // overlay is animated out and hidden, then the row at lastPosition is rebound.
                    holder.selectionOverlay.startAnimation(AnimationUtils.loadAnimation(savedActivity, com.dalrinia.lovequotes.R.anim.saved_options_out));
                    holder.selectionOverlay.setVisibility(View.INVISIBLE);
                    savedAdapter.selectionMode = false;
                    // The open options may be another row's: rebinding that row hides them.
                    savedAdapter.notifyItemChanged(savedAdapter.lastPosition);
                }
                break;
            }

            // Share a saved image
            case 5: {
                SavedImagesAdapter savedAdapter = (SavedImagesAdapter) target;
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app; the file path comes from the clicked
                // SavedImageItem.
                Uri uri = androidx.core.content.FileProvider.getUriForFile(savedAdapter.activity, savedAdapter.activity.getPackageName() + ".provider", new java.io.File(((SavedImageItem) data).path));
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Users without the in-app purchase also share a store link to the app as text.
                if (!AppControllerDma.inAppPurchased) {
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=" + savedAdapter.activity.getPackageName());
                }
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser lists every app that accepts an image/png send.
                Intent chooser = Intent.createChooser(intent, "TrueLove");
                savedAdapter.activity.startActivity(chooser);
                break;
            }

            case 6: {
                ItemAdapter itemAdapter = (ItemAdapter) target;
                // While clickable is false, clicks are ignored entirely.
                if (itemAdapter.clickable) {
                    // The holder's adapter position is used directly as the tab index.
                    int containerPosition = ((LinearViewHolder) data).getAdapterPosition();
                    ((TabContainer) itemAdapter.listener).selectTab(containerPosition);
                }
                break;
            }

            case 7: {
                ColorOrImageAdapter colorOrImageAdapter = (ColorOrImageAdapter) target;
                TwoImageViewHolder twoImageViewHolder = (TwoImageViewHolder) data;
                // The listener receives the raw position first; the highlight is updated
                // afterwards.
                int colorPosition = twoImageViewHolder.getAdapterPosition();
                ((RecyclerSetupTask) colorOrImageAdapter.listener).onItemClick(colorPosition);
                // Position 0 never stays selected: clicking it, or a holder with no position (-1),
                // sets selectedIndex to -1. Clicking row 3 sets it to 3.
                if (twoImageViewHolder.getAdapterPosition() > 0) {
                    colorOrImageAdapter.selectedIndex = twoImageViewHolder.getAdapterPosition();
                } else {
                    colorOrImageAdapter.selectedIndex = -1;
                }
                // Rebinds every row so both the old and the new highlight redraw.
                colorOrImageAdapter.notifyDataSetChanged();
                break;
            }

            case 8: {
                // Cases 8 to 11 only forward the clicked position to the adapter's listener, cast
                // to the type each case expects; a listener of another type throws
                // ClassCastException.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                ImageOnlyViewHolder imageOnlyViewHolder = (ImageOnlyViewHolder) data;
                int position = imageOnlyViewHolder.getAdapterPosition();
                ((GradientCallback) multiTypeAdapter.listener).onItemClick(position);
                break;
            }

            case 9: {
                ColorOrImageAdapter colorOrImageAdapter2 = (ColorOrImageAdapter) target;
                ColorHolder colorHolder = (ColorHolder) data;
                int colorIdx2 = colorHolder.getAdapterPosition();
                // The listener is called through the adapter's declared field type, with no cast.
                colorOrImageAdapter2.listener.onItemClick(colorIdx2);
                break;
            }

            case 10: {
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) target;
                TextHolder textHolder2 = (TextHolder) data;
                int fontPos = textHolder2.getAdapterPosition();
                ((FontFragment) multiTypeAdapter2.listener).onItemClick(fontPos);
                break;
            }

            case 11: {
                MultiTypeAdapter multiTypeAdapter3 = (MultiTypeAdapter) target;
                PictureHolder pictureHolder = (PictureHolder) data;
                int picPos = pictureHolder.getAdapterPosition();
                ((Callback) multiTypeAdapter3.listener).onItemClick(picPos);
                break;
            }

            // Share through the app at the clicked position
            case 12: {
                ShareAppsAdapter shareApps = (ShareAppsAdapter) target;
                TextImageViewHolder tvh = (TextImageViewHolder) data;
                // The position maps to a share target. 0 calls shareTo with no package. 1 to 5
                // each require a given package to be installed and otherwise show a failure toast.
                // 6 builds an email send. Any higher position does nothing.
                int idx = tvh.getAdapterPosition();
                switch (idx) {
                    case 0:
                        shareApps.shareTo(null);
                        break;
                    case 1:
                        boolean flag = shareApps.isPackageInstalled("com.instagram.android");
                        if (flag) shareApps.shareTo("com.instagram.android");
                        else shareApps.showToast("Failed! Instagram app not installed");
                        break;
                    case 2:
                        boolean flag2 = shareApps.isPackageInstalled("com.whatsapp");
                        if (flag2) shareApps.shareTo("com.whatsapp");
                        else shareApps.showToast("Failed! Whatsapp app not installed");
                        break;
                    case 3:
                        boolean flag3 = shareApps.isPackageInstalled("com.facebook.katana");
                        if (flag3) shareApps.shareTo("com.facebook.katana");
                        else shareApps.showToast("Failed! Facebook app not installed");
                        break;
                    case 4:
                        boolean flag4 = shareApps.isPackageInstalled("com.facebook.orca");
                        if (flag4) shareApps.shareTo("com.facebook.orca");
                        else shareApps.showToast("Failed! Messenger app not installed");
                        break;
                    case 5:
                        boolean flag5 = shareApps.isPackageInstalled("com.twitter.android");
                        if (flag5) shareApps.shareTo("com.twitter.android");
                        else shareApps.showToast("Failed! Twitter app not installed");
                        break;
                    case 6:
                        boolean flag6 = shareApps.isPackageInstalled("com.google.android.gm");
                        // The send carries the image at shareApps.fileUri as a JPEG stream with a
                        // read grant, plus a fixed subject and invitation text. Although the check
                        // looks for one package, the chooser offers every app that accepts the
                        // send.
                        if (flag6) {
                            android.content.Intent emailIntent =
                                    new android.content.Intent(
                                            android.content.Intent.ACTION_SEND);
                            emailIntent.setType("image/jpeg");
                            emailIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            emailIntent.putExtra(
                                    android.content.Intent.EXTRA_EMAIL, new String[]{""});
                            emailIntent.putExtra(
                                    android.content.Intent.EXTRA_SUBJECT,
                                    "Invitation for TextOnPhoto App");
                            emailIntent.putExtra(
                                    android.content.Intent.EXTRA_TEXT,
                                    "Hey i have installed this app for adding styled text on photos. "
                                    + "It contains alot of other editing features too. You must try this app");
                            emailIntent.putExtra(
                                    android.content.Intent.EXTRA_STREAM, shareApps.fileUri);
                            android.content.Intent chooser = android.content.Intent.createChooser(
                                    emailIntent, "Sharing Options");
                            shareApps.activity.startActivity(chooser);
                        } else {
                            shareApps.showToast("Failed! Gmail app not installed");
                        }
                        break;
                }
                break;
            }

            // Apply the entered text and close the text dialog
            case 13: {
                TextEditFragment textEditFragment = (TextEditFragment) target;
                EditText editText = (EditText) data;
                String enteredText = editText.getText().toString();
                // An empty entry leaves the quote text unchanged, and a null quoteText is skipped;
                // the dialog closes either way.
                if (!enteredText.isEmpty() && textEditFragment.quoteText != null) {
                    textEditFragment.quoteText.setText(enteredText);
                }
                textEditFragment.dialog.dismiss();
                break;
            }

            // Run the wrapped listener, then dismiss the bar
            default: {
                // Any action above 13 lands here: target must be a Snackbar and data the listener
                // to run. The wrapped listener gets the same view and runs before the bar is
                // dismissed.
                Snackbar messageBar = (Snackbar) target;
                ((View.OnClickListener) data).onClick(v);
                messageBar.dismiss();
                break;
            }
        }
    }
}
