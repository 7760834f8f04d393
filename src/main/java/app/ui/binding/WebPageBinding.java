/*
 * Binds the scr_webpage layout, a ConstraintLayout root holding an image view and a WebView.
 * inflate hands the new root to bind, which looks up the two ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class WebPageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final AppCompatImageView imageView;
    @NonNull public final WebView webView;

    private WebPageBinding(
            @NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView,
            @NonNull WebView webView) {
        this.root = root;
        this.imageView = imageView;
        this.webView = webView;
    }

    @Override
    @NonNull public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the new root. A true flag attaches by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.scr_webpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
        id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found. Any other
            // root type throws ClassCastException.
            return new WebPageBinding((ConstraintLayout) rootView, imageView, webView);
        }
        // Only reached after a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
