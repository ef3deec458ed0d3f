/*
 * Applies text styles to the quote and marks the chosen style icon. onClick maps each icon id to
 * its style code for highlightOption and changes quoteText's paint flags, typeface or gravity.
 * highlightOption fades the other icons, grows the chosen one and hands the rest to StyleAnimator.
 * Three seek bars set up in onCreateView write straight into quoteText: letter spacing and text
 * size go through TextSizeListener, and line spacing goes through LineSpacingListener.
 */
package app.editor.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import blur.BlurBuilder;
import animation.animatable.AnimationHelper;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * Style tab for the quote text. card, quoteText and blurSource must be set before onCreateView,
 * and quote before a plain click.
 */
public class StyleFragment extends BaseEditorFragment
   implements View.OnClickListener {

   /*
   List of Styles and their Code ->
   0 - nothing
   1 - Default Styling
   2 - Bold
   3 - Italic
   4 - UnderLined
   5 - strikeThrough
   6 - Align Left
   7 - Align center
   8 - Align Right
    */

   public Context context;
   public CardView card;
   public QuoteTextView quoteText;
   public RenderScriptBlur blurSource;
   /**
    * Text written back to quoteText by the plain option; it must be set before that click.
    */
   public String quote;

   public ImageView plainIcon, boldIcon, italicIcon, underlineIcon, strikeIcon, alignLeftIcon, alignCenterIcon, alignRightIcon;
   public SeekBar textSizeBar, lineSpacingBar, letterSpacingBar;
   /**
    * Set only by the no-argument constructor; the int form leaves both at 0f.
    */
   public float selectedScale, unselectedScale;

   public StyleFragment() {
      selectedScale = 1f;
      unselectedScale = 0.9f;
   }

   /**
    * x is a style code from 1 to 8 in the list above; 0 and other values change nothing. The
    * chosen icon gets alpha 1 and the other seven 0.5. The chosen icon then scales to
    * selectedScale in 30 ms, and StyleAnimator receives x - 1 as the end action.
    */
   public final void highlightOption(int x){
      switch (x){

         case 1: {

            plainIcon.setAlpha(1f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(plainIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,0));
            break;
         }

         case 2: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(1f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(boldIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,1));
            break;
         }
         case 3: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(1f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(italicIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,2));
            break;
         }
         case 4: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(1f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(underlineIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,3));
            break;
         }
         case 5: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(1f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(strikeIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,4));
            break;
         }
         case 6: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(1f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(alignLeftIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,5));
            break;
         }
         case 7: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(1f);
            alignRightIcon.setAlpha(0.5f);

            AnimationHelper.animateScale(alignCenterIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,6));
            break;
         }
         case 8: {

            plainIcon.setAlpha(0.5f);
            boldIcon.setAlpha(0.5f);
            italicIcon.setAlpha(0.5f);
            underlineIcon.setAlpha(0.5f);
            strikeIcon.setAlpha(0.5f);
            alignLeftIcon.setAlpha(0.5f);
            alignCenterIcon.setAlpha(0.5f);
            alignRightIcon.setAlpha(1f);

            AnimationHelper.animateScale(alignRightIcon, selectedScale, selectedScale, 30)
               .withEndAction(new StyleAnimator(this,7));
            break;
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // i stays 0: it gives blur radius 5 and selects letter-spacing mode for the first
      // TextSizeListener.
      int i = 0;
      View view = inflater.inflate(R.layout.style_tab, container, false);

      // Without an activity the view is returned with no icons, seek bars or listeners set.
      if (getActivity() == null)
         return view;

      // fails fast when the fragment is not attached
      requireActivity();
      context = requireContext();

      final View decorView = requireActivity().getWindow().getDecorView();
      final BlurView tickerBlur = view.findViewById(R.id.blurView);

      // The builder gets the decor background as its frame-clear drawable, no auto update and
      // radius 5.
      BlurBuilder builder = tickerBlur.a(card, blurSource);
      builder.frameClearDrawable = decorView.getBackground();
      builder.setBlurAutoUpdate(false);
      builder.blurRadius = i+5;

      textSizeBar = view.findViewById(R.id.text_size);
      lineSpacingBar = view.findViewById(R.id.line_spacing);
      letterSpacingBar = view.findViewById(R.id.letter_spacing);

      plainIcon = view.findViewById(R.id.plainOption);
      boldIcon = view.findViewById(R.id.boldOption);
      italicIcon = view.findViewById(R.id.italicOption);
      underlineIcon = view.findViewById(R.id.underlineOption);
      strikeIcon = view.findViewById(R.id.strikeThroughOption);
      alignLeftIcon = view.findViewById(R.id.alignLeft);
      alignCenterIcon = view.findViewById(R.id.alignCenter);
      alignRightIcon = view.findViewById(R.id.alignRight);

      plainIcon.setOnClickListener(this);
      boldIcon.setOnClickListener(this);
      italicIcon.setOnClickListener(this);
      underlineIcon.setOnClickListener(this);
      strikeIcon.setOnClickListener(this);
      alignLeftIcon.setOnClickListener(this);
      alignCenterIcon.setOnClickListener(this);
      alignRightIcon.setOnClickListener(this);

      // The letter spacing and line spacing bars run 0 to 100; TextSizeListener turns 100 into 2.0
      // em, and LineSpacingListener turns it into 100 px of extra spacing.
      letterSpacingBar.setMax(100);
      // The cast binds before the multiplication, so a 42.7 px text size gives a max of 84 and a
      // starting progress of 42, both in pixels like getTextSize.
      textSizeBar.setMax((int) quoteText.getTextSize()*2);
      lineSpacingBar.setMax(100);

      // Progress is set before the listener is attached, so this does not resize the text.
      textSizeBar.setProgress((int) quoteText.getTextSize());
      // Mode i, which is 0, makes this listener change letter spacing; mode 1 on the next line
      // makes it change text size.
      letterSpacingBar.setOnSeekBarChangeListener(new TextSizeListener(this, i));
      textSizeBar.setOnSeekBarChangeListener(new TextSizeListener(this, 1));

      // Read once here; LineSpacingListener keeps this multiplier and varies only the added
      // pixels.
      float spacingMultiplier = (quoteText.getLineSpacingMultiplier());
      lineSpacingBar.setOnSeekBarChangeListener(new LineSpacingListener(this, spacingMultiplier));

      return view;
   }

   /**
    * Each icon marks itself through highlightOption with its style code and then changes
    * quoteText; underline and strike flags add up, and only the plain option clears them.
    */
   @Override
   public void onClick(View v) {
      int id = v.getId();

      if (id == R.id.plainOption){
         highlightOption(1);
         // Clears only the underline and strike bits, leaving any other paint flags as they were.
         quoteText.setPaintFlags(quoteText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
         quoteText.setPaintFlags(quoteText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
         // A null typeface with NORMAL falls back to the default typeface, dropping the current
         // family as well as bold or italic.
         quoteText.setTypeface(null, Typeface.NORMAL);
         quoteText.setGravity(Gravity.CENTER);
         // Writes quote back, replacing whatever the text was; quote must be set before this
         // click.
         quoteText.setText(quote);
      }

      else if (id == R.id.boldOption){
         highlightOption(2);
         // Keeps the current typeface and requests BOLD from it.
         quoteText.setTypeface(quoteText.getTypeface(), Typeface.BOLD);
      }

      else if (id == R.id.italicOption){
         highlightOption(3);
         quoteText.setTypeface(quoteText.getTypeface(), Typeface.ITALIC);
      }

      else if (id == R.id.underlineOption){
         highlightOption(4);
         // OR keeps the flags already set, so a second click changes nothing more.
         quoteText.setPaintFlags(quoteText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      }

      else if (id == R.id.strikeThroughOption){
         highlightOption(5);
         quoteText.setPaintFlags(quoteText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      }

      else if (id == R.id.alignLeft){
         highlightOption(6);
         // setGravity replaces the whole gravity, so the vertical centring set by CENTER is not
         // kept.
         quoteText.setGravity(Gravity.LEFT);
      }

      else if (id == R.id.alignCenter){
         highlightOption(7);
         quoteText.setGravity(Gravity.CENTER);
      }

      else if (id == R.id.alignRight){
         highlightOption(8);
         quoteText.setGravity(Gravity.RIGHT);
      }
   }

   /**
    * Sets no scales, so both stay 0f and the icon animations scale to 0; the int is not read.
    */
   public StyleFragment(int i) {
   }
}
