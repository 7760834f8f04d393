/*
 * Binds a layout whose ConstraintLayout root also serves as contentLayout, plus a required Toolbar
 * and WebView. The one-argument inflate forwards to the three-argument form with no parent, which
 * inflates, attaches when asked and passes the tree to bind for the id checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class ToolbarWebBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private ToolbarWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull Toolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached; the
        // caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is used as contentLayout through a cast rather than a lookup, because
            // findChildViewById searches only descendants; a root that is not a ConstraintLayout
            // throws ClassCastException here, before any id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ToolbarWebBinding((ConstraintLayout) rootView, contentLayout, toolbar,
                    webView);
        }
        // Reached only when toolbar or web_view is absent, with id set to whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
