/*
 * Click handler for the save-quality options. The mode fixed at construction becomes a quality
 * index from 1 to 4, which is sent to EditQuoteActivity.selectQuality along with the held option
 * labels and layout.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;

/**
 * Passes the same five option labels and layout on every click, so selectQuality can update them
 * all together.
 */
public final class EditQuoteOptionClickListener implements View.OnClickListener {
    /**
     * The mode is fixed when the listener is built, so each option view needs its own instance.
     */
    public final int mode;
    public final EditQuoteActivity activity;
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView option3Text;
    public final TextView option4Text;
    public final TextView option5Text;
    /**
     * optionsLayout is only passed through; selectQuality decides what is done with it.
     */
    public final LinearLayout optionsLayout;

    /**
     * All views are stored as given. A null view would only matter inside selectQuality.
     */
    public EditQuoteOptionClickListener(EditQuoteActivity activity, TextView option1Text,
                                         TextView option2Text, TextView option3Text, TextView option4Text,
                                         TextView option5Text, LinearLayout optionsLayout, int mode){
        this.mode = mode;
        this.activity = activity;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.option5Text = option5Text;
        this.optionsLayout = optionsLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                // The quality index is always one more than the mode: modes 0, 1 and 2 give indexes
                // 1, 2 and 3.
                activity.selectQuality(1, option1Text, option2Text, option3Text, option4Text, option5Text, optionsLayout);
                break;
            } case 1: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                activity.selectQuality(2, option1Text, option2Text, option3Text, option4Text, option5Text, optionsLayout);
                break;
            } case 2: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                activity.selectQuality(3, option1Text, option2Text, option3Text, option4Text, option5Text, optionsLayout);
                break;
            } default: {
                int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
                activity.selectQuality(4, option1Text, option2Text, option3Text, option4Text, option5Text, optionsLayout);
                break;
            }
        }
    }
}
