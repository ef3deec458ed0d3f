// Stand-in for uCrop's UCropActivity (not served): writes the picked image, scaled down to the max size asked, to the output Uri and returns it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        int maxWidth = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxHeight = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
        int quality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + input);
            }
            if (maxWidth > 0 && maxHeight > 0) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                if (scale < 1f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                }
            }
            // Like uCrop, the output is written as a file; its Uri must be a file Uri.
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                // Always JPEG; uCrop's compression-format extra is never read here.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            // Only the output Uri is returned; uCrop's result also carries the image's width,
            // height, offsets and aspect ratio.
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (IOException | RuntimeException e) {
            // 96 is uCrop's RESULT_ERROR.
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
