/*
 * Binds the view_root layout, which exposes no child views. inflate builds the tree, and bind
 * wraps the root it is given, of any View class, so getRoot returns that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.calnonia.R;

public final class ViewRootBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewRootBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root with no layout params from a parent and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRootBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView", so getRoot never
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

    return new ViewRootBinding(rootView);
    }
}
