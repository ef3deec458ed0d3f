/*
 * Shows one row per share target, built from parallel arrays of names, icons and backgrounds, and
 * shares a single file Uri. Each row's click goes to MultiActionClickListener with code 12 and its
 * holder. shareTo, isPackageInstalled and showToast are public helpers on this adapter. They build
 * the share intent, check whether a package is present and show a short toast. The icon and
 * background arrays must be at least as long as appNames, whose length sets the row count.
 */
package app.adapters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.ToastCancelRunnable;

import com.dalrinia.lovequotes.Activities.SavedPreviewActivity;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.R;

public final class ShareAppsAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by position in step with appNames and iconResIds.
     */
    public final int[] backgroundResIds;

    public final SavedPreviewActivity activity;

    public final String[] appNames;

    public final int[] iconResIds;
    /**
     * The file shared by every target; it is set as EXTRA_STREAM with read permission granted.
     */
    public final Uri fileUri;

    /**
     * Returns true unless
     * PackageManager reports the package as not found.
     */
    public final boolean isPackageInstalled(String packageName) {
        SavedPreviewActivity mainAppCompactActivity = this.activity;
        PackageManager packageManager = mainAppCompactActivity.getPackageManager();
        // found starts true and only NameNotFoundException clears it. GET_ACTIVITIES also requests
        // the activity list, but only the lookup's success is used.
        boolean found = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            found = false;

        }
        return found;
    }

    /**
     * Builds an ACTION_SEND for a PNG with fileUri as the stream and opens the system chooser. A
     * non-null package name limits the intent to that app, while null leaves every matching app.
     * The share message is added only while inAppPurchased is false.
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content Uri.
     */
    public final void shareTo(String whichApp) {

        SavedPreviewActivity mainAppCompactActivity = this.activity;
        String shareMsg = mainAppCompactActivity.getResources().getString(R.string.share_msg);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (whichApp != null) {
            shareIntent.setPackage(whichApp);
        }
        if(AppControllerDma.inAppPurchased==false) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        }
        shareIntent.setType("image/png");

        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        SavedPreviewActivity mainAppCompactActivity2 = this.activity;
        mainAppCompactActivity2.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    public final void showToast(String msg) {
        SavedPreviewActivity mainAppCompactActivity = this.activity;
        Toast toast = Toast.makeText(mainAppCompactActivity, msg, Toast.LENGTH_SHORT);
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's looper, so showToast must run on a thread
        // that has one, such as the main thread.
        handler.postDelayed(new ToastCancelRunnable(toast,1), 1500);
        if (toast != null) {
            toast.show();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_share_to_apps, parent, false);
        TextImageViewHolder textImageViewHolder=new TextImageViewHolder(view);
        textImageViewHolder.text=(TextView)view.findViewById(R.id.title);
        textImageViewHolder.image=(ImageView)view.findViewById(R.id.image);
        return textImageViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder Holder, int position) {

        TextImageViewHolder textImageViewHolder=(TextImageViewHolder)Holder;
        // The position indexes all three arrays, so each must have an entry for every index of
        // appNames.
        String text =this.appNames[position];

        int imageRes =this.iconResIds[position];
        int backGround =this.backgroundResIds[position];

        textImageViewHolder.text.setText(text);
        ImageView image=textImageViewHolder.image;
        image.setImageResource(imageRes );
        image.setBackgroundResource(backGround);
        // Rebuilt on every bind so the listener holds the holder currently showing this position.
        MultiActionClickListener itemClick =new MultiActionClickListener(this,12,textImageViewHolder);

        Holder.itemView.setOnClickListener(itemClick);
    }

    @Override
    public int getItemCount() {
        return this.appNames.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so no holder is shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * The arrays and the Uri are stored as given and read on each bind or share.
     */
    public ShareAppsAdapter(SavedPreviewActivity activity, String[] appNames, int[] iconResIds, int[] backgroundResIds, Uri fileUri) {
        this.activity = activity;
        this.appNames = appNames;
        this.iconResIds = iconResIds;
        this.backgroundResIds = backgroundResIds;
        this.fileUri = fileUri;
    }
}
