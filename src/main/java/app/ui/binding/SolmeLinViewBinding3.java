/*
 * Gives typed access to the ComposeView tipPreview of the solme_lin_view layout under a
 * FrameLayout root. Only the three-argument inflate exists; it creates the tree, optionally adds
 * it to parent, and hands it to bind, which builds the instance through the private constructor
 * once tipPreview is found.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.solme_lin_view: a FrameLayout root holding the tip card's compose view.
 */
public final class SolmeLinViewBinding3 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView tipPreview;

    private SolmeLinViewBinding3(@NonNull FrameLayout rootView, @NonNull ComposeView tipPreview) {
        this.rootView = rootView;
        this.tipPreview = tipPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolmeLinViewBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; a true attachToParent attaches it
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.solme_lin_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolmeLinViewBinding3 bind(@NonNull View rootView) {
        int id = R.id.tip_preview;
        // The view found under tip_preview must be a ComposeView; another type fails with
        // ClassCastException on this assignment.
        ComposeView tipPreview = ViewBindings.findChildViewById(rootView, id);
        if (tipPreview == null) {
            // Example: a layout lacking tip_preview yields a message ending in id/tip_preview.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Requires a FrameLayout root, or the cast throws ClassCastException.
        return new SolmeLinViewBinding3((FrameLayout) rootView, tipPreview);
    }
}
