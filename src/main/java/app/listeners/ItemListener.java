package app.listeners;

/**
 * Receives the adapter position of a clicked list item.
 */
public interface ItemListener {
    void onItemClick(int position);
}
