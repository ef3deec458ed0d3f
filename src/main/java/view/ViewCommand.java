package view;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility action run on a view.
 */
public interface ViewCommand extends AccessibilityViewCommand {
    boolean onViewAction(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return onViewAction(view);
    }
}
