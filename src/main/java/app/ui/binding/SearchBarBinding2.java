/*
 * Wraps a layout rooted in a RelativeLayout that holds an AppCompatEditText, a TextInputLayout and
 * an androidx Toolbar. inflate creates the tree, optionally attaches it and then calls bind. bind
 * finds the three children in order and returns a binding when all exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

// Binds a layout with a toolbar and a text input.
public final class SearchBarBinding2 implements ViewBinding {

    /**
     * The edit text and its TextInputLayout are separate fields, each found by its own ID; bind
     * does not check that one contains the other.
     */
    public final AppCompatEditText searchInput;

    public final TextInputLayout inputLayout;

    public final Toolbar toolbar;

    private final RelativeLayout rootLayout;

    private SearchBarBinding2(
        @NonNull RelativeLayout rootParam,
        @NonNull AppCompatEditText searchInputParam,
        @NonNull TextInputLayout inputLayoutParam, @NonNull Toolbar toolbarParam) {
        this.rootLayout = rootParam;
        this.searchInput = searchInputParam;
        this.inputLayout = inputLayoutParam;
        this.toolbar = toolbarParam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the addView below decides attachment and bind always gets the
        // layout root.
        View root = inflater.inflate(2131558549, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        // id keeps the last ID tried, which the error path after the block reads.
        int id;
        missingId: {
            // The order only decides which ID is reported when several are missing. With the input
            // layout and the toolbar both absent, the search stops at the input layout and the
            // message names it.
            id = 2131362325;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131362600;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131363418;
            // Toolbar is the androidx.appcompat class, so a view of another Toolbar class under
            // this ID throws ClassCastException on assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; the arguments follow the
            // constructor's order.
            return new SearchBarBinding2((RelativeLayout) rootView, searchInput, inputLayout,
                toolbar);
        }
        // Converts the failed numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
