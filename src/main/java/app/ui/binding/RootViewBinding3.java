package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout that exposes only its root view.
 */
public final class RootViewBinding3 implements ViewBinding {

    /**
     * Root view of the layout.
     * This is the outermost view in the XML layout file.
     */
    @NonNull
    private final View rootView;

    /**
     * Private constructor; instances come from the static factory methods.
     *
     * @param rootView The root view of the layout
     */
    private RootViewBinding3(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root view of the layout
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Creates a binding instance from an existing root view.
     *
     * @param rootView The root view of the layout
     * @return A new RootViewBinding3 instance
     * @throws NullPointerException If rootView is null
     */
    @NonNull
    public static RootViewBinding3 wrap(@NonNull View rootView) {
        // NonNull annotations are not checked at run time. This test fails at once and names the
        // parameter, rather than storing a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootViewBinding3(rootView);
    }

    /**
     * Inflates a new instance of the layout without attaching it to any parent.
     *
     * @param inflater The LayoutInflater to use for inflating the layout
     * @return A new RootViewBinding3 instance with inflated view
     */
    @NonNull
    public static RootViewBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot build layout params from a parent, so the root's
        // own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the layout, optionally attaching it to a parent.
     *
     * @param inflater The LayoutInflater to use for inflating the layout
     * @param parent The parent ViewGroup to attach the inflated view to
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new RootViewBinding3 instance with inflated view
     */
    @NonNull
    public static RootViewBinding3 inflate(@NonNull LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(2131558433, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // No child views are looked up, so wrapping only requires a non-null root.
        return wrap(root);
    }
}
