/*
 * Gives typed access to the coordinator_text layout: its CoordinatorLayout root and two
 * AppCompatTextView children. inflate builds the view tree and passes the new root to bind, which
 * finds both children by id, casts the root, and stores them in final fields of a new instance.
 * getRoot then returns that root so the caller can place it. A missing child or a root of the
 * wrong type ends in an exception, so bind never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class CoordinatorTextBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the one root for both fields.
     */
    @NonNull
    public final CoordinatorLayout containerLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private CoordinatorTextBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout containerLayout, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Passing false
        // keeps the result the layout's own root rather than the parent, and attaching is done
        // separately below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.coordinator_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorTextBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root that is not a CoordinatorLayout
            // throws ClassCastException here.
            CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

            return new CoordinatorTextBinding((CoordinatorLayout) rootView, containerLayout, subtitleText, titleText);
        }
        // id still holds the lookup that failed, so a tree without titleText gives a message
        // ending in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
