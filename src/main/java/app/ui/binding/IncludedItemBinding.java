/*
 * Binds an already inflated view tree with a RelativeLayout root; there is no inflate method, so
 * the caller supplies the view. bind finds header_binding, label_text and icon in that order and
 * wraps the header view in a nested PlaybackControlsBinding. If any of the three is absent, it
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PlaybackControlsBinding headerBinding;

    /**
     * Bound to the view with id label_text.
     */
    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView icon;

    private IncludedItemBinding(@NonNull RelativeLayout rootView,
            @NonNull PlaybackControlsBinding headerBinding, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.nameText = nameText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // Created right after the null check, so PlaybackControlsBinding.bind always gets a
            // real view, and this happens before label_text is looked up.
            PlaybackControlsBinding binding_headerBinding = PlaybackControlsBinding.bind(headerBinding);

            id = R.id.label_text;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Cast to RelativeLayout only once all three children are found; a root of another
            // class throws ClassCastException.
            return new IncludedItemBinding((RelativeLayout) rootView, binding_headerBinding,
                    nameText, icon);
        }
        // For example, if header_binding and label_text are present but icon is not, id holds
        // R.id.icon and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
