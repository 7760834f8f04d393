/*
 * Wraps an inflated layout without looking up any children, so the root is all it exposes. Both
 * inflate overloads lead to bind, which rejects only a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlaceholderBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlaceholderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout parameters from a container.
        return PlaceholderBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(2131558464, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PlaceholderBinding2.bind(root);
    }

    @NonNull
    public static PlaceholderBinding2 bind(@NonNull View rootView) {
        // Runtime check behind the annotation: a null root throws NullPointerException with the
        // message "rootView", and any non-null view is wrapped as is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlaceholderBinding2(rootView);
    }
}
