/*
 * Gives typed access to the relative_four_text layout: one image and three texts under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds each child by id
 * and stops at the first one that is missing. Two fields get their views from ids named after
 * other roles, so bind is the place to check which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class RelativeFourTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id box9, which other layouts also use. Each binding searches only its own
     * tree.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView captionText;

    /**
     * Holds the view with id itemText.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Holds the view with id iconButton, which here must be an AppCompatTextView. In
     * icon_button_item the same id is bound as an OmegaCenterIconButton, and the two do not clash
     * because each lookup searches only its own tree.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private RelativeFourTextBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeFourTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root that bind casts to RelativeLayout. Attaching, when
        // requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.relative_four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeFourTextBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run box9, captionText, itemText, then iconButton, and the earliest missing one
        // is reported.
        missingId: {
            id = R.id.box9;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.itemText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.iconButton;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed.
            return new RelativeFourTextBinding((RelativeLayout) rootView, imageView, captionText, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
