/*
 * Binds a RelativeLayout tip panel with title, subtitle and footer texts, two Lottie animation
 * views and an inner LinearLayout container. inflate builds the panel without attaching it and
 * passes it to bind. bind resolves six child ids in a fixed order and either constructs the
 * binding with all of them or throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieTipBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout container;

    public final LottieAnimationView firstAnimation;

    public final AppCompatTextView footerText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final LottieAnimationView secondAnimation;

    /**
     * Parameters follow bind's lookup order: title, first animation, second animation, container,
     * subtitle, footer. The two animation parameters share a type, as do the three text
     * parameters, so a swap within either group compiles but binds the wrong view.
     */
    private LottieTipBinding(RelativeLayout rootView, AppCompatTextView titleText,
            LottieAnimationView firstAnimation, LottieAnimationView secondAnimation,
            LinearLayout container, AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.container = container;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that root is the RelativeLayout itself, which is
        // what bind later casts. A null parent is allowed only when not attaching.
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTipBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is set before its lookup. For example, if title and firstAnimation are found
            // but secondAnimation is not, id is 2131363010 when control leaves the block.
            id = 2131362261;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362709;
            // The assignment casts to LottieAnimationView, so a view of a different class at this
            // id throws ClassCastException instead of breaking out.
            LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
            if (firstAnimation == null) {
                break missingId;
            }

            id = 2131363010;
            LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimation == null) {
                break missingId;
            }

            id = 2131363012;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131363363;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363412;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six children have been found.
            return new LottieTipBinding((RelativeLayout) rootView, titleText, firstAnimation,
                    secondAnimation, container, subtitleText, footerText);
        }
        // Throws Resources.NotFoundException instead if the failing id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
