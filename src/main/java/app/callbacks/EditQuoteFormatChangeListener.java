/*
 * Keeps EditQuoteActivity.imageFormat in step with the format radio group: the png button selects
 * PNG and the jpg button JPEG, and the save path in EditQuoteClickListener reads that field.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.R;

public final class EditQuoteFormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditQuoteActivity activity;

    public EditQuoteFormatChangeListener(EditQuoteActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int i = EditQuoteActivity.DEFAULT_TAB_INDEX;
        EditQuoteActivity activity = this.activity;

        if (checkedId == R.id.png) {
            activity.imageFormat = Bitmap.CompressFormat.PNG;
        } else if (checkedId == R.id.jpg) {
            activity.imageFormat = Bitmap.CompressFormat.JPEG;
        }
    }
}
