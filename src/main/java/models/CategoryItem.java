/*
 * Plain holder whose meaningful fields depend on type: text and imagePath for quotes, nativeAd for
 * ads.
 */
package models;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One pager item: a quote (type 0) drawn over the image at imagePath, or a native ad (type 2).
 */
public final class CategoryItem {
    public String text;
    public String imagePath;
    public int type;
    public NativeAd nativeAd;
}
