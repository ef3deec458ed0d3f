/*
 * Acts as a base activity and a set of static helpers for the quote editor. The helpers load icon
 * items from a raw JSON resource, list background assets, open the image picker in crop or gallery
 * mode, and swap fragments into one of two containers. It also writes bitmaps to the shared
 * Pictures folder and then updates the media index for the new path. The listener classes receive
 * this activity and work on its fields: the dialog and purchasePrefs set by showPurchaseDialog,
 * the purchase read by consumePurchase, and billingClient set by initBillingClient. Both purchase
 * and billingClient must be assigned before consumePurchase runs, since it dereferences them
 * without checks.
 */
package com.dalrinia.lovequotes;

import L3.B_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

import prefs.DialogAdapterHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.Activities.SavedPreviewActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.AppUtils.ImagePickerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.BillingCallbacks;
import app.ui.listeners.CancelDialogClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.OpenSettingsClickListener;
import app.ui.listeners.ToastCancelRunnable;

import callbacks.BillingConnectionListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import model.IconItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q1.a_2;
import billing.ProductInfo;
import q1.n_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Flag handed to ToastCancelRunnable by showToast.
     */
    public static final int DEFAULT_FLAG = 0;

    public String appName;
    /**
     * Filled by onCreate from color resources; the accessors read them through the application
     * context.
     */
    public int primaryColor, secondaryColor, backgroundColor, accentColor;
    public Dialog dialog;
    public Purchase purchase;
    public DialogAdapterHolder purchasePrefs;
    public final String logTag = "MainActivity_1";
    public a_2 billingClient;
    public ProductInfo billingFlow;
    public boolean storagePermissionGranted  = false;

    /**
     * Reads the whole raw JSON resource into a string in 1024-char chunks, then builds an IconItem
     * from the title and icon of each element of the array keyed by objectName. A missing key
     * makes getJSONArray throw, and the result is empty. A bad element ends parsing there, so the
     * list keeps only the items before it. For
     * {"quotes":[{"title":"A","icon":"a.png","isSelected":false}]} and objectName quotes, one item
     * with title A and icon a.png comes back.
     */
    public static ArrayList<IconItem> loadItemsFromRaw(EditQuoteActivity context, String objectName) {
        ArrayList<IconItem> itemsList = new ArrayList<>();
        // Read the raw JSON file
        InputStream inputStream = context.getResources().openRawResource(R.raw.assets);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {

            // Decodes as UTF-8; a read failure is only printed, leaving whatever text was read so
            // far for the parser.
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed in finally so the resource stream is released even when reading fails.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String jsonString = writer.toString();

        // Parse the JSON to get the requested array
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray objectArray = jsonObject.getJSONArray(objectName);
            for (int i = 0; i < objectArray.length(); i++) {
                IconItem bgimage = new IconItem();
                JSONObject colorObject = objectArray.getJSONObject(i);
                bgimage.title = colorObject.getString("title");
                bgimage.icon = colorObject.getString("icon");
                // getBoolean throws when isSelected is absent or not a boolean, which stops the
                // loop at that element.
                colorObject.getBoolean("isSelected");
                itemsList.add(bgimage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return itemsList;
    }
    /**
     * Launches the picker in mode 0 with an unlocked 1:1 aspect and output capped at 1000 by 1000
     * pixels. The result comes back to the activity's onActivityResult with request code 100.
     */
    public static void startCropPicker(FragmentActivity activity) {
        Intent cropIntet = new Intent(activity, ImagePickerActivity.class);
        cropIntet.putExtra("image_picker_option", 0);
        cropIntet.putExtra("lock_aspect_ratio", false);
        cropIntet.putExtra("aspect_ratio_x", 1);
        cropIntet.putExtra("aspect_ratio_Y", 1);
        cropIntet.putExtra("set_bitmap_max_width_height", true);
        cropIntet.putExtra("max_width", 1000);
        cropIntet.putExtra("max_height", 1000);
        activity.startActivityForResult(cropIntet, 100);

    }

    /**
     * Uses the same request code 100 as startCropPicker, so the receiver cannot tell the two modes
     * apart by code. This one sends mode 1 and no size cap.
     */
    public static void startGalleryPicker(FragmentActivity activity) {
        Intent cropIntet = new Intent(activity, ImagePickerActivity.class);
        cropIntet.putExtra("image_picker_option", 1);
        cropIntet.putExtra("lock_aspect_ratio", false);
        cropIntet.putExtra("aspect_ratio_x", 1);
        cropIntet.putExtra("aspect_ratio_Y", 1);
        activity.startActivityForResult(cropIntet, 100);
    }

    /**
     * Picks the container from fragContainerType: 2 selects purchase_container, while 1 and every
     * other value select edit_fragment_container, so type 0 or 3 lands in the edit container. The
     * fragment replaces the container's current content and the transaction goes on the back
     * stack, so Back pops it.
     */
    public static void addFragmentToContainer(FragmentActivity activity, FragmentManager fragmentManager, Fragment fragment, String tag, int fragContainerType) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // enter animation only, no exit or pop animations
        ft.setCustomAnimations(R.anim.modal_slide_enter, 0, 0, 0);
        FrameLayout fragContainer;
        switch (fragContainerType) {
            case 1:
                fragContainer = activity.findViewById(R.id.edit_fragment_container);
                break;
            case 2:
                fragContainer = activity.findViewById(R.id.purchase_container);
                break;
            default:
                fragContainer = activity.findViewById(R.id.edit_fragment_container);
                break;
        }
        // The current layout must contain the chosen container; otherwise fragContainer is null
        // and this call throws.
        int containerId =  fragContainer.getId();
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // replace whatever the container currently shows
        ft.replace(containerId,fragment, tag);
        if (!ft.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // add to the back stack without a name
        ft.addToBackStack(null);
        // commit() schedules the transaction to run later and throws if called after the activity
        // has saved its state.
        ft.commit();
    }

    /**
     * When the file exists, a broadcast asks the media scanner to index it. When it does not,
     * MediaStore image rows whose DATA column equals the path are deleted, so a removed file also
     * leaves the gallery. A failed delete is only printed.
     */
    public static void scanMediaFile(FragmentActivity activity, String p) {
        File file = new File(p);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(p)));
            activity.sendBroadcast(intent);
        }else{
            try {
                ContentResolver resolver = activity.getContentResolver();
                resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{new File(p).getPath()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the given fragment in its own committed transaction without the back stack, then
     * prints its tag to standard output.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();

        System.out.println("ffffffffffffrg01-=" + fragment.getTag());
    }
    /**
     * Returns how far the view's center lies from the layout's center along helper's axis; a
     * positive value means past the center. With decorated start 100 and size 50, the view center
     * is 125. With padding start 20 and total space 400, the layout center is 220, giving -95.
     * When clip-to-padding is off, half of getEnd() is used as the center instead.
     */
    public static int calculateCenterOffset(LinearLayoutManager lm, View view, OrientationHelper helper) {
        int dStart = helper.getDecoratedStart(view);
        int dSize = helper.getDecoratedMeasurement(view);
        int dCenter = dStart + (dSize / 2);

        int center;
        if (lm.getClipToPadding()) {
            int paddingStart = helper.getStartAfterPadding();
            int totalSpace = helper.getTotalSpace();
            center = paddingStart + (totalSpace / 2);
        } else {
            center = helper.getEnd() / 2;
        }
        return dCenter - center;
    }

    /**
     *  lists the background images under the data/bgs asset folder as asset URLs
     */
    public static ArrayList listBackgroundAssets(MainActivity ctx) {
        ArrayList<String> bgImageList = new ArrayList<String>();
        String[] list;
        try {
            // AssetManager.list returns bare file names, so each one gets the folder's asset URL
            // as a prefix. An exception leaves the list empty or partly filled.
            list = ctx.getResources().getAssets().list("data/bgs");
            if (list != null) {
                for (int i=0; i<list.length; ++i)
                {
                    bgImageList.add("file:///android_asset/data/bgs/"+list[i]);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bgImageList;
    }

    /**
     * Builds a full-screen dialog from appbuy_action_dialog and wires its buttons. The dialog and
     * purchasePrefs are kept in fields so that the listeners, which receive this activity, can
     * reach them.
     */
    public final void showPurchaseDialog(MainActivity mainActivity) {
        boolean AdsS = AppControllerDma.adsEnabled;
        purchasePrefs = new DialogAdapterHolder(mainActivity, "is_in_app_purchased");

        dialog = new Dialog(mainActivity);
        dialog.setContentView(R.layout.appbuy_action_dialog);

        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, and ColorDrawable(0) is fully
            // transparent, so only the layout's own drawing shows.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        ImageView closeButton = dialog.findViewById(R.id.close_button);
        LottieAnimationView buy = dialog.findViewById(R.id.buy_now_button);
        TextView manageBuy  = dialog.findViewById(R.id.manage_purch_button);

        //handeling closebutton
        closeButton.setOnClickListener(new ActivityClickListener(this, 0));

        //handeling purchase button
        buy.setOnClickListener(new MultiActionClickListener(this, 0, mainActivity));

        manageBuy.setOnClickListener(new ActivityClickListener(this, 1));

        // Looked up in the activity's own layout, not in the dialog; a screen without this view
        // gets no listener.
        LottieAnimationView purchaseLottie = mainActivity.findViewById(R.id.save_to_gallery_button);
        if(purchaseLottie!=null) {
            purchaseLottie.setOnClickListener(new ActivityClickListener(this, 2));
        }
    }

    /**
     * Runs only at API level Q and later. It inserts a MediaStore row under Pictures/folder, named
     * lq plus a ddMMyyyy_HHmmss timestamp and the format name, then compresses the bitmap into
     * that row's stream. For JPEG the name ends in .JPEG and the MIME type is image/jpeg. Any
     * exception is printed and the remaining steps are skipped.
     */
    public final void saveBitmapToGallery(int quailty, Bitmap.CompressFormat compressFormat, Bitmap bitmap, FragmentActivity activity, String folder, boolean isGoToPreview) {
        String autoGenratedName = "lq";
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
        Date date = new Date();
        String nameOfFile = autoGenratedName + dateFormat.format(date) + "." + compressFormat.name();

        File fileGalleryLocation = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
        String compressedFilePath;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, nameOfFile);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + compressFormat.name().toLowerCase());
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // If insert returns null nothing is written, but the path below is still built and
                // the preview and scan still run.
                if (imageUri!=null) {
                    OutputStream fos = resolver.openOutputStream(imageUri);
                    bitmap.compress(compressFormat, quailty, fos);
                    showToast("Saved in Gallery...");
                    fos.close();
                }
                // Rebuilds an absolute path from Pictures, folder and name; the preview screen and
                // scanMediaFile receive this path, not the content URI.
                compressedFilePath = fileGalleryLocation + File.separator + folder +"/"+ nameOfFile;
                if (isGoToPreview) {
                    Intent galeryPreviewIntent = new Intent(activity, SavedPreviewActivity.class);
                    galeryPreviewIntent.putExtra("imagePath", compressedFilePath);
                    // startActivity is called on this activity, while finish() ends the activity
                    // that was passed in, which may be a different one.
                    startActivity(galeryPreviewIntent);
                    activity.finish();
                }
                scanMediaFile(activity, compressedFilePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes directly to a file in the public Pictures/folder directory, creating the folder first
     * if needed. The name is only the ddMMyyyy_HHmmss timestamp plus the format name. Two saves in
     * the same second with the same format therefore map to one file, and the older file is
     * deleted before the write.
     */
    public final void saveBitmapToFile(int quailty, Bitmap.CompressFormat compressFormat, Bitmap bitmap, FragmentActivity activity, String folder, boolean isGoToPreview) {
        String autoGenratedName = "";
        DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmmss");
        Date date = new Date();
        String nameOfFile = autoGenratedName + dateFormat.format(date) + "." + compressFormat.name();

        File fileGalleryPictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
        File fileGalleryLocation = new File(fileGalleryPictures, "/" + folder);

        if (!fileGalleryLocation.exists()) {
            File mediaStorageDir = new File(fileGalleryLocation.toString());
            mediaStorageDir.mkdirs();
        }

        File myFile = new File(new File(fileGalleryLocation.toString()), nameOfFile);
        if (myFile.exists()) {
            myFile.delete();
        }
        try {
            // A failed open or write is only printed; the preview launch and scan below still run
            // with the path.
            FileOutputStream fileOutputStream = new FileOutputStream(myFile);
            bitmap.compress(compressFormat, quailty, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String compressedFilePath = fileGalleryLocation + "/" + nameOfFile;
        if (isGoToPreview) {
            Intent galeryPreviewIntent = new Intent(activity, SavedPreviewActivity.class);
            galeryPreviewIntent.putExtra("imagePath", compressedFilePath);
            startActivity(galeryPreviewIntent);
            activity.finish();
        }
        // If the file now exists, scanMediaFile gets the gallery to index it; if it was not
        // created, any MediaStore row for that path is deleted instead.
        scanMediaFile(activity, compressedFilePath);
    }

    /**
     * The positive button passes both this activity and the target one to
     * OpenSettingsClickListener; Cancel is handled by CancelDialogClickListener.
     */
    public final void showPermissionDialog(final FragmentActivity actyvity) {
        AlertDialog.Builder b = new AlertDialog.Builder(actyvity);
        b.setTitle("Grant Permissions");
        b.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        b.setPositiveButton("GOTO SETTINGS", new OpenSettingsClickListener(this, actyvity));
        b.setNegativeButton("Cancel", new CancelDialogClickListener());
        b.show();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The posted runnable receives the toast 1500 ms later along
     * with DEFAULT_FLAG.
     */
    public final void showToast(final String text) {
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        new Handler().postDelayed(new ToastCancelRunnable(toast, DEFAULT_FLAG), 1500L);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Reads the token from the JSON held by purchase, trying the key token first and falling back
     * to purchaseToken. The token goes into a new D0.a_2, which is passed to billingClient.b
     * together with a BillingCallbacks listener.
     */
    public void consumePurchase(View v) {
        JSONObject mOriginalJson = mOriginalJson = this.purchase.c;
        String purchaseToken = mOriginalJson.optString("token", mOriginalJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        D0.a_2 a = new D0.a_2();
        a.a = purchaseToken;
        BillingCallbacks  listener = new BillingCallbacks(this);
        billingClient.b(a, listener);
    }

    /**
     * Caches the color and app-name resources in the public fields, then creates purchasePrefs for
     * the key is_in_app_purchased using the application context. No content view is set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
        primaryColor = getApplicationContext().getResources().getColor(R.color.colorPrimary);
        secondaryColor = getApplicationContext().getResources().getColor(R.color.colorPrimaryDark);
        secondaryColor = getApplicationContext().getResources().getColor(R.color.antiFlashWhite);
        backgroundColor = getApplicationContext().getResources().getColor(R.color.blk_91);
        accentColor = getApplicationContext().getResources().getColor(R.color.colorAccent);
        appName = getApplicationContext().getResources().getString(R.string.app_name);

        Context applicationContext = getApplicationContext();
        boolean AdsS = AppControllerDma.adsEnabled;
        purchasePrefs = new DialogAdapterHolder(applicationContext, "is_in_app_purchased");
    }


    /**
     * Configures a builder with a BillingCallbacks listener and a B_2 built from 28, then checks
     * that the context, listener and B_2 value are present before constructing the client.
     * builder.a() decides between n_2 and a_2, and the listener goes to the constructor when
     * builder.c is set. The client is stored in billingClient before f is called, so callbacks
     * triggered through f can already reach the field.
     */
    public final void initBillingClient(MainActivity activity) {
        BillingCallbacks  listener = new BillingCallbacks(this);
        U4.b_2 builder = new U4.b_2(activity);
        builder.c = listener;
        B_2 b2 = new B_2(28);
        builder.b = b2;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if ((BillingCallbacks)builder.c== null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }

        if ((B_2) builder.b == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((B_2) builder.b).getClass();

        a_2 client;
        if ((BillingCallbacks) builder.c == null) {
            B_2 pendingPurchasesParams = (B_2) builder.b;
            if (builder.a()) {
                client = new n_2(pendingPurchasesParams, activity);
            } else {
                client = new a_2(pendingPurchasesParams, activity);
            }
        } else {
            B_2 pendingPurchasesParams2 = (B_2) builder.b;
            BillingCallbacks  purchasesUpdatedListener = (BillingCallbacks) builder.c;
            if (builder.a()) {
                client = new n_2(pendingPurchasesParams2, activity, purchasesUpdatedListener);
            } else {
                client = new a_2(pendingPurchasesParams2, activity, purchasesUpdatedListener);
            }
        }

        billingClient = client;
        client.f(new BillingConnectionListener(25, MainActivity.this));
    }
}
