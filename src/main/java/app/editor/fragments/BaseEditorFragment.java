/*
 * Base for the editor fragments: when created, it resolves the dark accent color from the
 * activity's resources into accentColor, so every subclass can use that color from onCreate
 * onward.
 */
package app.editor.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalrinia.lovequotes.R;

public class BaseEditorFragment extends Fragment {

    /**
     * Stays 0 until onCreate runs, so code that reads it from a constructor or before attach gets
     * 0.
     */
    public int accentColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = requireActivity().getResources();
        accentColor = res.getColor(R.color.colorAccentDark);
        requireActivity().getResources().getColor(R.color.lightBlue);
        requireActivity().getResources().getColor(R.color.white);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

    }
}
