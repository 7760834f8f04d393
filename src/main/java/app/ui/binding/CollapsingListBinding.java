/*
 * Holds typed references to the views of the collapsing_list layout, so callers reach them without
 * their own lookups. inflate builds the layout and hands its root to bind. bind finds each of the
 * sixteen required child views by id and wraps the toolbar_binding view in a nested
 * ChatHeaderBinding. It creates the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. All references are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollapsingListBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, and exposed only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a nested binding, not a view: it wraps the child with id toolbar_binding, and that
     * header's children are reached through it.
     */
    @NonNull
    public final ChatHeaderBinding toolbarBinding;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Bound to the view with id toolbar_title; no title_text id is involved.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View container;

    @NonNull
    public final View floating;

    @NonNull
    public final LottieAnimationView ncAnimation;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ComposeView shimmer;

    private CollapsingListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull ChatHeaderBinding toolbarBinding,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout emptyLayout,
            @NonNull LottieAnimationView animation, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView,
            @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull AppCompatTextView titleText, @NonNull View container, @NonNull View floating, @NonNull LottieAnimationView ncAnimation, @NonNull RecyclerView recycler, @NonNull ComposeView shimmer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.animation = animation;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.container = container;
        this.floating = floating;
        this.ncAnimation = ncAnimation;
        this.recycler = recycler;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollapsingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params for
        // the root from parent, while attaching is left to the addView below.
        View root = inflater.inflate(R.layout.collapsing_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static CollapsingListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the view that was not
        // found. The return at the end of the block is reached only when all sixteen are present.
        // Assigning findChildViewById's generic result to a typed local inserts a cast, so a view
        // of the wrong class under an id throws ClassCastException instead of reaching the
        // missing-view message.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbar_binding;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // Built only after the null check, so ChatHeaderBinding.bind is never handed null.
            ChatHeaderBinding binding_toolbarBinding = ChatHeaderBinding.bind(toolbarBinding);

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.floating;
            View floating = ViewBindings.findChildViewById(rootView, id);
            if (floating == null) {
                break missingId;
            }

            id = R.id.ncAnimation;
            LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ncAnimation == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ComposeView shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only after all lookups succeed; a root of
            // another class throws ClassCastException here, not the missing-view error.
            return new CollapsingListBinding((CoordinatorLayout) rootView, appBar,
                    binding_toolbarBinding, contentLayout, emptyLayout, animation, scrollView,
                    recyclerView, composeView, toolbar, collapsingToolbar, titleText, container, floating, ncAnimation, recycler, shimmer);
        }
        // getResourceName turns the numeric id into its full resource name. For example, if
        // app_bar is found but toolbar_binding is not, id still holds R.id.toolbar_binding, and
        // the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
