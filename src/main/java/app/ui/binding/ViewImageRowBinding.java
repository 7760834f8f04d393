/*
 * Binds a row whose root is kept as a plain View. It holds a divider, an image and a value text
 * found by literal ids, plus a referenced-message icon and text found through R. Only bind is
 * offered, so the caller supplies an inflated view. bind checks all five ids in order and throws,
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

public final class ViewImageRowBinding implements ViewBinding {
    /**
     * Stored without a cast, so getRoot returns View and bind places no class requirement on the
     * root.
     */
    private final View rootView;

    public final View divider;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView valueText;

    public final ImageView referencedMessageTypeIcon;

    public final TextView referencedText;

    private ViewImageRowBinding(View rootView, View divider, AppCompatImageView iconImage,
            AppCompatTextView valueText, ImageView referencedMessageTypeIcon, TextView referencedText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.referencedMessageTypeIcon = referencedMessageTypeIcon;
        this.referencedText = referencedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // For example, if the divider and image are found but the value text is not, id is
            // 2131363067 when control leaves the block.
            id = 2131362586;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363066;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363067;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The last two lookups use the wider ImageView and TextView types, so any subclass of
            // those is accepted at these ids.
            id = R.id.referencedMessageTypeIcon;
            ImageView referencedMessageTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (referencedMessageTypeIcon == null) {
                break missingId;
            }

            id = R.id.referencedText;
            TextView referencedText = ViewBindings.findChildViewById(rootView, id);
            if (referencedText == null) {
                break missingId;
            }

            // rootView is passed as is, so this binding never fails because of the root's class.
            // Only a missing or wrongly typed child can make bind throw.
            return new ViewImageRowBinding(rootView, divider, iconImage, valueText, referencedMessageTypeIcon, referencedText);
        }
        // Throws Resources.NotFoundException instead if the failing id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
