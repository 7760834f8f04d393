/*
 * Shows the walkthrough step where the user follows ranked ralrivios: a pull-to-refresh list,
 * three marks tracking follow progress, and a completion view with an animation and a continue
 * button. The fragment is a passive view. TipstersPresenter, resolved lazily from the Koin root
 * scope, drives it through the TipstersView callbacks, and the fragment forwards user actions back
 * to it. setupViews must run before onResume, showTipsters or clearTipsters, because it reads the
 * tab type and creates the adapter those methods depend on. Only the adapter's follow and unfollow
 * callbacks reach the presenter; its other click and fetch callbacks are no-ops.
 */
package com.calnonia.presentation.walkthrough;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;
import com.calnonia.model.ralrivio.RankedRalrivio;
import com.calnonia.navigation.Navigator;
import com.calnonia.presentation.base.KoinBindingFragment;
import com.calnonia.presentation.tipsters.container.TabType;
import com.calnonia.presentation.tipsters.list.adapter.ItemViewType;
import com.calnonia.presentation.tipsters.list.adapter.TipstersAdapter;
import com.calnonia.view.decoration.LastItemDecoration;
import com.calnonia.view.decoration.ItemSpacingDecoration;
import com.calnonia.view.decoration.condition.ItemDecorationCondition;

import core.common.ui.extensions.SwipeRefreshHelper;
import core.common.ui.extensions.ViewExtensions;
import core.common.databinding.FragmentWalkthroughTipstersListBinding;
import core.common.databinding.ShimmerBinding;
import formatting.TextFormatter;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Walkthrough step that lists ranked tipsters and lets the user follow them.
 */
public final class WalkthroughTipstersListFragment extends KoinBindingFragment<FragmentWalkthroughTipstersListBinding> implements TipstersPresenter.TipstersView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Builds fragments that carry their tab type in the arguments bundle, which the fragment
     * framework keeps when it recreates the fragment.
     */
    public static final class Companion {

        private Companion() {

        }

        public final WalkthroughTipstersListFragment newInstance(TabType tabType) {
            Intrinsics.checkNotNullParameter(tabType, "type");
            final WalkthroughTipstersListFragment walkthroughTipstersListFragment = new WalkthroughTipstersListFragment();
            Bundle bundle = new Bundle();
            // Only the enum ordinal is stored, and setupViews maps it back with TabType.values().
            // Reordering the TabType constants therefore changes which tab a saved fragment
            // restores to.
            bundle.putInt("arg.tab.type", tabType.ordinal());
            final Unit unit = Unit.INSTANCE;
            walkthroughTipstersListFragment.setArguments(bundle);
            return walkthroughTipstersListFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Created in setupViews. Until then, getAdapter, showTipsters and clearTipsters throw
     * UninitializedPropertyAccessException.
     */
    private TipstersAdapter adapter;
    /**
     * Each dependency is resolved once, on first access, under a lock. Passing this fragment as
     * ComponentCallbacks is what lets the Koin Android extension locate the Koin instance.
     */
    private final Lazy presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PresenterProvider(this, null, null));
    private final Lazy navigatorLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavigatorProvider(this, null, null));
    /**
     * Null until setupViews reads it from the arguments. setupViews and onResume throw if it is
     * still unset when they run.
     */
    private TabType tabType;

    /**
     * The decoration conditions use this static accessor to read the adapter at layout time
     * instead of capturing it. It throws the same uninitialized-property error as the direct field
     * checks.
     */
    public static final TipstersAdapter getAdapter(WalkthroughTipstersListFragment fragment) {
        TipstersAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    /**
     * Gives the local and anonymous callback classes access to the lazily resolved presenter. If
     * nothing has touched the presenter yet, the first such call triggers its resolution.
     */
    public static final TipstersPresenter presenterOf(WalkthroughTipstersListFragment fragment) {
        return fragment.getPresenter();
    }

    private final TipstersPresenter getPresenter() {
        return (TipstersPresenter) this.presenterLazy.getValue();
    }

    private final Navigator getNavigator() {
        return (Navigator) this.navigatorLazy.getValue();
    }

    public void releaseBinding() {
    }

    @Override
    public void attachPresenter() {
        // Registers this fragment as the presenter's view. clearTipsters undoes this by calling
        // detachView, and this method is where the view is attached again.
        getPresenter().attachView(this);
    }

    /**
     * The continue button is bound by setupContinueButton when the presenter asks for it, so there is
     * nothing to bind up front.
     */
    @Override
    public void bindClickListeners() {
    }

    @Override
    public FragmentWalkthroughTipstersListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        FragmentWalkthroughTipstersListBinding binding = FragmentWalkthroughTipstersListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentWalkthroughTipst\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(false);
        Bundle arguments = getArguments();
        // Missing arguments fall back to ordinal 0, the first TabType constant. A stored ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException here.
        this.tabType = TabType.values()[arguments != null ? arguments.getInt("arg.tab.type") : 0];
        Context context2 = getContext();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context2);
        // A LinearLayoutManager with default settings lays the rows out in a single vertical
        // column.
        getBinding().recycler.setLayoutManager(linearLayoutManager);

        // The adapter starts with no rows. Rows arrive only through showTipsters, after the
        // presenter loads them from onResume or onRefresh.
        ArrayList<RankedRalrivio> rankedTipsters = new ArrayList<>();

        TabType type = this.tabType;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
        // The adapter's first click callback is the shared no-op, so anything the adapter wires to
        // it has no effect on this screen.
        NoOpRalrivioClick followOrUnfollowOnRalrivioClicked = NoOpRalrivioClick.INSTANCE;

        // Forwards the clicked ralrivio to the presenter's followRalrivio. A null argument is
        // rejected before the presenter is reached.
        final class OpenRalrivioClick extends Lambda<Unit> implements Function1<RankedRalrivio, Unit> {
            public final Unit a(RankedRalrivio it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Default mask 2 (binary 10) leaves the second followRalrivio parameter at its
                // default value.
                presenterOf(WalkthroughTipstersListFragment.this).followRalrivio(it);
                return Unit.INSTANCE;
            }

            @Override
            public Unit invoke(RankedRalrivio rankedRalrivio) {
                return a(rankedRalrivio);
            }

            OpenRalrivioClick() {
                super(1);
            }
        }

        OpenRalrivioClick followOnRalrivioClicked = new OpenRalrivioClick();
        // Forwards the clicked ralrivio to the presenter's unfollowRalrivio. The separate
        // confirmUnfollow call is made only from onActivityResult.
        final class UnfollowOnRalrivioClick extends Lambda<Unit> implements Function1<RankedRalrivio, Unit> {
            public final Unit a(RankedRalrivio it) {
                Intrinsics.checkNotNullParameter(it, "it");
                presenterOf(WalkthroughTipstersListFragment.this).unfollowRalrivio(it);
                return Unit.INSTANCE;
            }

            @Override
            public Unit invoke(RankedRalrivio rankedRalrivio) {
                return a(rankedRalrivio);
            }

            UnfollowOnRalrivioClick() {
                super(1);
            }
        }

        UnfollowOnRalrivioClick unfollowOnRalrivioClicked = new UnfollowOnRalrivioClick();
        // Because the fetch action is a no-op, the adapter cannot start a load by itself. Loading
        // happens only through the presenter, from onResume and onRefresh.
        NoOpAction fetchTipsters = NoOpAction.INSTANCE;
        TipstersAdapter adapter = new TipstersAdapter(rankedTipsters, type, followOrUnfollowOnRalrivioClicked, followOnRalrivioClicked, unfollowOnRalrivioClicked, fetchTipsters, true, false);
        // The adapter is stored in the field before the decorations are added, because their
        // conditions read it through getAdapter on every layout pass.
        this.adapter = adapter;

        RecyclerView recyclerView = getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        TipstersAdapter adapter2 = this.adapter;
        // The adapter was assigned non-null just above, so this branch is always taken.
        if (adapter2 != null) {
            recyclerView.setAdapter(adapter2);
            RecyclerView recyclerView4 = getBinding().recycler;
            // getDimension returns pixels as a float and the int cast truncates it; for example,
            // 52.5 px becomes 52.
            int dimension = (int) getResources().getDimension(R.dimen.spacing_20);
            final ItemDecorationCondition[] itemDecorationConditionArr = new ItemDecorationCondition[1];
            // Spacing is applied only to NORMAL rows; rows of any other view type get none. A
            // negative position is rejected before the adapter is queried.
            itemDecorationConditionArr[0] = new ItemDecorationCondition() {
                @Override
                public boolean applies(int position) {
                    return position >= 0 && getAdapter(WalkthroughTipstersListFragment.this).getItemViewType(position) == ItemViewType.NORMAL.ordinal();
                }
            };
            recyclerView4.addItemDecoration(new ItemSpacingDecoration(dimension, itemDecorationConditionArr));
            RecyclerView recyclerView5 = getBinding().recycler;
            int dimension2 = (int) getResources().getDimension(R.dimen.spacing_158);
            // Only the last item gets the bottom spacing
            ItemDecorationCondition submitListAdapter = new ItemDecorationCondition() {
                @Override
                public boolean applies(int position) {
                    // With five items only position 4 matches. With an empty list the target is
                    // -1, so no real position matches.
                    return getAdapter(WalkthroughTipstersListFragment.this).getItems().size() - 1 == position;
                }
            };

            final ItemDecorationCondition[] itemDecorationConditionArr2 = new ItemDecorationCondition[]{submitListAdapter};
            recyclerView5.addItemDecoration(new LastItemDecoration(dimension2, itemDecorationConditionArr2));
            SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefresh;
            Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
            // This fragment is registered as the refresh listener, so a swipe ends up in
            // onRefresh.
            SwipeRefreshHelper.setup(swipeRefreshLayout, this);

            TextView title = getBinding().title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.title");
            final TextFormatter textFormatter = TextFormatter.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The title and the completed subtitle are formatted with the same second resource,
            // walkthrough_ranking_follow_tipsters_count.
            title.setText(textFormatter.format(context, R.string.walkthrough_ranking_follow_tipsters, R.string.walkthrough_ranking_follow_tipsters_count));
            TextView infoWalkthrough = getBinding().infoWalkthrough;
            Intrinsics.checkNotNullExpressionValue(infoWalkthrough, "binding.infoWalkthrough");
            context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            infoWalkthrough.setText(textFormatter.format(context, R.string.walkthrough_ranking_follow_tipsters_info, R.string.walkthrough_ranking_follow_tipsters_info_followed));
            TextView textView2 = getBinding().completedSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.completedSubtitle");
            context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            textView2.setText(textFormatter.format(context, R.string.walkthrough_ranking_follow_tipsters_completed_info, R.string.walkthrough_ranking_follow_tipsters_count));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled results and any other result codes are ignored.
        if (resultCode == -1) {
            // Result of the unfollow confirmation
            if (requestCode == 1009) {
                String ralrivioId = data != null ? data.getStringExtra("arg.unfollow.ralrivio.confirmation.ralrivio_id") : null;
                // Unfollow is confirmed only when the boolean extra is true and the id is
                // non-empty. Null data, a missing extra or an empty id all leave the ralrivio
                // followed.
                if (Intrinsics.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("arg.unfollow.ralrivio.confirmation", false)) : null, true) && ralrivioId != null && ralrivioId.length() > 0) {
                    getPresenter().confirmUnfollow(ralrivioId);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Tipsters are reloaded each time the fragment resumes, not only when it is first shown.
        // This relies on setupViews having set the tab type beforehand.
        super.onResume();
        TipstersPresenter presenter = getPresenter();
        TabType type = this.tabType;
        if (type != null) {
            presenter.loadTipsters(type);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh calls the presenter's refresh instead of loadTipsters, so the tab type
        // is not passed again.
        getPresenter().refresh();
    }

    @Override
    public void showShimmer() {
        // The list is hidden while the placeholder shimmer runs. hideShimmer and showTipsters are
        // the methods here that show the list again.
        RecyclerView recyclerView = getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        ViewExtensions.hide(recyclerView);
        ShimmerBinding shimmerBinding = getBinding().shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerBinding, "binding.shimmer");
        shimmerBinding.getRoot().showShimmer(true);
    }

    @Override
    public void showRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideShimmer() {
        // Stops the shimmer, clears its effect and hides the placeholder, and only then shows the
        // list again.
        ShimmerBinding shimmerBinding = getBinding().shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerBinding, "binding.shimmer");
        shimmerBinding.getRoot().stopShimmer();
        ShimmerBinding shimmerBinding2 = getBinding().shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerBinding2, "binding.shimmer");
        shimmerBinding2.getRoot().hideShimmer();
        ShimmerBinding shimmerBinding3 = getBinding().shimmer;
        Intrinsics.checkNotNullExpressionValue(shimmerBinding3, "binding.shimmer");
        ViewExtensions.hide(shimmerBinding3.getRoot());
        RecyclerView recyclerView = getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        ViewExtensions.show(recyclerView);
    }

    @Override
    public void hideRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable th) {
        // How the error is presented is left to handleError, which this fragment inherits.
        Intrinsics.checkNotNullParameter(th, "error");
        handleError(th);
    }

    @Override
    public void clearTipsters() {
        // The view is detached from the presenter before the rows are cleared. attachPresenter is
        // where the view is attached again.
        getPresenter().detachView();
        TipstersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void showTipsters(List<RankedRalrivio> list) {
        Intrinsics.checkNotNullParameter(list, "rankedTipsters");
        // Hides any empty state, then shows the refresh layout and the list, before replacing the
        // rows. The current tab type is passed along with the new list.
        LinearLayout linearLayout = getBinding().emptyStatus;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.emptyStatus");
        ViewExtensions.hide(linearLayout);
        SwipeRefreshLayout swipeRefreshLayout = getBinding().swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.swipeRefresh");
        ViewExtensions.show(swipeRefreshLayout);
        RecyclerView recyclerView = getBinding().recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycler");
        ViewExtensions.show(recyclerView);
        TipstersAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(list, this.tabType);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public void openRalrivioProfile(RankedRalrivio ralrivio) {
        Intrinsics.checkNotNullParameter(ralrivio, "ralrivio");
        // If the fragment is no longer attached to a host, the request is dropped and the
        // navigator is not called.
        if (isAdded()) {
            getNavigator().openRalrivioProfile(this, ralrivio);
        }
    }

    /**
     * The three marks show follow progress. This state means one ralrivio followed out of three.
     */
    @Override
    public void showFirstFollowed() {
        getBinding().followingMark1.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
        getBinding().followingMark2.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
        getBinding().followingMark3.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
    }

    @Override
    public void showAllFollowed() {
        // Three of three followed: every mark shows the followed icon.
        getBinding().followingMark1.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
        getBinding().followingMark2.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
        getBinding().followingMark3.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
    }

    @Override
    public void showAllToFollow() {
        // None followed: all three marks show the to-follow icon.
        getBinding().followingMark1.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
        getBinding().followingMark2.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
        getBinding().followingMark3.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
    }

    @Override
    public void showFollowStatus() {
        // Two of three followed: the first two marks show the followed icon and the third still
        // shows to follow.
        getBinding().followingMark1.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
        getBinding().followingMark2.setImageResource(R.drawable.ic_walkthrough_ranking_followed);
        getBinding().followingMark3.setImageResource(R.drawable.ic_walkthrough_ranking_to_follow);
    }

    @Override
    public void showFollowsContainer() {
        // Only reveals the container. The marks inside keep whatever icons the progress methods
        // last set.
        RelativeLayout relativeLayout = getBinding().followsContainer;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.followsContainer");
        ViewExtensions.show(relativeLayout);
    }

    @Override
    public void showCompletion() {
        // Switches from the progress view to the completion view. The container stays visible, but
        // its marks, title and intro text are hidden, and the completed texts and animation are
        // shown.
        RelativeLayout relativeLayout = getBinding().followsContainer;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.followsContainer");
        ViewExtensions.show(relativeLayout);
        AppCompatImageView appCompatImageView = getBinding().followingMark1;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.followingMark1");
        ViewExtensions.hide(appCompatImageView);
        AppCompatImageView appCompatImageView2 = getBinding().followingMark2;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.followingMark2");
        ViewExtensions.hide(appCompatImageView2);
        AppCompatImageView appCompatImageView3 = getBinding().followingMark3;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "binding.followingMark3");
        ViewExtensions.hide(appCompatImageView3);
        AppCompatTextView appCompatTextView = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.title");
        ViewExtensions.hide(appCompatTextView);
        AppCompatTextView appCompatTextView2 = getBinding().infoWalkthrough;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.infoWalkthrough");
        ViewExtensions.hide(appCompatTextView2);
        AppCompatTextView appCompatTextView3 = getBinding().completedTitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "binding.completedTitle");
        ViewExtensions.show(appCompatTextView3);
        AppCompatTextView appCompatTextView4 = getBinding().completedSubtitle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "binding.completedSubtitle");
        ViewExtensions.show(appCompatTextView4);
        LottieAnimationView lottieAnimationView = getBinding().animationView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.animationView");
        ViewExtensions.show(lottieAnimationView);
        getBinding().animationView.playAnimation();
        // The listener is added after playback has started. Each call to showCompletion adds
        // another listener to the same view.
        getBinding().animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.d("ANIM", "onAnimationCancel");
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
                Logger.d("ANIM", "onAnimationEnd");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d("ANIM", "onAnimationEnd");
                presenterOf(WalkthroughTipstersListFragment.this).onCompletionAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.d("ANIM", "onAnimationRepeat");
            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
                Logger.d("ANIM", "onAnimationStart");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d("ANIM", "onAnimationStart");
            }
        });
    }

    @Override
    public void setupContinueButton() {
        // Each tap only forwards to onContinueClicked; what continuing means is decided by the
        // presenter.
        ViewExtensions.onClick(getBinding().continueButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenterOf(WalkthroughTipstersListFragment.this).onContinueClicked();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached. Unlike
     * openRalrivioProfile, this method does not check isAdded first.
     */
    @Override
    public void openHome() {
        // Optional navigation arguments keep their default values
        getNavigator().openHome(requireContext());
    }
}
