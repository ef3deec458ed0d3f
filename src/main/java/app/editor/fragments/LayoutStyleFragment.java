/*
 * Lets the user place the quote text at one of six spots and marks the chosen tab. onClick maps a
 * tab id to a tab number for animateTab and to one or two RelativeLayout rules for applyRules.
 * applyRules rewrites the shared layoutParams and sets them on quoteView. animateTab fades the
 * other tabs, grows the chosen one and leaves AnimatorTask to shrink the rest. onCreateView must
 * run before any click, since it creates layoutParams and finds the tabs.
 */
package app.editor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import blur.BlurBuilder;

import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * Position tab whose six tabs move quoteView by RelativeLayout rules. card, quoteView and blurSource
 * must be set before onCreateView.
 */
public class LayoutStyleFragment extends BaseEditorFragment
   implements View.OnClickListener {

   /**
    * Set in onCreateView once the fragment is attached; stays null if onCreateView returned early.
    */
   public Context context;
   public CardView card;
   public QuoteTextView quoteView;
   public RenderScriptBlur blurSource;

   /**
    * Found in onCreateView and read directly by AnimatorTask, so they must be set before any tab
    * animation ends.
    */
   public LinearLayout tabOne, tabTwo, tabThree, tabFour, tabFive, tabSix;
   /**
    * One params object reused for every placement; applyRules clears its position rules before
    * adding new ones.
    */
   public RelativeLayout.LayoutParams layoutParams;
   /**
    * selectedScale is the target for the chosen tab, idleScale the target AnimatorTask gives the
    * others.
    */
   public float selectedScale, idleScale;

   public LayoutStyleFragment() {
      selectedScale = 1f;
      idleScale = 0.9f;
   }

   /**
    * Clears the six position rules this fragment uses, so rules from the previous tab never stack,
    * then adds the given ones. Only arrays of length 1 or 2 add rules; any other length leaves
    * quoteView with no position rule. Example: tabTwo passes ALIGN_PARENT_LEFT and
    * CENTER_VERTICAL, which replace an earlier ALIGN_PARENT_TOP.
    */
   public final void applyRules(int[] paramsId){

      layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
      layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
      layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
      layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

      if (paramsId.length == 1)
            layoutParams.addRule(paramsId[0]);
         else if (paramsId.length==2){
            layoutParams.addRule(paramsId[0]);
            layoutParams.addRule(paramsId[1]);
         }

      // Reapplies the changed params and asks for a layout pass, so the new rules take effect.
      quoteView.setLayoutParams(layoutParams);
      quoteView.requestLayout();
   }

   /**
    * x runs 1 to 6 for tabOne to tabSix; other values change nothing. The chosen tab gets alpha 1
    * and the rest 0.5. The chosen tab then scales to selectedScale in 30 ms, and AnimatorTask with
    * x - 1 scales the others to idleScale.
    */
   public final void animateTab(int x){
      switch (x){

         case 1: {

            tabOne.setAlpha(1f);
            tabTwo.setAlpha(0.5f);
            tabThree.setAlpha(0.5f);
            tabFour.setAlpha(0.5f);
            tabFive.setAlpha(0.5f);
            tabSix.setAlpha(0.5f);

            tabOne.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,0));
            break;
         }

         case 2: {

            tabOne.setAlpha(0.5f);
            tabTwo.setAlpha(1f);
            tabThree.setAlpha(0.5f);
            tabFour.setAlpha(0.5f);
            tabFive.setAlpha(0.5f);
            tabSix.setAlpha(0.5f);

            tabTwo.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,1));
            break;
         }

         case 3: {

            tabOne.setAlpha(0.5f);
            tabTwo.setAlpha(0.5f);
            tabThree.setAlpha(1f);
            tabFour.setAlpha(0.5f);
            tabFive.setAlpha(0.5f);
            tabSix.setAlpha(0.5f);

            tabThree.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,2));
            break;
         }

         case 4: {

            tabOne.setAlpha(0.5f);
            tabTwo.setAlpha(0.5f);
            tabThree.setAlpha(0.5f);
            tabFour.setAlpha(1f);
            tabFive.setAlpha(0.5f);
            tabSix.setAlpha(0.5f);

            tabFour.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,3));
            break;
         }

         case 5: {

            tabOne.setAlpha(0.5f);
            tabTwo.setAlpha(0.5f);
            tabThree.setAlpha(0.5f);
            tabFour.setAlpha(0.5f);
            tabFive.setAlpha(1f);
            tabSix.setAlpha(0.5f);

            tabFive.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,4));
            break;
         }

         case 6: {

            tabOne.setAlpha(0.5f);
            tabTwo.setAlpha(0.5f);
            tabThree.setAlpha(0.5f);
            tabFour.setAlpha(0.5f);
            tabFive.setAlpha(0.5f);
            tabSix.setAlpha(1f);

            tabSix.animate().scaleX(selectedScale).scaleY(selectedScale).setDuration((long) 30)
               .withEndAction(new AnimatorTask(this,5));
            break;
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // i stays 0, so the blur radius below is 5.
      int i = 0;
      View view = inflater.inflate(R.layout.fragment_txt_position, container, false);

      // Without an activity the view is returned bare: no tabs, listeners or layoutParams are set.
      if (getActivity()==null)
         return view;

      // fails fast when the fragment is not attached
      requireActivity();
      context = requireContext();

      final View decorView = requireActivity().getWindow().getDecorView();
      final BlurView tickerBlur = view.findViewById(R.id.blurView);

      // The builder gets the decor background as its frame-clear drawable, no auto update and a
      // fixed radius.
      BlurBuilder builder = tickerBlur.a(card, blurSource);
      builder.frameClearDrawable = decorView.getBackground();
      builder.setBlurAutoUpdate(false);
      builder.blurRadius = i+5;

      view.findViewById(R.id.layoutFragTouchHelper).setOnClickListener(new CardClickListener());

      // Sized from quoteView's current width and height, which are 0 if it has not been laid out
      // yet.
      layoutParams = new RelativeLayout.LayoutParams(quoteView.getWidth(), quoteView.getHeight());

      tabOne = view.findViewById(R.id.tabOne);
      tabTwo = view.findViewById(R.id.tabTwo);
      tabThree = view.findViewById(R.id.tabThree);
      tabFour = view.findViewById(R.id.tabFour);
      tabFive = view.findViewById(R.id.tabFive);
      tabSix = view.findViewById(R.id.tabSix);

      // All six tabs share this fragment as their click listener; onClick tells them apart by view
      // id.
      tabOne.setOnClickListener(this);
      tabTwo.setOnClickListener(this);
      tabThree.setOnClickListener(this);
      tabFour.setOnClickListener(this);
      tabFive.setOnClickListener(this);
      tabSix.setOnClickListener(this);

      return view;
   }

   /**
    * Each tab both marks itself through animateTab and moves quoteView through applyRules; ids of
    * other views do nothing.
    */
   @Override
   public void onClick(View v) {

      int id = v.getId();

      if (id == R.id.tabOne){
         animateTab(1);
         applyRules(new int[]{RelativeLayout.ALIGN_PARENT_TOP});
      }

      else if (id == R.id.tabTwo){
         animateTab(2);
         // Left edge and centred vertically; tabFive is the right-edge mirror of this.
         applyRules(new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL});
      }

      else if (id == R.id.tabThree) {
         animateTab(3);
         applyRules(new int[]{RelativeLayout.CENTER_IN_PARENT});
      }

      else if (id == R.id.tabFour) {
         animateTab(4);
         applyRules(new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
      }

      else if (id == R.id.tabFive) {
         animateTab(5);
         applyRules(new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
      }

      else if (id == R.id.tabSix) {
         animateTab(6);
         // Same rule as tabThree, so both tabs put the text in the centre.
         applyRules(new int[]{RelativeLayout.CENTER_IN_PARENT});
      }

   }

   /**
    * Sets no scales, so selectedScale and idleScale stay 0f and tab animations scale to 0; the int
    * is not read.
    */
   public LayoutStyleFragment(int i) {
   }
}
