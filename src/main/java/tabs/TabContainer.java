/*
 * A single callback that receives the position of the clicked tab.
 */
package tabs;

/**
 * Host of an editor tab strip: shows the panel of the clicked tab.
 */
public interface TabContainer {
    void selectTab(int position);
}
