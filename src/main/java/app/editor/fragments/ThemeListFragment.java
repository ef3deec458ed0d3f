/*
 * Sets up the theme tab: a blurred panel, a list built from colors through ColorOrImageAdapter, an
 * action icon and a font-size seek bar. Choices from the list go to a StyleDispatcher, the icon to
 * a ClickListener and the bar to a ProgressListener, each built with this fragment as host.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorOrImageAdapter;
import blur.BlurBuilder;
import handlers.ClickListener;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;

public class ThemeListFragment extends BaseEditorFragment {

   public androidx.fragment.app.FragmentActivity activity;
   public Context context;

   public CardView card;
   public QuoteTextView quoteView;
   public RenderScriptBlur blurSource;
   public ArrayList colors;
   public RecyclerView recyclerView;
   public SeekBar fontSizeBar;
   public ImageView actionIcon;
   public TextView titleView;
   public float ratio = 0;
   public int color;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.theme_fragment, container, false);

      // Without an activity the view is returned with no adapter or listeners set.
      if (getActivity() == null)
         return view;

      activity = requireActivity();
      context = requireContext();

      final View decorView = requireActivity().getWindow().getDecorView();
      final BlurView tickerBlur = view.findViewById(R.id.blurView);

      BlurBuilder builder = tickerBlur.a(card, blurSource);
      builder.frameClearDrawable = decorView.getBackground();
      builder.setBlurAutoUpdate(false);
      // Decor background as the frame-clear drawable, no auto update and a fixed radius of 5.
      builder.blurRadius = 5;

      color = Color.RED;

      recyclerView = view.findViewById(R.id.style_recycler_views);
      actionIcon = view.findViewById(R.id.button1);
      fontSizeBar = view.findViewById(R.id.text_size);
      titleView = view.findViewById(R.id.title);

      ColorOrImageAdapter adapter = new ColorOrImageAdapter(activity, colors, 1, new StyleDispatcher(2, this));

      // Only recyclerView is null-checked; actionIcon and fontSizeBar must exist in the layout.
      if (recyclerView != null)
         recyclerView.setAdapter(adapter);

      actionIcon.setOnClickListener(new ClickListener(7, this));

      // The bar runs 0 to 30 and starts at 2; progress is set before ProgressListener is attached,
      // so that listener is not told of this value.
      fontSizeBar.setMax(30);
      fontSizeBar.setProgress(2);

      fontSizeBar.setOnSeekBarChangeListener(new ProgressListener(this, 4));

      return view;
   }

   /**
    * card, quoteView, blurSource and colors are set only here. The no-argument form leaves them null,
    * and onCreateView passes them on as they are.
    */
   public ThemeListFragment(CardView card, QuoteTextView quoteView, RenderScriptBlur blurSource, ArrayList colors) {
      this.card = card;
      this.quoteView = quoteView;
      this.blurSource = blurSource;
      this.colors = colors;
   }

   public ThemeListFragment() {
   }
}
