/*
 * Inflates or binds a view tree with a CoordinatorLayout root and two required RecyclerViews found
 * under different IDs. inflate passes the new root to bind, which throws a NullPointerException
 * naming the first missing ID and stores the root twice, as the private value behind getRoot and
 * as the public containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.calnonia.R;

public final class ListScreenBinding3 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CoordinatorLayout container;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CoordinatorLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ListScreenBinding3(
            @NonNull CoordinatorLayout container,
            @NonNull RecyclerView itemList,
            @NonNull CoordinatorLayout containerLayout, @NonNull RecyclerView recyclerView) {
        this.container = container;
        this.itemList = itemList;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return container;
    }

    @NonNull
    public static ListScreenBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot) {
        // The container supplies layout params but attachment stays off, so the returned view is
        // the layout root; attachToRoot true then needs a non-null container for addView.
        View root = inflater.inflate(2131558538, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding3 bind(@NonNull View view) {
        View rootView = view;

        // Looked up first, so a layout lacking both lists reports this ID.
        RecyclerView itemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363060);
        if (itemList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(2131363060));
        }

        // Cast, not looked up: a root that is not a CoordinatorLayout throws ClassCastException
        // here, after the first list was found.
        CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }

        // containerLayout fills both the container and containerLayout parameters, so getRoot and
        // the public field return one object.
        return new ListScreenBinding3(
                containerLayout,
                itemList,
                containerLayout, recyclerView);
    }
}
