/*
 * Gives typed access to the lottie_status layout: a LottieAnimationView and two texts under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds the children by id,
 * texts first and then the animation, and stops at the first one that is missing. The instance
 * holds the views in final fields, and getRoot exposes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id complete; the view must be the Lottie library's LottieAnimationView or a
     * subclass.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * subtitleText comes from id limit and titleText from limit2.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private LottieStatusBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root that bind casts to LinearLayout. Attaching, when
        // requested, requires a non-null parent.
        View root = inflater.inflate(R.layout.lottie_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookup order is limit, limit2, then complete, so a layout missing limit2 and complete
        // reports limit2.
        missingId: {
            id = R.id.limit;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.limit2;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.complete;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, and throws
            // ClassCastException for a non-LinearLayout root.
            return new LottieStatusBinding((LinearLayout) rootView, animationView, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
