/*
 * Runs the quote card editor. onCreate reads the quote, background path and quote-of-the-day flag
 * from the intent and starts loading the background. It builds the colour, font, sticker and
 * typography lists from resources and assets, then hands them, with the card's views, to five
 * option panels. A tab click first runs commitEdits on the open panel, then stores the new one in
 * currentFragment and currentFragmentTag, dims the other tabs through highlightTab and attaches
 * the panel to the options container. The signature is dragged through onTouch, and
 * AppControllerDma.adCount paces the loading ads.
 */
package com.dalrinia.lovequotes.Activities;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dalrinia.lovequotes.AdmobSdk.AppControllerDma;
import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.dalrinia.lovequotes.R;

import eightbitlab.com.blurview.RenderScriptBlur;

import app.ui.listeners.MultiActionClickListener;

import app.callbacks.EditQuoteClickListener;
import app.callbacks.EditQuoteFormatChangeListener;
import app.callbacks.EditQuoteImageTarget;
import app.callbacks.EditQuoteOptionClickListener;
import app.callbacks.EditQuoteTouchListener;

import app.editor.fragments.BackgroundTabsFragment;
import app.editor.fragments.BaseEditorFragment;
import app.editor.fragments.TextStyleFragment2;
import app.editor.fragments.StickerListFragment;
import app.editor.fragments.TextEditFragment;

import app.models.ColorItem;
import models.ColorOption;
import models.FontOption;

import java.util.ArrayList;
import java.util.Random;

public class EditQuoteActivity extends MainActivity implements View.OnClickListener, View.OnTouchListener
{
    /**
     * All three fields, like hostActivity below, hold this same activity, so any of them can be
     * passed wherever the code needs a context or activity.
     */
    public final EditQuoteActivity readme = this;
    public final EditQuoteActivity eqa = this;
    public final EditQuoteActivity different = this;

    /**
     * ACTION_DOWN in onTouch stores the offset from the touch point to the signature's position,
     * and ACTION_MOVE adds it back to every later raw position.
     */
    public float dx, dy; //for handling draggable signature

    /**
     * Built once in onCreate and reused by onBackPressed, which shows it instead of leaving the
     * screen.
     */
    public Dialog backDialog;

    //Fragments
    public FragmentManager fragmentManager;
    /**
     * Stays null until the first tab click or signature touch; commitEdits tells the panels apart
     * by comparing this reference with each panel field.
     */
    public BaseEditorFragment currentFragment;
    /**
     * Each tab branch in onClick, and the signature touch, replaces this value with the tag that
     * is passed to addFragmentToContainer.
     */
    public String currentFragmentTag = "BackgroundsFragment";
    //Fragments

    //Views
    public ImageView optionsButton;
    /**
     * Handed to the background panel as its previewImage, and dragged through
     * EditQuoteTouchListener in mode 0.
     */
    public ImageView resizeHandle;
    public ConstraintLayout rootLayout;
    public QuoteTextView quoteText, signatureText;
    public CardView cardView;
    public LinearLayout textTab, backgroundTab, signatureTab, stickersTab, typographyTab;
    /**
     * The field holds the options_root view, which onClick empties before it attaches a panel;
     * onCreate also has a local of the same name for a different view.
     */
    public FrameLayout optionsContainer, stickerContainer;

    /**
     * Starts at full quality with PNG output; selectQuality sets saveQuality to 100, 70 or 60.
     */
    public int saveQuality = 100;
    public Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.PNG;
    public Dialog optionsDialog;

    public BackgroundTabsFragment backgroundFragment;

    public TextStyleFragment2 textFragment;
    public TextEditFragment signatureFragment;
    //Views

    public ArrayList<String> backgroundPaths, stickerPaths, typographyPaths;

    /**
     * colors holds colour values read from quotes_colors, while textColors holds resource ids from
     * text_colors and is handed to the background panel as its gradientColors.
     */
    public ArrayList<ColorOption> colors, textColors;

    /**
     * Each entry carries the resource id of one gradients item, or -1 when that item is not a
     * resource.
     */
    public ArrayList<ColorItem> backgroundItems;

    /**
     * A separate list with the same paths as stickerPaths, given to the sticker panel.
     */
    public ArrayList<String> stickerItems;

    //Intent Parameters
    public String quote, bgImagePath;
    /**
     * Defaults to false when the extra is missing; in this code it only changes the toolbar title.
     */
    public boolean isForQod;
    /** Pictures sub-folder the card is saved to; the same folder QuoteFragment saves to. */
    public String imageName;
    /** The activity the saved card goes from; this one, like readme, eqa and different. */
    public final EditQuoteActivity hostActivity = this;

    /**
     * Both are the same class, told apart by the last constructor argument (1 for stickers, 2 for
     * typography). They share stickerContainer, and commitEdits takes their current sticker out of
     * edit mode.
     */
    public StickerListFragment stickersFragment, typographyFragment;

    public View overlayView;

    public RenderScriptBlur blurSource;
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The panels take the card's views from this onCreate, so none is restored after a
        // rotation or a restart: the editor opens with its panels closed.
        super.onCreate(null);

        // Must run before every findViewById below, since those views come from this layout.
        this.setContentView(R.layout.layout_editquote);

        FrameLayout bottom = (FrameLayout) findViewById(R.id.bottom_ad_collapsible);
        // The collapsible banner request is built with argument 1 and shown in the
        // bottom_ad_collapsible frame.
        com.google.android.gms.ads.AdRequest adRequest =AppControllerDma.buildCollapsibleRequest(1);
        AppControllerDma.showAdaptiveBanner(readme,bottom, adRequest);

        // Shows a loading ad when the shared counter is a positive multiple of 4, so a count of 8
        // shows one and a count of 0 never does; onClick advances the counter.
        if (AppControllerDma.adCount > 0 && AppControllerDma.adCount % 4 ==0) {
            AppControllerDma.showLoadingAd(this);
        }
        quote = getIntent().getStringExtra("quote");
        bgImagePath = getIntent().getStringExtra("bgImgPath");
        isForQod = getIntent().getBooleanExtra("isForQod", false);
        // The value is read from a string resource.
        imageName = getResources().getString(R.string.email_to);

        showPurchaseDialog(readme);
        initBillingClient(readme);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // EditQuoteClickListener takes its action as a number: 0 for toolbar navigation, 1 for the
        // back dialog's cancel, 2 for the options icon, 3 for the share dialog's cancel and 4 for
        // its save button.
        toolbar.setNavigationOnClickListener(new EditQuoteClickListener(this,0));
        if (isForQod){
            toolbar.setTitle("Today's Quote");
        }

        backDialog = new Dialog(readme);
        backDialog.setContentView(R.layout.dialog_back_press);
        backDialog.setCanceledOnTouchOutside(true);
        backDialog.setCancelable(true);
        // setLayout must follow setContentView so that the full-width size applies to the window
        // that now holds the dialog layout.
        backDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button cancel = (Button) backDialog.findViewById(R.id.cancel);
        Button ok = (Button) backDialog.findViewById(R.id.ok);
        cancel.setOnClickListener(new EditQuoteClickListener(this,1));
        // The confirm button uses MultiActionClickListener with action 1 and this activity, not
        // the numbered EditQuoteClickListener.
        ok.setOnClickListener(new MultiActionClickListener(this,1,readme));

        fragmentManager =getSupportFragmentManager();

        ConstraintLayout mainParent = (ConstraintLayout) findViewById(R.id.main_parent);
        rootLayout = findViewById(R.id.root);
        quoteText = findViewById(R.id.quote_text);
        signatureText = findViewById(R.id.signature_text);
        cardView = findViewById(R.id.card);
        resizeHandle = findViewById(R.id.resize_handle);
        overlayView = findViewById(R.id.overlay_view);
        stickerContainer=findViewById(R.id.sticker_container);
        RelativeLayout adContainer = findViewById(R.id.ad);
        // This local shadows the optionsContainer field and points to the options_container view,
        // which is hidden when AppControllerDma.inAppPurchased is set.
        RelativeLayout optionsContainer = findViewById(R.id.options_container);
        if(com.dalrinia.lovequotes.AdmobSdk.AppControllerDma.inAppPurchased) {
            optionsContainer.setVisibility(View.GONE);
        } else
        {
            optionsContainer.setVisibility(View.VISIBLE);
        }

        optionsButton = findViewById(R.id.icon_options);
        textTab=findViewById(R.id.tab_text);
        backgroundTab = findViewById(R.id.tab_background);
        signatureTab = findViewById(R.id.tab_signature);
        stickersTab = findViewById(R.id.tab_stickers);
        typographyTab = findViewById(R.id.tab_typography);
        // The this. prefix is needed here, because the local declared above has the same name.
        this.optionsContainer=findViewById(R.id.options_root);

        textTab.setOnClickListener(this);
        backgroundTab.setOnClickListener(this);
        signatureTab.setOnClickListener(this);
        stickersTab.setOnClickListener(this);
        typographyTab.setOnClickListener(this);

        // A missing quote extra leaves whatever text the layout gives quoteText.
        if (quote!=null) quoteText.setText(quote);

        // The value "-1" is not empty either, so it also starts this request for that path before
        // the random pick further down runs.
        if (bgImagePath!=null && !bgImagePath.isEmpty())
        {
            // encodeQuality(75) sets the compression Glide uses when it writes this bitmap to its
            // cache; the loaded bitmap goes to EditQuoteImageTarget in mode 0.
            RequestBuilder<Bitmap> bigRequest= Glide.with(this.eqa)
                    .asBitmap()
                    .encodeQuality(75).load(bgImagePath);
            bigRequest.into(new EditQuoteImageTarget(this,0));
        }

        //Creating and populating options regarding background
        ArrayList backgrounds = MainActivity.loadItemsFromRaw(this.eqa, "Background");

        ArrayList texts = MainActivity.loadItemsFromRaw(this.eqa,"Text");
        ArrayList<FontOption> fonts= new ArrayList<FontOption>();
        try {
            // Font entries keep only the bare asset file name, unlike stickers and typography
            // below, which get a full asset URI. If listing fails, the stack trace is printed and
            // the list stays empty or partial.
            String[] list = this.readme.getResources().getAssets().list("data/fonts");
            if (list != null) {
                for (String fontName : list) {
                    FontOption item = new FontOption();
                    item.fileName = "" + fontName;
                    fonts.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ArrayList signatures =  MainActivity.loadItemsFromRaw(this.eqa,"Signature");

        backgroundPaths =MainActivity.listBackgroundAssets(this.readme) ;

        // "-1" asks for a random bundled background, which goes to EditQuoteImageTarget in mode 1.
        if ("-1".equals(bgImagePath)) {

            Random rand = new Random();
            // nextInt(size) picks an index from 0 to size-1, so 12 paths give 0 to 11; an empty
            // list makes nextInt throw IllegalArgumentException.
            int randomValue = rand.nextInt(backgroundPaths.size());
            RequestBuilder<Bitmap> bigRequest= Glide.with(this.eqa).asBitmap().encodeQuality(75).load(backgroundPaths.get(randomValue));
            bigRequest.into(new EditQuoteImageTarget(this,1));
        }

        // A list of asset paths to render the preview
        ArrayList<String> castedStickers = new ArrayList<>();
        try {
            String[] list = this.readme.getResources().getAssets().list("data/stickers");
            if (list != null) {
                for (String fontName : list) {
                    castedStickers.add("file:///android_asset/data/stickers/"+fontName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stickerPaths=castedStickers;
        // The ArrayList copy constructor builds a new list, so later changes to stickerItems do
        // not reach stickerPaths.
        stickerItems= new ArrayList<>(stickerPaths);
        ArrayList<String> castedTypographies= new ArrayList<String>();
        try {
            String[] list = this.readme.getResources().getAssets().list("data/typography");
            if (list != null) {
                for (String fontName : list) {
                    castedTypographies.add("file:///android_asset/data/typography/"+fontName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        typographyPaths= castedTypographies;
        //Colors items
        int[] textColor = this.readme.getResources().getIntArray(R.array.quotes_colors);

        ArrayList<ColorOption> colorItems = new ArrayList<ColorOption>();

        for (int i=0; i<textColor.length; i++) {

            int color1 = textColor[i];
            ColorOption item = new ColorOption(color1);
            colorItems.add(item);
        }

        colors = colorItems;

        ArrayList<ColorItem> bgItems = new ArrayList<>();

        TypedArray gradients = this.readme.getResources().obtainTypedArray(R.array.gradients);
        for (int i = 0; i < gradients.length(); i++){

            // getResourceId returns -1 when an item is not a resource reference.
            int drawable = gradients.getResourceId(i, -1);
            GradientDrawable drawable1 = new GradientDrawable();
            ColorItem item = new ColorItem();
            item.resId = drawable;

            bgItems.add(item);
        }
        // A TypedArray must be recycled once it has been read; it is not read after this.
        gradients.recycle();

        backgroundItems = bgItems;

        ArrayList<ColorOption> textColors = new ArrayList<>();
        TypedArray typedArray = this.readme.getResources().obtainTypedArray(R.array.text_colors);
        for (int i = 0; i<typedArray.length(); i++){
            // These ColorOption objects get a resource id rather than a colour value, unlike the
            // colors list above.
            int resourceId = typedArray.getResourceId(i, -1);

            ColorOption item = new ColorOption(resourceId);
            textColors.add(item);
        }
        typedArray.recycle();

        this.textColors = textColors;


        // Build blurSource before the fragments below, which store this reference when they are
        // created.
        this.blurSource = new RenderScriptBlur(this.readme);

        // The constructor argument 0 is passed the same way to the text and signature panels;
        // every list and view the panel uses is set on its fields before it is ever attached.
        BackgroundTabsFragment bgFragment = new BackgroundTabsFragment(0);
        bgFragment.backgroundItems = backgrounds;
        bgFragment.cardView = cardView;
        bgFragment.previewImage = resizeHandle;
        bgFragment.blurSource = blurSource;
        bgFragment.solidColors = colors;
        // The resource-id list built from text_colors goes in as the gradient choices.
        bgFragment.gradientColors = this.textColors;
        bgFragment.backgroundPaths = backgroundPaths;
        bgFragment.layerItems = backgroundItems;
        bgFragment.previewView = overlayView;
        backgroundFragment = bgFragment;

        TextStyleFragment2 quoteFragment = new TextStyleFragment2(0);
        quoteFragment.cardView = cardView;
        quoteFragment.previewText = quoteText;
        quoteFragment.tabItems = texts;
        quoteFragment.fonts = fonts;
        quoteFragment.blurSource = blurSource;
        quoteFragment.colors = colors;
        textFragment = quoteFragment;

        TextEditFragment signFragment = new TextEditFragment(0);
        signFragment.cardView = cardView;
        signFragment.quoteText = signatureText;
        signFragment.textItems = signatures;
        signFragment.fonts = fonts;
        signFragment.blurSource = blurSource;
        signFragment.colors = colors;
        // The signature panel is the only one here that receives a reference to this activity.
        signFragment.editActivity = different;
        signatureFragment = signFragment;

        // Both panels place their items in the same stickerContainer on top of the card.
        this.stickersFragment=new StickerListFragment(cardView,stickerContainer,stickerItems, blurSource, 1);
        this.typographyFragment= new StickerListFragment( cardView,stickerContainer,typographyPaths, blurSource, 2);


        // The handle's drag goes to EditQuoteTouchListener in mode 0, while the signature's
        // touches come to onTouch in this class.
        resizeHandle.setOnTouchListener(new EditQuoteTouchListener(0,this));
        signatureText.setOnTouchListener(this);

        optionsDialog = new Dialog(readme);
        optionsDialog.setContentView(R.layout.dialog_share_options);
        optionsDialog.setCanceledOnTouchOutside(true);
        optionsDialog.setCancelable(true);
        optionsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        optionsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView option1 = (TextView) optionsDialog.findViewById(R.id.option1);
        TextView option2 = (TextView) optionsDialog.findViewById(R.id.option2);
        TextView option3 = (TextView) optionsDialog.findViewById(R.id.option3);
        TextView option4 = (TextView) optionsDialog.findViewById(R.id.option4);
        TextView formatOption = (TextView) optionsDialog.findViewById(R.id.title);
        LinearLayout formatContainer = (LinearLayout) optionsDialog.findViewById(R.id.formatContainer);
        RadioGroup radioGroup = (RadioGroup) optionsDialog.findViewById(R.id.radioGroup);
        Button cancel1 = (Button) optionsDialog.findViewById(R.id.cancel);
        Button ok1 = (Button) optionsDialog.findViewById(R.id.save);

        // Each option listener receives all four option views plus the format title and container,
        // together with its own index from 0 to 3.
        option1.setOnClickListener(new EditQuoteOptionClickListener(this,option1, option2, option3, option4, formatOption,formatContainer,0));
        option2.setOnClickListener(new EditQuoteOptionClickListener(this,option1, option2, option3, option4, formatOption, formatContainer,1));
        option3.setOnClickListener(new EditQuoteOptionClickListener(this, option1, option2, option3, option4, formatOption,formatContainer,2));
        option4.setOnClickListener(new EditQuoteOptionClickListener(this,option1, option2, option3, option4, formatOption, formatContainer,3));
        cancel1.setOnClickListener(new EditQuoteClickListener(this,3));
        // Format changes in the radio group are handled by EditQuoteFormatChangeListener with this
        // activity.
        radioGroup.setOnCheckedChangeListener(new EditQuoteFormatChangeListener(this));

        ok1.setOnClickListener(new EditQuoteClickListener(this,4));
        // The options icon opens the share flow through action 2; the share dialog's save button
        // uses action 4.
        optionsButton.setOnClickListener(new EditQuoteClickListener(this,2));
    }

    /**
     * index 1 to 4 highlights one quality button and dims the rest. Only 1, 3 and 4 set saveQuality
     * (100, 70, 60). Index 2 keeps whatever quality was set before. Other values change nothing.
     */
    public final void selectQuality(int index, TextView small,
                               TextView medium,
                               TextView large,
                               TextView larger,
                               TextView current,
                               LinearLayout parent)
    {
        // The chosen view gets accentColor behind primaryColor text. The other three, the parent
        // and current get backgroundColor and secondaryColor. These colours are fields of
        // MainActivity.
        switch (index){
            case 1:
                this.saveQuality = 100;
                medium.setBackgroundColor(backgroundColor);
                small.setBackgroundColor(accentColor);
                large.setBackgroundColor(backgroundColor);
                larger.setBackgroundColor(backgroundColor);
                parent.setBackgroundColor(backgroundColor);
                medium.setTextColor(secondaryColor);
                small.setTextColor(primaryColor);
                large.setTextColor(secondaryColor);
                larger.setTextColor(secondaryColor);
                current.setTextColor(secondaryColor);
                break;

            case 2:
                medium.setBackgroundColor(accentColor);
                small.setBackgroundColor(backgroundColor);
                large.setBackgroundColor(backgroundColor);
                larger.setBackgroundColor(backgroundColor);
                parent.setBackgroundColor(backgroundColor);
                medium.setTextColor(primaryColor);
                small.setTextColor(secondaryColor);
                large.setTextColor(secondaryColor);
                larger.setTextColor(secondaryColor);
                current.setTextColor(secondaryColor);
                break;

            case 3:
                this.saveQuality = 70;
                medium.setBackgroundColor(backgroundColor);
                small.setBackgroundColor(backgroundColor);
                large.setBackgroundColor(accentColor);
                larger.setBackgroundColor(backgroundColor);
                parent.setBackgroundColor(backgroundColor);
                medium.setTextColor(secondaryColor);
                small.setTextColor(secondaryColor);
                large.setTextColor(primaryColor);
                larger.setTextColor(secondaryColor);
                current.setTextColor(secondaryColor);
                break;

            case 4:
                this.saveQuality = 60;
                medium.setBackgroundColor(backgroundColor);
                small.setBackgroundColor(backgroundColor);
                large.setBackgroundColor(backgroundColor);
                larger.setBackgroundColor(accentColor);
                parent.setBackgroundColor(backgroundColor);
                medium.setTextColor(secondaryColor);
                small.setTextColor(secondaryColor);
                large.setTextColor(secondaryColor);
                larger.setTextColor(primaryColor);
                current.setTextColor(secondaryColor);
                break;
        }

    }

    /**
     * Values 1 to 5 leave one tab opaque and dim the other four to half alpha, 6 makes all five
     * opaque, and any other value changes nothing.
     */
    public final void highlightTab(int index) {
        switch (index) {
            case 1:
                //Highlighting text
                textTab.setAlpha(1f);
                backgroundTab.setAlpha(0.5f);
                signatureTab.setAlpha(0.5f);
                stickersTab.setAlpha(0.5f);
                typographyTab.setAlpha(0.5f);

                break;

            case 2:
                //Highlighting Background
                textTab.setAlpha(0.5f);
                backgroundTab.setAlpha(1f);
                signatureTab.setAlpha(0.5f);
                stickersTab.setAlpha(0.5f);
                typographyTab.setAlpha(0.5f);

                break;

            case 3:
                //Highlighting signature
                textTab.setAlpha(0.5f);
                backgroundTab.setAlpha(0.5f);
                signatureTab.setAlpha(1f);
                stickersTab.setAlpha(0.5f);
                typographyTab.setAlpha(0.5f);
                break;

            case 4:
                //Highlighting stickers
                textTab.setAlpha(0.5f);
                backgroundTab.setAlpha(0.5f);
                signatureTab.setAlpha(0.5f);
                stickersTab.setAlpha(1f);
                typographyTab.setAlpha(0.5f);

                break;

            case 5:
                //Highlighting typography
                textTab.setAlpha(0.5f);
                backgroundTab.setAlpha(0.5f);
                signatureTab.setAlpha(0.5f);
                stickersTab.setAlpha(0.5f);
                typographyTab.setAlpha(1f);

                break;

            case 6:
                //Remove all highlights
                backgroundTab.setAlpha(1f);
                signatureTab.setAlpha(1f);
                stickersTab.setAlpha(1f);
                typographyTab.setAlpha(1f);
                textTab.setAlpha(1f);

                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the back key only opens the confirmation dialog;
        // the null check matters only before onCreate has built it.
        if (backDialog!=null){
            backDialog.show();
        }
    }

    /**
     * Runs before every tab switch. For the background, text and signature panels it passes the
     * panel's inner current fragment to showFragment, and resets the tab highlight only when that
     * inner fragment is the panel itself. For stickers and typography it always resets the
     * highlight. It then takes any selected sticker in both sticker panels out of edit mode.
     */
    public final void commitEdits(){

        if (currentFragment!=null){
            if (currentFragment==backgroundFragment) {   //In Backgrounds fragment
                // With no inner fragment, nothing is shown and the highlight stays as it is.
                if (backgroundFragment.getCurrentFragment() != null) {

                    MainActivity.showFragment(fragmentManager, backgroundFragment.getCurrentFragment());

                    if (backgroundFragment.getCurrentFragment() == backgroundFragment) {
                        highlightTab(6);
                    }
                }
            }

            else if (currentFragment==textFragment) {   //In Text options fragment
                if (textFragment.getActiveFragment() != null) {
                    MainActivity.showFragment(fragmentManager, textFragment.getActiveFragment());

                    if (textFragment.getActiveFragment() == textFragment) {
                        highlightTab(6);
                    }
                }
            }

            else if (currentFragment == stickersFragment) {
                // The sticker and typography panels have no inner fragment, so the panel itself is
                // passed and the highlight is always reset.
                MainActivity.showFragment(fragmentManager, stickersFragment);
                highlightTab(6);

            }
            else if (currentFragment == typographyFragment) {
                MainActivity.showFragment(fragmentManager, typographyFragment);
                highlightTab(6);

            }
            else if (currentFragment == signatureFragment) {

                if (signatureFragment.getCurrentFragment() != null) {
                    MainActivity.showFragment(fragmentManager, signatureFragment.getCurrentFragment());
                    if (signatureFragment.getCurrentFragment() == signatureFragment) {
                        highlightTab(6);
                    }
                }
            }
        }

        // Both sticker panels are built in onCreate, so these fields are set whenever a click
        // arrives.
        if (stickersFragment.currentSticker!=null){
            stickersFragment.currentSticker.setInEdit(false);
        }

        if (typographyFragment.currentSticker!=null){
            typographyFragment.currentSticker.setInEdit(false);
        }
    }

    @Override
    public void onClick(View v) {

        commitEdits(); // closes the open panel and its sub-panel first
        int id = v.getId();
        // A click whose id matches no tab leaves the previous panel and tag as they were, and that
        // panel is attached again below.
        if (id == R.id.tab_text) {
            currentFragment =textFragment;
            currentFragmentTag = "TextOptFragment";
            highlightTab(1);
        } else if (id == R.id.tab_background) {
            currentFragment = backgroundFragment;
            currentFragmentTag = "BgOptionsFragment";
            highlightTab(2);
        } else if (id == R.id.tab_signature) {
            highlightTab(3);
            // The signature tab is the only one that also makes its text visible on the card.
            signatureText.setVisibility(View.VISIBLE);
            currentFragmentTag = "SignatureOptFragment";
            currentFragment = signatureFragment;
        } else if (id == R.id.tab_stickers) {
            highlightTab(4);
            currentFragment = stickersFragment;
            currentFragmentTag = "StickersFragment";
        } else if (id == R.id.tab_typography) {
            highlightTab(5);
            currentFragment = typographyFragment;
            currentFragmentTag = "TypographyFragment";
        }


        // The container is cleared before the chosen panel is added, so only one panel's views
        // remain in it.
        optionsContainer.removeAllViews();

        if (currentFragment != null) {
            MainActivity.addFragmentToContainer(readme,fragmentManager, currentFragment, currentFragmentTag, 1);
        }

        // Checked before the increment: at a count of 5 an ad shows and the count then becomes 6,
        // so an ad shows on every fifth click after the first.
        if(AppControllerDma.adCount > 0 && AppControllerDma.adCount % 5 == 0) {
            AppControllerDma.showLoadingAd(readme);
        }
        AppControllerDma.adCount++;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_MOVE are handled; other actions fall through and are still
        // consumed.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                dx = v.getX() - event.getRawX(); // offset between the view and the touch point
                dy = v.getY() - event.getRawY(); // offset between the view and the touch point
                // Touching the signature selects its tab and attaches the signature panel, the
                // same as tapping the signature tab, but commitEdits is not run first.
                highlightTab(3);
                currentFragmentTag = "SignatureOptFragment";
                currentFragment = signatureFragment;
                if (signatureFragment != null) {
                    MainActivity.addFragmentToContainer(readme,fragmentManager, signatureFragment, "SignatureOptFragment", 1);
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // Adding the stored offset keeps the same point of the view under the finger: view
                // x 100 with raw x 250 gives dx -150, so a move to raw x 300 puts the view at x
                // 150. A duration of 0 moves it at once.
                signatureText.animate()
                        .x(event.getRawX() + dx)
                        .y(event.getRawY() + dy)
                        .setDuration(0)
                        .start();
                break;
        }
        // Returning true consumes the DOWN event, so the MOVE events that follow keep reaching
        // this listener.
        return true;
    }

}
