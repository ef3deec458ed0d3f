// Stand-in for the selection callback of the editor's popup list (library unidentified, not served).
package popup;

public interface SelectionListener {
    void onSelectionChanged(int index, boolean selected, boolean animated);
}
