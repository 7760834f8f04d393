/*
 * Binds the settings layout. inflate inflates R.layout.settings_layout and passes the root to
 * bind, which finds each required child by ID with ViewBindings.findChildViewById in a fixed order
 * and then calls the private constructor. The root must be a CoordinatorLayout, and bind passes
 * that same object as both the private root and the public contentLayout. A shared local id tracks
 * the ID being tried, so a null lookup ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once; the constructor is private, so bind, directly or through
 * inflate, is the only source of instances.
 */
public final class SettingsLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a CoordinatorLayout; it is the same object held in contentLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * One of four SwitchCompat fields. bind looks up soundSwitch, notifySwitch, vibrateSwitch and
     * enableSwitch in that order, but the constructor takes them at scattered positions, so only
     * position keeps them apart there.
     */
    @NonNull
    public final SwitchCompat soundSwitch;

    /**
     * Not looked up by ID: bind sets it to the cast root itself, so contentLayout and getRoot()
     * are the same object for every binding bind returns.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final RelativeLayout switchRowLayout;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final SwitchCompat vibrateSwitch;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final SwitchCompat enableSwitch;

    /**
     * Typed as plain View and cast only to View in bind, so any view class under the ID is
     * accepted; purchases works the same way.
     */
    @NonNull
    public final View notificationsAlert;

    @NonNull
    public final View purchases;

    /**
     * Parameters follow the field declaration order, not bind's lookup order. rootView and
     * contentLayout arrive separately, but bind passes the same object for both.
     */
    private SettingsLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView iconImage,
            @NonNull SwitchCompat soundSwitch, @NonNull CoordinatorLayout contentLayout,
            @NonNull RelativeLayout rowLayout, @NonNull RelativeLayout switchRowLayout,
            @NonNull SwitchCompat notifySwitch, @NonNull AppCompatTextView subtitleText,
            @NonNull SwitchCompat vibrateSwitch, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView descriptionText,
            @NonNull SwitchCompat enableSwitch, @NonNull View notificationsAlert, @NonNull View purchases) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.soundSwitch = soundSwitch;
        this.contentLayout = contentLayout;
        this.rowLayout = rowLayout;
        this.switchRowLayout = switchRowLayout;
        this.notifySwitch = notifySwitch;
        this.subtitleText = subtitleText;
        this.vibrateSwitch = vibrateSwitch;
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.enableSwitch = enableSwitch;
        this.notificationsAlert = notificationsAlert;
        this.purchases = purchases;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.settings_layout and binds it. parent only supplies layout parameters
     * during inflation and must be non-null when attachToParent is true, since addView is then
     * called on it.
     */
    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than parent,
        // which is the view bind has to search.
        View root = inflater.inflate(R.layout.settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsLayoutBinding bind(@NonNull View rootView) {
        // Set before every lookup so that the throw after the labelled block names the ID whose
        // lookup returned null.
        int id;
        missingId: {
            // Lookups run through the text views, rows, icon and footer, then labelText, the four
            // switches, descriptionText, notificationsAlert and purchases. If both footerText and
            // purchases are absent, the message names footerText, because purchases is never
            // reached.
            id = R.id.captionText;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText != null) {
                id = R.id.subtitleText;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.titleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.rowLayout;
                        RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rowLayout != null) {
                            id = R.id.iconImage;
                            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.valueText;
                                AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = R.id.footerText;
                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        id = R.id.switchRowLayout;
                                        RelativeLayout switchRowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (switchRowLayout != null) {
                                            id = R.id.labelText;
                                            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelText != null) {
                                                id = R.id.soundSwitch;
                                                SwitchCompat soundSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (soundSwitch != null) {
                                                    id = R.id.notifySwitch;
                                                    SwitchCompat notifySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (notifySwitch != null) {
                                                        id = R.id.vibrateSwitch;
                                                        SwitchCompat vibrateSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                        if (vibrateSwitch != null) {
                                                            id = R.id.enableSwitch;
                                                            SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (enableSwitch != null) {
                                                                id = R.id.descriptionText;
                                                                AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (descriptionText != null) {
                                                                    // The root cast sits between descriptionText and
                                                                    // notificationsAlert, so a root that is not a
                                                                    // CoordinatorLayout throws ClassCastException before
                                                                    // the last two IDs are checked.
                                                                    CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;
                                                                    // The last two IDs use early-break guards; id is
                                                                    // still set first, so the message names them
                                                                    // correctly.
                                                                    id = R.id.notificationsAlert;
                                                                    View notificationsAlert = (View) ViewBindings.findChildViewById(rootView, id);
                                                                    if (notificationsAlert == null) {
                                                                        break missingId;
                                                                    }

                                                                    id = R.id.purchases;
                                                                    View purchases = (View) ViewBindings.findChildViewById(rootView, id);
                                                                    if (purchases == null) {
                                                                        break missingId;
                                                                    }

                                                                    // contentLayout is passed twice, as the root and as
                                                                    // the contentLayout field, and the other arguments
                                                                    // follow field declaration order.
                                                                    return new SettingsLayoutBinding(contentLayout, captionText, iconImage, soundSwitch, contentLayout, rowLayout, switchRowLayout, notifySwitch, subtitleText, vibrateSwitch, titleText, valueText, footerText, labelText, descriptionText, enableSwitch, notificationsAlert, purchases);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any nested check from captionText to descriptionText finds null.
            break missingId;
        }
        // getResourceName gives package:type/entry, so a missing purchases view produces a message
        // ending in :id/purchases.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
