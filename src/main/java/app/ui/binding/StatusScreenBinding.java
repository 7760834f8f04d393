/*
 * Binds the scr_status layout to typed fields: three RelativeLayouts, two text views, four image
 * views, two progress bars and three plain views. inflate builds the tree and passes its root to
 * bind, which checks fifteen ids in order and throws a NullPointerException naming the first one
 * missing. Several ids differ from the field names they fill, so the id in an error message may
 * not match any field name. The root is cast to RelativeLayout only after every child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import android.widget.ImageView;

public final class StatusScreenBinding implements ViewBinding {
    /**
     * The RelativeLayout passed to bind, cast and stored once. getRoot returns it.
     */
    @NonNull private final RelativeLayout root;

    /**
     * headerLayout and titleText are filled from the ids statusHeaderLayout and statusTitleText.
     */
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatImageView iconFirst;
    @NonNull public final AppCompatImageView iconSecond;
    @NonNull public final AppCompatImageView iconThird;
    /**
     * progressBar and progress are two different ProgressBar views, found by the ids progressBar
     * and progress.
     */
    @NonNull public final ProgressBar progressBar;
    /**
     * Filled from R.id.contentLayout, not from an id named after the field.
     */
    @NonNull public final RelativeLayout loadingLayout;
    /**
     * Filled from R.id.recordButton.
     */
    @NonNull public final AppCompatImageView statusIcon;
    @NonNull public final AppCompatTextView messageText;
    @NonNull public final RelativeLayout emptyLayout;
    /**
     * download, referenceMessage and stop are typed as plain View, so callers must cast them for
     * anything beyond View methods.
     */
    @NonNull public final View download;
    @NonNull public final ImageView ownerIcon;
    @NonNull public final ProgressBar progress;
    @NonNull public final View referenceMessage;
    @NonNull public final View stop;

    /**
     * Private. The argument order must match the call in bind. Runs of the same type, such as
     * three AppCompatImageView icons and two leading RelativeLayouts, would still compile if
     * swapped.
     */
    private StatusScreenBinding(
            @NonNull RelativeLayout root, @NonNull RelativeLayout headerLayout,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconFirst,
            @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout loadingLayout,
            @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView messageText,
            @NonNull RelativeLayout emptyLayout, @NonNull View download, @NonNull ImageView ownerIcon, @NonNull ProgressBar progress, @NonNull View referenceMessage, @NonNull View stop) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.statusIcon = statusIcon;
        this.messageText = messageText;
        this.emptyLayout = emptyLayout;
        this.download = download;
        this.ownerIcon = ownerIcon;
        this.progress = progress;
        this.referenceMessage = referenceMessage;
        this.stop = stop;
    }

    @Override
    @NonNull public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only a three-argument inflate exists, so pass null and false to inflate without a container.
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull public static StatusScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes the inflater return the new root rather than the parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.scr_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static StatusScreenBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so a break leaves the failing id for the message.
        int id;
        missingId: {
            id = R.id.statusHeaderLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
        id = R.id.statusTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
        id = R.id.iconFirst;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }
        id = R.id.iconSecond;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }
        id = R.id.iconThird;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }
        id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
        id = R.id.contentLayout;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
        id = R.id.recordButton;
            // The view under recordButton must be an AppCompatImageView. If it is another class,
            // the assignment cast throws ClassCastException instead of taking the missing-id path.
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
        id = R.id.message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
        id = R.id.emptyLayout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.download;
            View download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.ownerIcon;
            ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ownerIcon == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.referenceMessage;
            View referenceMessage = ViewBindings.findChildViewById(rootView, id);
            if (referenceMessage == null) {
                break missingId;
            }

            id = R.id.stop;
            View stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            // The root is cast only here, after all fifteen lookups. A root that is not a
            // RelativeLayout throws ClassCastException.
            return new StatusScreenBinding((RelativeLayout) rootView, headerLayout, titleText,
                    iconFirst, iconSecond, iconThird, progressBar, loadingLayout, statusIcon,
                    messageText, emptyLayout, download, ownerIcon, progress, referenceMessage, stop);
        }
        // getResourceName gives the package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
