/*
 * Wraps the fragment_container layout, whose root is itself the FragmentContainerView, so there
 * are no child lookups. bind checks the root for null and exposes it both through getRoot and as
 * fragmentContainer.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * The same object as rootView; bind assigns the one cast view to both.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and its layout params from the XML
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently. A non-null root of another class instead throws ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
    }
}
