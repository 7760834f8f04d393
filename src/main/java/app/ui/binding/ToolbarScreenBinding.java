/*
 * Binds a RelativeLayout screen with a Toolbar, a title text and a LinearLayout content container.
 * inflate builds the tree without attaching it and calls bind. bind resolves the three ids in
 * order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout container;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * All three parameter types differ, so the constructor order container, title, toolbar cannot
     * be mixed up without a compile error.
     */
    private ToolbarScreenBinding(RelativeLayout rootView, LinearLayout container,
            AppCompatTextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the RelativeLayout itself. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(2131558587, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // If container is found but titleText is not, id holds 2131363268 when control leaves
            // the block.
            id = 2131362165;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131363268;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363418;
            // The assignment casts to the androidx Toolbar class, so a view of any other class at
            // this id throws ClassCastException.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three children have been found.
            return new ToolbarScreenBinding((RelativeLayout) rootView, container, titleText,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
