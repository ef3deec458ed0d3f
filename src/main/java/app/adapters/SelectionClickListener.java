/*
 * Handles the selection bar's buttons, with behaviour picked by mode. Mode 0 marks or clears every
 * item to match the select-all checkbox. Mode 1 leaves selection mode and clears every mark. Any
 * other value deletes the files of the marked items. All three use the adapter's public items,
 * selectedCount, selectionBar and selectAllCheckBox, so those must be assigned before a click.
 * Deletion removes rows one at a time with their own notifications and shows the empty view when
 * the list runs out.
 */
package app.adapters;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.dalrinia.lovequotes.Activities.SavedActivity;

import app.models.SavedImageItem;

import java.io.File;
import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final SavedImagesAdapter adapter;
    public final int mode;

    public SelectionClickListener(SavedImagesAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {


        switch(this.mode)
        {
           case 0:
               CheckBox selectAll2 =  this.adapter.selectAllCheckBox;

           // The checkbox state decides the direction. Checked marks every item and sets the count
           // to the list size, so 6 items show Selected 6. Unchecked clears them all and resets
           // the count to 0.
           if(selectAll2.isChecked())
              {
                   for (int k = 0; k < adapter.items.size(); k++) {
                       ((SavedImageItem) adapter.items.get(k)).selected = true;
                   }
                   adapter.selectedCount = adapter.items.size();
                   selectAll2.setText("Selected " + adapter.selectedCount);
              }

               else
                 {
                    for (int k = 0; k < adapter.items.size(); k++) {
                       ((SavedImageItem) adapter.items.get(k)).selected = false;
                   }
                   adapter.selectedCount = 0;
                   selectAll2.setText("Select All");
                 }
               // A full refresh, since any row's mark may have changed.
               adapter.notifyDataSetChanged();
               break;

           case 1:
               SavedImagesAdapter adapter2 = this.adapter;
               // Cancels selection: hides the bar, turns selectionMode off, unmarks all items and
               // resets the checkbox before refreshing every row.
               adapter2.selectedCount = 0;
               adapter2.selectionBar.setVisibility(View.GONE);
               adapter2.selectionMode = false;
               for (int i = 0; i < adapter2.items.size(); i++) {
                   ((SavedImageItem) adapter2.items.get(i)).selected = false;
               }
               CheckBox selectAll = adapter2.selectAllCheckBox;
               selectAll.setChecked(false);
               selectAll.setText("Select All");
               adapter2.notifyDataSetChanged();
               break;

         default:



        /*delete button clicked*/

                SavedImagesAdapter savedFragmentAdapter=this.adapter;

                // The first pass collects marked items into a separate list, so removing from
                // items in the second pass does not disturb the scan.
                ArrayList selectedItems = new ArrayList();
                int j = 0;
                // Loops until j passes the end of items, then performs the deletions and leaves
                // the loop.
                while (true) {
                    ArrayList allItems = savedFragmentAdapter.items;
                    if (j < allItems.size()) {
                        if (((SavedImageItem) allItems.get(j)).selected) {
                            selectedItems.add((SavedImageItem) allItems.get(j));
                        }
                        j++;
                    } else {
                        for (int index = 0; index < selectedItems.size(); index++) {
                            String path = ((SavedImageItem) selectedItems.get(index)).path;
                            File file = new File(path);
                            // Only a file that exists and whose path string matches is deleted and
                            // has its row removed; an item whose file is missing stays in the
                            // list.
                            if (file.exists() && file.getPath().equals(path)) {
                                file.delete();
                                Log.e("-->", " >= 14");
                                MediaScannerConnection.scanFile(savedFragmentAdapter.activity, new String[]{path}, null, new MediaScanCallback());
                                // The row index is looked up just before removal because earlier
                                // removals in this loop shift indices. With marked rows 1 and 3 of
                                // 5, removing row 1 moves the second one to index 2.
                                int row = savedFragmentAdapter.items.indexOf(selectedItems.get(index));
                                savedFragmentAdapter.items.remove((SavedImageItem) selectedItems.get(index));
                                savedFragmentAdapter.notifyItemRemoved(row);
                                savedFragmentAdapter.notifyItemRangeChanged(row, savedFragmentAdapter.items.size());

                                // True at most once, when the last remaining row is removed.
                                if (savedFragmentAdapter.items.size() == 0) {
                                    new SavedActivity().showEmptyView(savedFragmentAdapter.activity);
                                }

                            }
                        }

                        // Once all deletions are done, only the mode flag and the bar change;
                        // selectedCount and the checkbox are not reset here.
                        savedFragmentAdapter.selectionMode = false;
                        savedFragmentAdapter.selectionBar.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
        }


    }
}
