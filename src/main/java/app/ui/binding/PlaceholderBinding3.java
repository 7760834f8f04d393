/*
 * Wraps a layout without looking up any children: inflate creates it and optionally attaches it,
 * and bind stores whatever root view it gets. With no lookups, bind cannot fail on layout content,
 * only on a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

// Binds a layout through its root view only.
public final class PlaceholderBinding3 implements ViewBinding {

    private final View rootView;

    private PlaceholderBinding3(@NonNull View rootViewParam) {
        this.rootView = rootViewParam;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558444, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceholderBinding3 bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at run time, so this check throws with the
        // parameter name instead of storing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is made; any View subclass is accepted as the root.
        return new PlaceholderBinding3(rootView);
    }
}
