/*
 * Wraps a layout whose root is a LinearLayout and exposes its single AppCompatTextView. inflate
 * creates the views unattached, optionally adds them to the parent and then calls bind. bind looks
 * up the text view and throws a NullPointerException naming the ID when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binds a layout with a single text view.
public final class LabelBinding implements ViewBinding {

    public final AppCompatTextView labelText;

    private final LinearLayout rootLayout;

    private LabelBinding(@NonNull LinearLayout rootParam, @NonNull AppCompatTextView labelTextParam) {
        this.rootLayout = rootParam;
        this.labelText = labelTextParam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand below instead of by the inflater, so bind gets the layout
        // root rather than the parent; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(2131558550, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362254;
            // findChildViewById returns a generic type, so a view of another class under this ID
            // fails with ClassCastException at this assignment instead of yielding null.
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new LabelBinding((LinearLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through the break, with id still set to the text view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
