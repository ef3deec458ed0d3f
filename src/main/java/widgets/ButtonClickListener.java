package widgets;

/**
 * Marks what CustomPopupButton hands its taps to.
 */
public interface ButtonClickListener {
}
