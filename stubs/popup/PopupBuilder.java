// Stand-in for the builder of the editor's popup list (library unidentified, not served): holds its settings.
package popup;

import android.content.Context;

public class PopupBuilder {
    public int selectedIndex;
    public String title;
    public boolean multiChoice;

    public PopupBuilder(Context context) {
    }
}
