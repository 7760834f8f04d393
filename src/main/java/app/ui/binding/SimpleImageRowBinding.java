/*
 * Wraps an already inflated RelativeLayout row holding a label text, an image and a value text.
 * Only bind is offered, so the caller supplies the view. bind checks three ids in order and
 * throws, naming the first one that is absent, before it casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleImageRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    /**
     * Label and value share a type, so only the order in which bind passes them keeps each text in
     * its intended field.
     */
    private SimpleImageRowBinding(RelativeLayout rootView, AppCompatTextView labelText,
            AppCompatImageView iconImage, AppCompatTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleImageRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If labelText is present but iconImage is missing, id remains 2131363402, and that is
            // the name reported.
            id = 2131363401;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131363402;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363408;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all three lookups, so a root of another class
            // fails with ClassCastException, not the missing-view message.
            return new SimpleImageRowBinding((RelativeLayout) rootView, labelText, iconImage,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
