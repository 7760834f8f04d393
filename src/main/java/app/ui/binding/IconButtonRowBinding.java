/*
 * Gives typed access to the icon_button_item layout: an image, a text and a custom
 * OmegaCenterIconButton under a RelativeLayout root. inflate builds the tree and passes it to
 * bind. bind finds the three children by id, in an order that differs from the constructor's, and
 * stops at the first one that is missing. The resulting instance holds the views in final fields,
 * and getRoot returns the root for placement.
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

import com.calnonia.view.OmegaCenterIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class IconButtonRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The lookup succeeds only if the view with id iconButton is an OmegaCenterIconButton or a
     * subclass. Any other class throws ClassCastException in bind.
     */
    @NonNull
    public final OmegaCenterIconButton iconButton;

    @NonNull
    public final AppCompatTextView titleText;

    private IconButtonRowBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull OmegaCenterIconButton iconButton,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.iconButton = iconButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result the layout root, which bind needs. Attaching happens
        // separately, and it fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.icon_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonRowBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The image comes from id box9, and the text below comes from itemText, not from a
            // title id.
            id = R.id.box9;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.itemText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconButton;
            OmegaCenterIconButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a wrong root type is.
            // The arguments follow the constructor order, not the lookup order.
            return new IconButtonRowBinding((RelativeLayout) rootView, imageView, iconButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
