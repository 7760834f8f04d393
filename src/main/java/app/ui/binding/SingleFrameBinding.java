/*
 * Wraps the scr_chats layout, whose root is itself the only bound view. bind does no id lookup: it
 * casts the root to FrameLayout and stores that one object twice, as the root and as frame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnonia.R;

public final class SingleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private SingleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SingleFrameBinding inflateAttached(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false, so it returns the new root. Attaching is done by addView, which
        // requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.scr_chats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleFrameBinding bind(@NonNull View rootView) {
        // This check is needed because casting null succeeds in Java. Without it, a null root
        // would be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout. frame and rootView
        // end up as the same object.
        FrameLayout frame = (FrameLayout) rootView;
        return new SingleFrameBinding((FrameLayout) rootView, frame);
    }
}
