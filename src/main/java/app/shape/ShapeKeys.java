package app.shape;

public abstract class ShapeKeys {

   /**
    * Reordering these names changes the index each one is read under.
    */
   public static final com.google.android.gms.common.api.internal.k_2 NAMES = com.google.android.gms.common.api.internal.k_2.k("nm", "c", "o", "fillEnabled", "r", "hd");
}
