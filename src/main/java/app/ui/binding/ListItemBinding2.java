/*
 * Wraps an already-inflated row whose root is a RelativeLayout and exposes two image views and two
 * text views. Only bind builds a binding. It looks up the four children in a fixed order and
 * returns a binding when all are present. Otherwise it throws a NullPointerException naming the
 * first ID that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binds a row layout with two icons and two text views.
public final class ListItemBinding2 implements ViewBinding {

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView trailingIcon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private final RelativeLayout rootLayout;

    private ListItemBinding2(
        @NonNull RelativeLayout rootParam,
        @NonNull AppCompatImageView leadingIconParam,
        @NonNull AppCompatImageView trailingIconParam, @NonNull AppCompatTextView titleTextParam,
        @NonNull AppCompatTextView subtitleTextParam) {
        this.rootLayout = rootParam;
        this.leadingIcon = leadingIconParam;
        this.trailingIcon = trailingIconParam;
        this.titleText = titleTextParam;
        this.subtitleText = subtitleTextParam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so at a break it names the view that failed. For
        // example, if both the trailing icon and the subtitle are absent, the search stops at the
        // trailing icon and the message names that ID.
        int id;
        missingId: {
            id = 2131361918;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // Runs only when the leading icon was found; each later check likewise needs all
            // earlier ones to have passed.
            id = 2131361949;
            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = 2131362196;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362826;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The arguments are positional and the two image views share a type, as do the two
            // text views, so swapping either pair still compiles but binds the wrong views; the
            // cast needs a RelativeLayout root.
            return new ListItemBinding2((RelativeLayout) rootView, leadingIcon, trailingIcon,
                titleText, subtitleText);
        }
        // getResourceName converts the failed numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
