/*
 * Binds the plain_root2 layout, which exposes no child views. inflate builds the tree, and bind
 * wraps whatever root it receives, so getRoot returns that exact view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.calnonia.R;

public final class PlainRootBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlainRootBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlainRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainRootBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plain_root2, parent, false);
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
    public static PlainRootBinding2 bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView", so the stored root
        // is never null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

    return new PlainRootBinding2(rootView);
    }
}
