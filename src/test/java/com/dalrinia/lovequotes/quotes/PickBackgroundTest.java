/*
 * Covers replacing a page's background through the position button. The flow runs through a source
 * dialog, then ImagePickerActivity, which asks a camera or gallery app and then a cropper, and
 * finally the result handed back to the category or favourites screen. Results are passed by hand
 * with receiveResult in the order Android would deliver them: source app to picker, cropper to
 * picker, picker to screen. Images live in the MediaStoreFiles provider from QuotesTestBase, and
 * photo writes real JPEG bytes into them. The file also covers the denied-camera dialog and the
 * list of bundled backgrounds.
 */
package com.dalrinia.lovequotes.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrinia.lovequotes.Activities.FavouriteQuotesActivity;
import com.dalrinia.lovequotes.Activities.ViewCategoryActivity;
import com.dalrinia.lovequotes.AppUtils.ImagePickerActivity;
import com.dalrinia.lovequotes.R;
import com.karumi.dexter.DexterActivity;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickBackgroundTest extends QuotesTestBase {

    static void grantCamera() {
        // With CAMERA granted, the position button goes straight to the source dialog. Without the
        // grant, Dexter's activity starts instead, which aDeniedCameraOffersTheSettings relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Writes a photo of the given size, as a camera or gallery app would. */
    static void photo(Uri uri, int width, int height) throws Exception {
        // Writing through the content resolver puts the bytes into the file MediaStoreFiles
        // created for this Uri. The image is a blank width by height RGB picture encoded as JPEG.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
    }

    /**
     * Taps the page's position button, then the given source in the dialog that opens, and
     * returns the picker the screen started for its result.
     */
    static ShadowActivity.IntentForResult chooseSource(Activity screen, View page, int source) {
        click(page, R.id.position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), source);
        // The dialog must close itself once a source is tapped.
        assertFalse(dialog.isShowing());
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Hands the picker (started from the screen's request) the answer of the app it asked, lets
     * the crop stand-in run and hands the screen the picker's result. Returns the cropped image's
     * Uri, or null.
     */
    static Uri pick(Activity screen, ShadowActivity.IntentForResult asked, ImagePickerActivity picker, int code, Intent answer) throws Exception {
        // The picker's first started activity is its request to the camera or gallery app; the
        // given code and answer are delivered back to it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), code, answer);
        // After an OK answer the picker starts a crop. That intent is run as an activity, and its
        // result is fed back to the picker. If no crop was started, this step is skipped.
        Intent crop = shadowOf(picker).getNextStartedActivity();
        if (crop != null) {
            Activity cropper = start(crop);
            shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        }
        // The picker must finish once it has a result, whether the pick succeeded or not.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Only a RESULT_OK result carries the cropped image, as a Uri under the "path" extra.
        return shadowOf(picker).getResultCode() == Activity.RESULT_OK ? (Uri) shadowOf(picker).getResultIntent().getParcelableExtra("path") : null;
    }

    static String backgroundPath(Activity screen, View page) {
        return CategoryQuotesTest.edit(screen, page).getStringExtra("bgImgPath");
    }

    @Test
    public void aGalleryPickIsCroppedAndBecomesThePageBackground() throws Exception {
        grantCamera();
        ViewCategoryActivity category = category(0);
        View page = page(category.findViewById(R.id.vpCategory));
        ShadowActivity.IntentForResult asked = chooseSource(category, page, R.id.fab_gallery);
        // The gallery choice is sent with request code 100 and picker option 1.
        assertEquals(100, asked.requestCode);
        assertEquals(1, asked.intent.getIntExtra("image_picker_option", -1));

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.jpg");
        // The insert has no RELATIVE_PATH, so MediaStoreFiles places beach.jpg under Pictures in
        // the temp storage and returns its list index as the id.
        Uri beach = category.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        photo(beach, 1600, 1200);
        Bitmap before = CategoryQuotesTest.background(page);
        // The gallery's answer carries the picked Uri as its data.
        Uri cropped = pick(category, asked, start(asked.intent), Activity.RESULT_OK, new Intent().setData(beach));

        waitFor(() -> CategoryQuotesTest.background(page) != before);
        // The page's background path becomes the cropped file's Uri string.
        assertEquals(cropped.toString(), backgroundPath(category, page));
        // The cropped file is named after the display name that the provider's query reports for
        // the picked Uri.
        assertEquals("beach.jpg", cropped.getLastPathSegment());
        // The gallery's pick keeps its size.
        assertEquals(1600, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
    }

    @Test
    public void aCallerThatLocksTheAspectRatioGetsACropAtThatRatio() throws Exception {
        grantCamera();
        ViewCategoryActivity category = category(0);
        ShadowActivity.IntentForResult asked = chooseSource(category, page(category.findViewById(R.id.vpCategory)), R.id.fab_gallery);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.jpg");
        Uri beach = category.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Copies the screen's request and adds lock_aspect_ratio, as a caller that wants a fixed
        // ratio would.
        ImagePickerActivity picker = start(new Intent(asked.intent).putExtra("lock_aspect_ratio", true));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(beach));
        Intent crop = shadowOf(picker).getNextStartedActivity();
        // Both uCrop ratio extras must be 1, a square crop; the default of 0 would fail the
        // assertion.
        assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0), 0);
        assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0), 0);
    }

    @Test
    public void aCameraShotIsCappedAt1000AndBecomesTheFavouritesPageBackground() throws Exception {
        grantCamera();
        ViewCategoryActivity category = category(0);
        // Seeds one liked quote so the favourites screen has a page to show.
        category.getSharedPreferences("liked", 0).edit().putStringSet("like", Collections.singleton(CategoryQuotesTest.FIRST)).commit();
        click(category.getWindow().getDecorView(), R.id.favouritesButton);
        FavouriteQuotesActivity favourites = opened(category);
        settle();
        View page = page(favourites.findViewById(R.id.vpF));
        ShadowActivity.IntentForResult asked = chooseSource(favourites, page, R.id.fab_camera);
        assertEquals(0, asked.intent.getIntExtra("image_picker_option", -1));

        ImagePickerActivity picker = start(asked.intent);
        // peek rather than get, so that pick still finds this capture intent as the picker's next
        // started activity.
        Intent capture = shadowOf(picker).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes its picture to the EXTRA_OUTPUT Uri the picker supplied: 2000 by
        // 1500.
        photo(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 2000, 1500);
        Bitmap before = CategoryQuotesTest.background(page);
        // The camera's answer is null because the picture is already at the output Uri.
        Uri cropped = pick(favourites, asked, picker, Activity.RESULT_OK, null);

        waitFor(() -> CategoryQuotesTest.background(page) != before);
        assertEquals(cropped.toString(), backgroundPath(favourites, page));
        Bitmap shot = BitmapFactory.decodeFile(cropped.getPath());
        // The width is capped at 1000 and the ratio kept: 1500 × 1000 / 2000 = 750.
        assertEquals(1000, shot.getWidth());
        assertEquals(750, shot.getHeight());
    }

    @Test
    public void aCancelledPickLeavesTheBackground() throws Exception {
        grantCamera();
        ViewCategoryActivity category = category(0);
        View page = page(category.findViewById(R.id.vpCategory));
        ShadowActivity.IntentForResult asked = chooseSource(category, page, R.id.fab_gallery);
        Bitmap before = CategoryQuotesTest.background(page);

        // On RESULT_CANCELED the picker starts no crop and pick returns null.
        assertNull(pick(category, asked, start(asked.intent), Activity.RESULT_CANCELED, null));
        settle();
        // The same bitmap object and bundled path 1 remain: nothing was reloaded.
        assertSame(before, CategoryQuotesTest.background(page));
        assertEquals(CategoryQuotesTest.BG + "1.png", backgroundPath(category, page));
    }

    @Test
    public void aDeniedCameraOffersTheSettings() throws Exception {
        ViewCategoryActivity category = category(0);
        click(page(category.findViewById(R.id.vpCategory)), R.id.position);
        // Without the grant, the click opens Dexter's activity, which asks Android for the
        // permissions.
        Activity dexter = opened(category);
        assertEquals(DexterActivity.class, dexter.getClass());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).getNextStartedActivity().getAction());
        // Delivering a denial for CAMERA to that activity brings up the app's dialog.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Grant Permissions", shadowOf(dialog).getTitle());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE), android.R.id.button1);
        ShadowActivity.IntentForResult settings = shadowOf(category).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings intent targets the app's own package, so its details page opens.
        assertEquals("package:com.dalrinia.lovequotes", settings.intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBundledBackgroundFromTheListBecomesThePageBackground() throws Exception {
        ViewCategoryActivity category = category(0);
        View page = page(category.findViewById(R.id.vpCategory));
        Bitmap before = CategoryQuotesTest.background(page);
        click(category.getWindow().getDecorView(), R.id.bgButton);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView backgrounds = list.findViewById(R.id.rec_images);
        // The list offers the four bundled backgrounds.
        assertEquals(4, backgrounds.getAdapter().getItemCount());
        // Adapter position n picks background n + 1, so position 2 gives bg3.png.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertFalse(list.isShowing());
        waitFor(() -> CategoryQuotesTest.background(page) != before);
        assertEquals(CategoryQuotesTest.BG + "3.png", backgroundPath(category, page));

        // The favourites screen has the same list.
        category.getSharedPreferences("liked", 0).edit().putStringSet("like", Collections.singleton(CategoryQuotesTest.FIRST)).commit();
        click(category.getWindow().getDecorView(), R.id.favouritesButton);
        FavouriteQuotesActivity favourites = opened(category);
        settle();
        View favourite = page(favourites.findViewById(R.id.vpF));
        Bitmap shown = CategoryQuotesTest.background(favourite);
        // Its background was drawn at random; another one is chosen.
        int row = backgroundPath(favourites, favourite).endsWith("1.png") ? 1 : 0;
        click(favourites.getWindow().getDecorView(), R.id.bgButtonF);
        list = ShadowDialog.getLatestDialog();
        ((RecyclerView) list.findViewById(R.id.rec_images)).findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(() -> CategoryQuotesTest.background(favourite) != shown);
        // Row r maps to background r + 1.
        assertEquals(CategoryQuotesTest.BG + (row + 1) + ".png", backgroundPath(favourites, favourite));
    }
}
