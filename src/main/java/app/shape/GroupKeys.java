package app.shape;

public abstract class GroupKeys {

   /**
    * Names keep this order; moving one changes its index when read.
    */
   public static final com.google.android.gms.common.api.internal.k_2 NAMES = com.google.android.gms.common.api.internal.k_2.k("nm", "hd", "it");
}
