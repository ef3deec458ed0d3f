/*
 * Routes callbacks from several unrelated sources to one stored target: in-app message triggers,
 * taps in color lists, Firebase component creation and editor tab selection. accept and selectTab
 * ignore type and cast target straight to MessagingEngine and TextStyleFragment2, while
 * onItemClick and create branch on type first. For list taps it reads the text view's current
 * state, puts a default in place of any zero, and writes the chosen color back, so repeated picks
 * keep earlier sizes and offsets.
 */
package app.editor.fragments;

import android.widget.TextView;

import callbacks.CallbacksFactory;
import callbacks.MessageCallbacks;
import callbacks.MessageDisplay;

import com.dalrinia.lovequotes.MainActivity;
import com.dalrinia.lovequotes.MyCustomUis.QuoteTextView;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import inapp.MessagingEngine;
import app.listeners.ItemListener;
import tabs.TabContainer;
import messages.CampaignMessage;
import messages.TriggeredMessage;
import models.ColorOption;
import reactive.ValueConsumer;

import java.util.ArrayList;

/**
 * One class serves four listener roles, and `type` chooses the behaviour: 1, 2, 3 and any other
 * value pick the fragment styled in onItemClick, and 7 versus any other value picks the registrar
 * in create. The target must match the role used, or the cast throws ClassCastException.
 */
public final class StyleDispatcher implements TabContainer, ItemListener, ValueConsumer, ComponentFactory {
    /**
     * Fixed at construction; ColorFragment passes 1 and TextStyleFragment2 passes 0.
     */
    public final int type;
    public final Object target;

    public StyleDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // reactive.ValueConsumer
    public void accept(Object obj) {
        // obj must be a TriggeredMessage; its message and triggerName go into the callbacks.
        TriggeredMessage triggeredMessage = (TriggeredMessage) obj;
        MessagingEngine engine = (MessagingEngine) this.target;
        MessageDisplay display = engine.display;
        // With no display attached, the triggered message is dropped and no callbacks are built.
        if (display != null) {
            CampaignMessage message = triggeredMessage.message;
            CallbacksFactory factory = engine.callbacksFactory;
            // The callbacks take every dependency from the engine's CallbacksFactory plus this
            // message and its trigger name, so a new set is built for each displayed message.
            display.displayMessage(message, new MessageCallbacks(factory.impressionLog, factory.clock, factory.schedulers, factory.usageLimiter, factory.limitRule, factory.eventLogger, factory.collectionSettings, message, triggeredMessage.triggerName));
        }
    }

    @Override // listeners.ItemListener
    public void onItemClick(int i) {
        switch (this.type) {
            case 1:
                ColorFragment colorFragment = (ColorFragment) this.target;
                ArrayList colors = colorFragment.colors;
                // A null entry leaves the text color unchanged; the same guard appears in each
                // branch.
                if (colors.get(i) != null) {
                    colorFragment.previewText.setTextColor(((ColorOption) colors.get(i)).color);
                    return;
                }
                return;
            case 2:
                ThemeListFragment themeListFragment = (ThemeListFragment) this.target;
                ArrayList neonColors = themeListFragment.colors;
                if (neonColors.get(i) != null) {
                    QuoteTextView quoteTextView = themeListFragment.quoteView;
                    if (quoteTextView != null) {
                        // The current shadow radius is reused, so a new neon color keeps an
                        // existing glow size; a radius of 0 becomes 1.0, so the first pick on
                        // unshadowed text gives a glow of radius 1.
                        themeListFragment.ratio = quoteTextView.getShadowRadius();
                        float radius = themeListFragment.ratio;
                        if (radius == 0.0f) {
                            radius = 1.0f;
                        }
                        themeListFragment.ratio = radius;
                        // Neon pairs a shadow with no offset and a stroke of width 1.0, both in
                        // the same color.
                        quoteTextView.setShadowLayer(radius, 0.0f, 0.0f, ((ColorOption) neonColors.get(i)).color);
                        quoteTextView.setStroke(1.0f, ((ColorOption) neonColors.get(i)).color);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ShadowFragment shadowFragment = (ShadowFragment) this.target;
                ArrayList shadowColors = shadowFragment.items;
                if (shadowColors.get(i) != null) {
                    TextView textView = shadowFragment.quoteView;
                    if (textView != null) {
                        // Radius, dx and dy are read back from the view and stored on the
                        // fragment, overwriting the zeros TextStyleFragment2 sets at creation.
                        shadowFragment.shadowRadius = textView.getShadowRadius();
                        shadowFragment.shadowDx = textView.getShadowDx();
                        shadowFragment.shadowDy = textView.getShadowDy();
                        float dx = shadowFragment.shadowDx;
                        // Each zero is replaced on its own: a view with radius 4 and no offset
                        // ends at radius 4, dx 1 and dy 1.
                        if (dx == 0.0f) {
                            dx = 1.0f;
                        }
                        shadowFragment.shadowDx = dx;
                        float dy = shadowFragment.shadowDy;
                        if (dy == 0.0f) {
                            dy = 1.0f;
                        }
                        shadowFragment.shadowDy = dy;
                        float radius = shadowFragment.shadowRadius;
                        if (radius == 0.0f) {
                            radius = 1.0f;
                        }
                        shadowFragment.shadowRadius = radius;
                        textView.setShadowLayer(radius, shadowFragment.shadowDx, shadowFragment.shadowDy, ((ColorOption) shadowColors.get(i)).color);
                        return;
                    }
                    return;
                }
                return;
            default:
                ColorOptionsFragment colorOptionsFragment = (ColorOptionsFragment) this.target;
                ArrayList strokeColors = colorOptionsFragment.items;
                if (strokeColors.get(i) != null) {
                    // The stroke width comes from the view, so this branch changes only the color;
                    // a width of 0 becomes 2.0.
                    float strokeWidth = colorOptionsFragment.quoteView.getStrokeWidth();
                    if (strokeWidth == 0.0f) {
                        strokeWidth = 2.0f;
                    }
                    colorOptionsFragment.quoteView.setStroke(strokeWidth, ((ColorOption) strokeColors.get(i)).color);
                    return;
                }
                return;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        // Type 7 selects the messaging registrar and every other type the display registrar;
        // target must be an instance of the chosen class.
        switch (this.type) {
            case 7:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, container);
        }
    }

    @Override // listeners.TabListener
    public void selectTab(int i) {
        // str starts as the previous tag, so an index outside 0 to 6 re-adds the current fragment
        // under its old tag.
        TextStyleFragment2 textStyleFragment2 = (TextStyleFragment2) this.target;
        String str = textStyleFragment2.tag;
        switch (i) {
            // Tab positions 0 to 6 map to fonts, color, format, stroke, neon, shadow and position,
            // each with its own container tag; for example, 3 picks strokeFragment with tag
            // TxtStrokeFragment.
            case 0:
                textStyleFragment2.currentFragment = textStyleFragment2.fontsFragment;
                str = "TxtFontsFragment";
                break;
            case 1:
                textStyleFragment2.currentFragment = textStyleFragment2.colorFragment;
                str = "TxtColorFragment";
                break;
            case 2:
                textStyleFragment2.currentFragment = textStyleFragment2.formatFragment;
                str = "TxtFormatFragment";
                break;
            case 3:
                textStyleFragment2.currentFragment = textStyleFragment2.strokeFragment;
                str = "TxtStrokeFragment";
                break;
            case 4:
                textStyleFragment2.currentFragment = textStyleFragment2.neonFragment;
                str = "TxtNeonFragment";
                break;
            case 5:
                textStyleFragment2.currentFragment = textStyleFragment2.shadowFragment;
                str = "TxtShadowFragment";
                break;
            case 6:
                textStyleFragment2.currentFragment = textStyleFragment2.positionFragment;
                str = "TxtPositionFragment";
                break;
            default:
                break;
        }
        // tag and currentFragment keep the latest choice for later calls. The host activity must
        // be a MainActivity for the cast that follows, and the sub-fragments are the instances
        // made in the last TextStyleFragment2.onCreateView.
        textStyleFragment2.tag = str;
        ((MainActivity) textStyleFragment2.activity).addFragmentToContainer(textStyleFragment2.activity, textStyleFragment2.fragmentManager, textStyleFragment2.currentFragment, str, 2);
    }
}
