/*
 * Gives typed access to the slider_dialog layout: a Material Slider and three texts under a
 * CoordinatorLayout root. inflate builds the tree and passes it to bind. bind finds the four
 * children by id, stops at the first one that is missing, and then casts the root, which it also
 * exposes as bottomLayout. The instance keeps all views in final fields, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class SliderDialogBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the same object as rootView, not a separate child, because bind casts the root for
     * both fields.
     */
    @NonNull
    public final CoordinatorLayout bottomLayout;

    /**
     * This is the Material Components Slider, so a view of any other slider class under this id
     * throws ClassCastException in bind.
     */
    @NonNull
    public final Slider slider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    private SliderDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout bottomLayout, @NonNull Slider slider,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.slider = slider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the CoordinatorLayout root itself, which bind needs for its cast.
        // Attaching, when requested, requires a non-null parent.
        View root = inflater.inflate(R.layout.slider_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliderDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run subtitleText, valueText, titleText, then slider, so a layout lacking both
        // valueText and slider reports valueText.
        missingId: {
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            // Reached only when all four children exist. A root that is not a CoordinatorLayout
            // throws ClassCastException here, before any instance is built.
            CoordinatorLayout bottomLayout = (CoordinatorLayout) rootView;

            return new SliderDialogBinding((CoordinatorLayout) rootView, bottomLayout, slider, subtitleText, titleText, valueText);
        }
        // The message carries the full resource name of the id that failed. getResourceName throws
        // Resources.NotFoundException for an id the resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
