/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its BannerView child as a
 * final field. inflate builds the view tree and hands it to bind. bind finds the banner and either
 * returns a binding or throws a NullPointerException naming the missing ID. bind can also be
 * called directly on a view tree inflated elsewhere.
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

import com.calnonia.view.banner.BannerView;

// Binds a layout holding a BannerView.
public final class BannerBinding3 implements ViewBinding {

    /**
     * Set once by the constructor from bind's lookup, so it is non-null in every binding bind
     * returns.
     */
    public final BannerView bannerView;

    private final ConstraintLayout rootLayout;

    private BannerBinding3(@NonNull ConstraintLayout rootParam, @NonNull BannerView bannerViewParam) {
        this.rootLayout = rootParam;
        this.bannerView = bannerViewParam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BannerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while false keeps the view
        // unattached, so bind always receives the layout's own root.
        View root = inflater.inflate(2131558803, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true needs a non-null parent or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding3 bind(@NonNull View rootView) {
        int id;
        // The labelled block lets the failed lookup break straight to the error path with id still
        // holding the ID that was not found.
        missingId: {
            // WelsaVioFragmentBinding looks up its BannerView under this same ID.
            id = 2131362170;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root class
            // throws ClassCastException here.
            return new BannerBinding3((ConstraintLayout) rootView, bannerView);
        }
        // getResourceName turns the numeric ID into its resource name, which makes the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
