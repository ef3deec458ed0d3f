// Stand-in for the selection callback of the unidentified popup list `PopupList` (not served).
package popup;

public interface SelectionListener {
    void onSelectionChanged(int index, boolean selected, boolean animated);
}
