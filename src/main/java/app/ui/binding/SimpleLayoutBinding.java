/*
 * Only the three-argument inflate exists, so callers always pass the parent and whether to attach.
 * inflate creates the tree, optionally adds it to parent, and passes it to bind, which requires
 * the container id and a FrameLayout root.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.simple_layout: a FrameLayout root holding one FrameLayout container that rows
 * fill with views built in code.
 */
public final class SimpleLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private SimpleLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned for bind; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.simple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        // If the view with this id is not a FrameLayout, the generic result fails with
        // ClassCastException on this assignment.
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        // A missing container throws at once, with a message ending in id/container.
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root itself must be a FrameLayout, or this cast throws ClassCastException.
        return new SimpleLayoutBinding((FrameLayout) rootView, container);
    }
}
