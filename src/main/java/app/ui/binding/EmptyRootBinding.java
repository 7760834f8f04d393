/*
 * Binds the empty_root layout, which exposes no child views. inflate builds the tree, and bind
 * only wraps the root it is given, of any View class, so getRoot returns exactly that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.calnonia.R;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyRootBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_root, parent, false);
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
    public static EmptyRootBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView", instead of storing
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

    return new EmptyRootBinding(rootView);
    }
}
