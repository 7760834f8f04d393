/*
 * Binds a LinearLayout row made of a label text, an icon image and a LoadingButton. inflate builds
 * the row without attaching it and calls bind. bind requires all three child ids, checked in
 * order, and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingButtonRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final LoadingButton submitButton;

    /**
     * The order is label, icon, button, matching bind. The three parameter types differ, so a
     * reorder fails to compile rather than miswiring the fields.
     */
    private LoadingButtonRowBinding(LinearLayout rootView, AppCompatTextView labelText,
            AppCompatImageView iconImage, LoadingButton submitButton) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558589, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingButtonRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If the label is found but the icon is not, id holds 2131362564 when control leaves
            // the block, and that id is reported.
            id = 2131362061;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362564;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131363018;
            // Assigning to LoadingButton casts the found view, so a view of another class at this
            // id throws ClassCastException inside bind.
            LoadingButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Built only when all three lookups succeed. The cast of the root to LinearLayout is
            // the final check.
            return new LoadingButtonRowBinding((LinearLayout) rootView, labelText, iconImage,
                    submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
