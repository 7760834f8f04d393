/*
 * Binds a CoordinatorLayout screen made of an app bar with a collapsing toolbar and title, a
 * content container, Compose hosts, Lottie animations, a RecyclerView, and an included sub-layout.
 * inflate builds the tree without attaching it and calls bind. bind resolves each child id in
 * order and throws at the first one missing. The included sub-layout is handled differently: it is
 * found as a plain View and then passed to ControlsBinding.bind. The returned object therefore
 * nests that binding, and any exception from the nested bind propagates out of this bind as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class CoordinatorScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final LottieAnimationView animationView;

    public final RelativeLayout contentContainer;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ComposeView composeView;

    /**
     * A nested binding over the included sub-layout, built in bind from the view found at its id,
     * instead of a raw view.
     */
    public final ControlsBinding includedLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final View floating;

    public final ComposeView fullScreenBono;

    public final LottieAnimationView ncAnimation;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRetry;

    /**
     * Parameters follow bind's lookup order. The two ComposeView and the two LottieAnimationView
     * parameters share types, so swapping either pair compiles but binds the wrong view.
     */
    private CoordinatorScreenBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            RelativeLayout contentContainer, ComposeView composeView,
            ControlsBinding includedLayout, LottieAnimationView animationView,
            RecyclerView recyclerView, Toolbar toolbar,
            CollapsingToolbarLayout collapsingToolbar, AppCompatTextView titleText, View floating, ComposeView fullScreenBono, LottieAnimationView ncAnimation, @NonNull androidx.appcompat.widget.AppCompatTextView txtRetry) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.composeView = composeView;
        this.includedLayout = includedLayout;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.floating = floating;
        this.fullScreenBono = fullScreenBono;
        this.ncAnimation = ncAnimation;
        this.txtRetry = txtRetry;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the CoordinatorLayout itself, which bind
        // later casts. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The last id assigned before the break is the one reported. For example, if appBar and
        // contentContainer are found but composeView is not, the exception names 2131362498.
        missingId: {
            id = 2131361914;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131362453;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = 2131362498;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = 2131362709;
            // Looked up as a plain View because only its presence is checked here. Its own
            // children are resolved by ControlsBinding.bind on the next step.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups. So if the nested bind fails, its exception is
            // raised even when a later id is also missing, and a missing later id is only reported
            // once this call succeeds.
            ControlsBinding binding_includedLayout = ControlsBinding.bind(includedLayout);

            id = 2131362838;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131363060;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363418;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363425;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131363450;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The last four ids come from the R class rather than literals, with the same
            // break-on-null handling.
            id = R.id.floating;
            View floating = ViewBindings.findChildViewById(rootView, id);
            if (floating == null) {
                break missingId;
            }

            id = R.id.fullScreenBono;
            ComposeView fullScreenBono = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenBono == null) {
                break missingId;
            }

            id = R.id.ncAnimation;
            LottieAnimationView ncAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ncAnimation == null) {
                break missingId;
            }

            id = R.id.txtRetry;
            androidx.appcompat.widget.AppCompatTextView txtRetry = ViewBindings.findChildViewById(rootView, id);
            if (txtRetry == null) {
              break missingId;
            }

            // The cast to CoordinatorLayout happens only after every lookup has succeeded. A root
            // of another class therefore fails with ClassCastException, not the missing-view
            // message.
            return new CoordinatorScreenBinding((CoordinatorLayout) rootView, appBar,
                    contentContainer, composeView, binding_includedLayout, animationView,
                    recyclerView, toolbar, collapsingToolbar, titleText, floating, fullScreenBono, ncAnimation, txtRetry);
        }
        // Throws Resources.NotFoundException instead if the failing id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
