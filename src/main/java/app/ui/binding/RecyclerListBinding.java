/*
 * Wraps a layout rooted in a RelativeLayout and exposes thirteen child views: a header, text and
 * image views for empty and retry states, a RecyclerView and two SwipeRefreshLayout fields.
 * inflate creates the tree and passes it to bind. bind looks the children up one by one, using
 * numeric IDs for the first seven and R.id constants for the last six, and builds the binding only
 * when every one is found. A missing child stops the search and produces a NullPointerException
 * naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;
import com.calnonia.R;

// Binds a layout with a header, empty-state views, a recycler view and a
// swipe-refresh layout.
public final class RecyclerListBinding implements ViewBinding {

    public final LinearLayout headerLayout;

    public final AppCompatTextView emptyTitleText;

    public final AppCompatImageView emptyIcon;

    public final AppCompatTextView emptyMessage;

    public final AppCompatTextView retryText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Typed as plain View, so any view class under its ID is accepted without a
     * ClassCastException.
     */
    public final View emptyStatus;

    public final TextView emptyStatusAction;

    public final ImageView imageEmptyState;

    /**
     * Held separately from refreshLayout and looked up under a different ID; bind needs both to be
     * present.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TextView textEmptyMessage;

    public final TextView textViewRetry;

    /**
     * Exposed only through getRoot; it is the view passed to bind, after the cast.
     */
    private final RelativeLayout rootLayout;

    /**
     * The parameters are positional and several share a type: three AppCompatTextView, three
     * TextView and two SwipeRefreshLayout. Swapping two of the same type compiles but binds the
     * wrong views, so the call in bind must keep this order.
     */
    private RecyclerListBinding(
        @NonNull RelativeLayout rootParam,
        @NonNull LinearLayout headerLayoutParam,
        @NonNull AppCompatTextView emptyTitleTextParam,
        @NonNull AppCompatImageView emptyIconParam,
        @NonNull AppCompatTextView emptyMessageParam,
        @NonNull AppCompatTextView retryTextParam, @NonNull RecyclerView recyclerViewParam,
        @NonNull SwipeRefreshLayout refreshLayoutParam, @NonNull View emptyStatus, @NonNull TextView emptyStatusAction, @NonNull ImageView imageEmptyState, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textEmptyMessage, @NonNull TextView textViewRetry) {
        this.rootLayout = rootParam;
        this.headerLayout = headerLayoutParam;
        this.emptyTitleText = emptyTitleTextParam;
        this.emptyIcon = emptyIconParam;
        this.emptyMessage = emptyMessageParam;
        this.retryText = retryTextParam;
        this.recyclerView = recyclerViewParam;
        this.refreshLayout = refreshLayoutParam;
        this.emptyStatus = emptyStatus;
        this.emptyStatusAction = emptyStatusAction;
        this.imageEmptyState = imageEmptyState;
        this.swipeRefresh = swipeRefresh;
        this.textEmptyMessage = textEmptyMessage;
        this.textViewRetry = textViewRetry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives the layout root, whatever
        // attachToParent says.
        View root = inflater.inflate(2131558610, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Declared outside the block so the error path after it can read the last ID tried.
        int id;
        missingId: {
            // Lookups run in this order and each is reached only if all earlier ones succeeded. If
            // the header and the recycler view are both missing, only the header's ID is reported.
            id = 2131362344;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362345;
            AppCompatTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleText == null) {
                break missingId;
            }

            id = 2131362346;
            AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = 2131362347;
            AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = 2131362343;
            AppCompatTextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            id = 2131363060;
            // The generic return is cast on assignment, so a non-RecyclerView under this ID throws
            // ClassCastException instead of breaking.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363284;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // From here the IDs come from R.id constants rather than literals; the lookup, break
            // and error message work the same way.
            id = R.id.emptyStatus;
            View emptyStatus = ViewBindings.findChildViewById(rootView, id);
            if (emptyStatus == null) {
                break missingId;
            }

            id = R.id.emptyStatusAction;
            TextView emptyStatusAction = ViewBindings.findChildViewById(rootView, id);
            if (emptyStatusAction == null) {
                break missingId;
            }

            id = R.id.imageEmptyState;
            ImageView imageEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (imageEmptyState == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            // The second SwipeRefreshLayout lookup; it is independent of refreshLayout above, and
            // either one missing ends the search.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.textEmptyMessage;
            TextView textEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyMessage == null) {
                break missingId;
            }

            id = R.id.textViewRetry;
            // The last check; reaching the constructor means all thirteen children were found.
            TextView textViewRetry = ViewBindings.findChildViewById(rootView, id);
            if (textViewRetry == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, and the arguments must follow the
            // constructor's order.
            return new RecyclerListBinding((RelativeLayout) rootView, headerLayout, emptyTitleText,
                emptyIcon, emptyMessage, retryText, recyclerView, refreshLayout, emptyStatus, emptyStatusAction, imageEmptyState, swipeRefresh, textEmptyMessage, textViewRetry);
        }
        // Reached only through a break; getResourceName reports the resource name of the ID that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
