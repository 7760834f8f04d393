/*
 * Binds a RelativeLayout row that holds a label text, a divider view and a value text. inflate
 * builds the row without attaching it and passes it to bind. bind requires all three ids and
 * throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final View divider;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    /**
     * Constructor order is label, divider, value, which differs from the field order. Both text
     * parameters share a type, so swapping them still compiles but puts each view in the wrong
     * field.
     */
    private DividerRowBinding(RelativeLayout rootView, AppCompatTextView labelText, View divider,
            AppCompatTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.divider = divider;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558853, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run label, then divider, then value. For example, with the label found and
            // the divider absent, id is 2131362295 when control leaves the block.
            id = 2131362241;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362295;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363481;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a root of another class passes every child
            // lookup and then fails with ClassCastException.
            return new DividerRowBinding((RelativeLayout) rootView, labelText, divider, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
