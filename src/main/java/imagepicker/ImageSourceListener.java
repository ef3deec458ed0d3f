/*
 * SourceOptionListener calls exactly one of these methods for each tap.
 */
package imagepicker;

/**
 * Told which source the user picked in the image source dialog.
 */
public interface ImageSourceListener {
    void onChooseGallerySelected();

    void onTakeCameraSelected();
}
