/*
 * Wraps the inflated banner layout, whose root is a ConstraintLayout, and keeps a reference to its
 * one required child, a BannerView. Callers either call inflate, which builds the tree and passes
 * it to bind, or call bind on a view they already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.banner.BannerView;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final BannerView bannerView;

    @NonNull
    private final ConstraintLayout rootView;

    private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the banner root rather than the parent, which is
        // what bind needs; attaching is then done by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.banner_view;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new BannerBinding((ConstraintLayout) rootView, bannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
