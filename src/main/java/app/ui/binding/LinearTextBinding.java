/*
 * Gives typed access to the text child of linear_text. The only inflate overload takes an explicit
 * parent and attach flag and hands the root to bind. bind checks that one child before the private
 * constructor runs.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.linear_text: a LinearLayout root holding one TextView.
 */
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload exists here, so callers without a container pass null and false
     * themselves. attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // With a single child to find, a plain if replaces the labeled block used for multiple
        // lookups.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            // Turns the id into its package:type/entry name, such as one ending in id/text, before
            // throwing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new LinearTextBinding((LinearLayout) rootView, text);
    }
}
