/*
 * Wraps the root of R.layout.view_wrapper without looking up any children. inflate inflates it,
 * and the one-argument overload uses no parent and never attaches; bind only rejects null before
 * storing the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;

public final class ViewWrapperBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ViewWrapperBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWrapperBinding bind(@NonNull View rootView) {
        // The explicit check is needed because @NonNull is not enforced at run time; any non-null
        // view is accepted, since nothing is looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewWrapperBinding(rootView);
    }
}
