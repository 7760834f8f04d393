/*
 * Wraps an inflated layout without resolving any children, so getRoot is the only access it gives.
 * Both inflate overloads end in bind, which rejects only a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout parameters from a parent
        // container.
        return EmptyViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(2131558466, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return EmptyViewBinding.bind(root);
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // The annotation does not stop callers passing null at runtime, so bind checks it and
        // throws NullPointerException with the message "rootView"; any other view is accepted as
        // is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptyViewBinding(rootView);
    }
}
