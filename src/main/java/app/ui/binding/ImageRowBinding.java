/*
 * Wraps an already inflated RelativeLayout row holding a label text, an image and a value text.
 * There is no inflate method, so the caller supplies the view and bind only resolves its children.
 * bind checks the three ids in order and throws with the name of the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    /**
     * The two text parameters share a type, so their order must match the order bind passes them
     * in.
     */
    private ImageRowBinding(RelativeLayout rootView, AppCompatTextView labelText,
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
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If labelText is missing, id stays 2131362587 when control leaves the block, and
            // getResourceName turns it into the reported name.
            id = 2131362587;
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

            // The root is cast only after all three children have been found, so a root of another
            // class throws ClassCastException here.
            return new ImageRowBinding((RelativeLayout) rootView, labelText, iconImage, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
