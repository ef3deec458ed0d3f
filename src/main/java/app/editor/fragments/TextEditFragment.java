/*
 * Text editing menu. It lists textItems through ItemAdapter with a Callback (code 28) bound to
 * this fragment, and blurs its panel against the shared card. It also prepares an add-text dialog
 * and five text sub-editors that all act on the shared quoteText. The font, color, stroke and neon
 * editors receive their data through constructors, while the spacing editor uses the unused-int
 * constructor and field assignment. cardView, quoteText, blurSource, textItems, fonts and colors
 * must be set before onCreateView.
 */
package app.editor.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.MultiActionClickListener;

import blur.BlurBuilder;

import callbacks.Callback;

import com.dalrinia.lovequotes.Activities.EditQuoteActivity;
import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

import lists.ItemAdapter;

import handlers.ClickListener;

public class TextEditFragment extends BaseEditorFragment {

    public Context context;
    public FragmentActivity activity;
    public EditQuoteActivity editActivity;
    public BaseEditorFragment currentFragment;
    public String title;
    public RecyclerView listView;

    /**
     * Taken in onCreate, before the view exists, so getCurrentFragment has a manager as soon as
     * the fragment is created.
     */
    public FragmentManager fragmentManager;

    public CardView cardView;
    public QuoteTextView quoteText;
    public ArrayList textItems;
    public ArrayList fonts;
    public ArrayList colors;

    public RenderScriptBlur blurSource;

    public ThemeListFragment neonFragment;
    public FontFragment fontsFragment;
    public ColorFragment colorFragment;
    public ColorOptionsFragment strokeFragment;
    public TextStyleFragment spacingFragment;

    /**
     * Rebuilt on every view creation, so a recreated view gets a new dialog with an empty text
     * field.
     */
    public Dialog dialog;

    public TextEditFragment() {}

    // The owning fragment fills in the public fields after construction.
    public TextEditFragment(int unused) {}


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getParentFragmentManager();

    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_text_menu, container, false);

        if (this.getActivity() != null) {
            activity = requireActivity();
            context = requireContext();

            View decorView = requireActivity().getWindow().getDecorView();
            BlurView blurView = rootView.findViewById(R.id.blurView);


            Drawable windowBackground = decorView.getBackground();
            BlurBuilder blurViewBuilder = blurView.a(cardView, blurSource);

            blurViewBuilder.frameClearDrawable = windowBackground;
            blurViewBuilder.setBlurAutoUpdate(false);
            // Radius 5 with auto-update off, matching the blur in TextStyleFragment.
            blurViewBuilder.blurRadius = 5f;


            listView = rootView.findViewById(R.id.itemsList);

            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_add_text);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            // The dialog gets a full-screen window with a transparent background, so only its
            // layout's own views are drawn; it closes on back or on an outside touch.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ImageView closeButton = dialog.findViewById(R.id.dialogCloseBtn);
            EditText textInput = dialog.findViewById(R.id.newDialogText);

            ExtendedFloatingActionButton saveButton = dialog.findViewById(R.id.dialogSaveBtn);


            // Both buttons are null-checked, so a dialog layout missing either one leaves that
            // button without a listener. textInput is passed unchecked to the save listener with
            // code 13.
            if (closeButton != null) {
                closeButton.setOnClickListener(new ClickListener(5, TextEditFragment.this));
            }


            if (saveButton != null) {
                saveButton.setOnClickListener(new MultiActionClickListener(TextEditFragment.this, 13, textInput));
            }

            // quoteText must already be set, because the spacing editor's setup below reads its
            // text and would throw on null.
            fontsFragment = new FontFragment(cardView, quoteText, blurSource, fonts);
            colorFragment = new ColorFragment(cardView, quoteText, blurSource, colors);

            TextStyleFragment spaceFragment = new TextStyleFragment(0);
            spaceFragment.cardView = cardView;
            spaceFragment.quoteText = quoteText;
            spaceFragment.blurSource = blurSource;

            spaceFragment.quoteText.getText().toString();

            spacingFragment = spaceFragment;
            // colors is shared by the color, stroke and neon editors, so all three draw from one
            // list.
            strokeFragment = new ColorOptionsFragment(cardView, quoteText, blurSource, colors);
            neonFragment = new ThemeListFragment(cardView, quoteText, blurSource, colors);

            ItemAdapter adapter = new ItemAdapter(activity, textItems, new Callback(28, TextEditFragment.this));

            listView.setAdapter(adapter);
        }

        return rootView;
    }



    /**
     * Returns currentFragment only while the parent manager lists it. A null, removed or
     * never-added currentFragment, or a null manager, makes it return this menu. currentFragment
     * is not assigned within this class.
     */
    public final Fragment getCurrentFragment() {

        if (fragmentManager != null) {
            return fragmentManager.getFragments().contains(currentFragment) ? currentFragment : this;
        } else {
            return this;
        }
    }


}
