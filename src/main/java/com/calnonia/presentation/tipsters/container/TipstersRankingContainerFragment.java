/*
 * Builds a tipster ranking screen: a ViewPager holding one TipstersListFragment per TabType, a
 * TabLayout synced to it, a toolbar and an options menu. The presenter is resolved lazily through
 * Koin as a ViewModel, and the navigator lazily from the root Koin scope. Search clicks go from
 * the menu to the presenter, which calls back into openSearch; settings clicks and the toolbar
 * navigation icon go straight to the navigator. The starting page comes from the host activity's
 * intent extra "arg.ranking.tab". Each onResume rebuilds the toolbar for the current logged user
 * and records a screen view.
 */
package com.calnonia.presentation.tipsters.container;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.calnonia.R;
import com.calnonia.model.user.LoggedUser;
import com.calnonia.model.user.User;
import com.calnonia.navigation.Navigator;
import com.calnonia.presentation.base.KoinPresenterFragment;
import com.calnonia.presentation.base.NewBasePresenter;
import com.calnonia.presentation.search.SearchType;
import com.calnonia.presentation.tipsters.list.TipstersListFragment;

import lib.common.databinding.FragmentTipstersRankingBinding;
import app.extensions.UserHelpersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Implements RankingView, so the presenter can reach openSearch through the view it is given in
 * attachPresenter.
 */
public final class TipstersRankingContainerFragment extends KoinPresenterFragment<FragmentTipstersRankingBinding> implements TipstersRankingContainerPresenter.RankingView {
    /**
     * Holds a TipstersRankingContainerPresenter, created on first getPresenter call.
     */
    private final Lazy presenter;
    /**
     * Holds a Navigator, created on first getNavigator call.
     */
    private final Lazy navigator;

    public TipstersRankingContainerFragment() {
        Lazy presenterLazy;
        Lazy navigatorLazy;
        // NONE skips locking, so the presenter is built on first read without synchronization;
        // qualifier and parameters are null, and ActivityScopeProvider supplies the ViewModelOwner
        // whose store holds the presenter.
        presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterProvider(this, null, new ActivityScopeProvider(this), null));
        this.presenter = presenterLazy;
        // SYNCHRONIZED locks the first read, so only one thread computes the navigator.
        navigatorLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavigatorProvider(this, null, null));
        this.navigator = navigatorLazy;
    }

    @Override
    public void onPresenterAttached() {
    }

    @Override
    public void onPresenterDetached() {
    }

    private final TipstersRankingContainerPresenter getPresenter() {
        return (TipstersRankingContainerPresenter) presenter.getValue();
    }

    private final Navigator getNavigator() {
        return (Navigator) navigator.getValue();
    }

    /**
     * Produces one localized title per TabType, in the order TabType.Companion.all() yields them;
     * createTabFragments walks the same sequence, so title i labels page i.
     * collectionSizeOrDefault gives the list the collection's size as capacity, or 10 if it is not
     * a Collection.
     */
    private final List<String> getTabTitles() {
        Iterable<TabType> all = TabType.Companion.all();
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (TabType tabType : all) {
            arrayList.add(getString(tabType.getTitleResId()));
        }
        return arrayList;
    }

    /**
     * Creates a new TipstersListFragment for each TabType on every call, in the same order as
     * getTabTitles.
     */
    private final List<Fragment> createTabFragments() {
        Iterable<TabType> all = TabType.Companion.all();
        ArrayList<Fragment> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (TabType tabType : all) {
            arrayList.add(TipstersListFragment.Companion.newInstance(tabType));
        }
        return arrayList;
    }

    @Override
    public void attachPresenter() {
        // Passes this fragment as the RankingView together with its Lifecycle to attachView.
        NewBasePresenter<TipstersRankingContainerPresenter.RankingView> presenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        presenter.attachView(this, lifecycle);
    }

    /**
     * Sets up pages and tabs, arms a pending action on the second page, enables the options menu,
     * then picks the starting page from the intent.
     */
    @Override
    public void setupViewPager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The adapter gets fragments and titles built from the same TabType sequence, so their
        // indices line up.
        TipstersPagerAdapter tipstersPagerAdapter = new TipstersPagerAdapter(childFragmentManager, createTabFragments(), getTabTitles());
        ViewPager viewPager = ((FragmentTipstersRankingBinding) getBinding()).viewpager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpager");
        viewPager.setAdapter(tipstersPagerAdapter);
        ((FragmentTipstersRankingBinding) getBinding()).tabLayout.setupWithViewPager(((FragmentTipstersRankingBinding) getBinding()).viewpager);
        // Page index 1 is the second page; the cast is skipped, leaving the action unset, when
        // that page is not a TipstersListFragment.
        Fragment item = tipstersPagerAdapter.getItem(1);
        TipstersListFragment tipstersListFragment = (TipstersListFragment) (!(item instanceof TipstersListFragment) ? null : item);
        if (tipstersListFragment != null) {
            // The list fragment holds a ScrollToFirstTab, which selects tab 0 on this fragment's
            // TabLayout when invoked.
            tipstersListFragment.setPendingAction(new ScrollToFirstTab());
        }
        // Needed so onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true);
        Intent intent = null;
        Activity activity = getActivity();
        // Stays 0 when there is no activity, no intent, no extras or no "arg.ranking.tab" key, so
        // the default is the first TabType.
        int intExtra = 0;
        if (activity != null) {
            intent = activity.getIntent();
        }
        Bundle extras = (intent == null ? null : intent.getExtras());
        if (extras != null) {
            intExtra = extras.getInt("arg.ranking.tab", 0);
        }
        // The extra is read as a TabType ordinal; for example 1 selects values()[1], and a value
        // outside 0 to values().length - 1 makes this array access throw.
        TabType tabType = TabType.values()[intExtra];
        // Only TOP and STREAK move the pager; every other type leaves it on the page the adapter
        // starts on.
        if (tabType == TabType.TOP || tabType == TabType.STREAK) {
            ViewPager viewPager2 = ((FragmentTipstersRankingBinding) getBinding()).viewpager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewpager");
            // The same number is used as the page index, so extra 1 shows the second page.
            viewPager2.setCurrentItem(intExtra);
        }
    }

    @Override
    public FragmentTipstersRankingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentTipstersRankingBinding binding = FragmentTipstersRankingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentTipstersRankingB…flater, container, false)");
        return binding;
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void openSearch() {
        Navigator navigator = getNavigator();
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Opens search with SearchType.RALRIVIO from the host activity.
        navigator.openSearch(requireActivity, SearchType.RALRIVIO);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A logged user for which isRalrivioOf is true gets chats_menu_ralrivio; every other case,
        // including no logged user as far as isRalrivioOf allows, gets chats_menu.
        inflater.inflate(UserHelpersKt.isRalrivioOf(LoggedUser.INSTANCE.getLoggedUser()) ? R.menu.chats_menu_ralrivio : R.menu.chats_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // search_tipsters is routed through the presenter and settings goes straight to the
        // navigator; any other id does nothing here, and the superclass result is returned in
        // every case.
        int itemId = item.getItemId();
        if (itemId == R.id.search_tipsters) {
            getPresenter().onSearchClicked();
        } else if (itemId == R.id.settings) {
            Navigator navigator = getNavigator();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            navigator.openSettings(requireContext);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the toolbar reflects the logged user at the time the screen
        // becomes visible again.
        super.onResume();
        String avatarUrl;
        LoggedUser loggedUser = LoggedUser.INSTANCE;
        // A user for which isRalrivioOf is true gets a null avatar; everyone else gets a non-null
        // string, the avatar URL or "" when there is no user or no URL, and setupToolbar receives
        // that distinction.
        if (UserHelpersKt.isRalrivioOf(loggedUser.getLoggedUser())) {
            avatarUrl = null;
        } else {
            User user = loggedUser.getLoggedUser();
            avatarUrl = user == null ? null : user.getAvatarUrl();
            if (avatarUrl == null) {
                avatarUrl = "";
            }
        }
        Toolbar toolbar = ((FragmentTipstersRankingBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // The avatar, when there is one, is the navigation icon and opens the settings
        setupToolbar(toolbar, getString(R.string.fragment_tipsters_title), avatarUrl, new OpenSettings());
        // Records the screen view on each resume, not once per fragment instance.
        getPresenter().trackScreenViewed();
    }

    /**
     * Resolves the presenter as a ViewModel of type TipstersRankingContainerPresenter. The
     * ViewModelStore comes from the owner that scope returns, so a later resolve against the same
     * store gets back the existing instance; creation extras come from the fragment's defaults and
     * dependencies from the fragment's Koin scope.
     */
    public static final class PresenterProvider extends Lambda<ViewModel> implements Function0<ViewModel> {
        final Fragment fragment;
        final Function0 parameters;
        final org.koin.core.qualifier.Qualifier qualifier;
        final Function0 scope;

        PresenterProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 scope, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.scope = scope;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            Fragment fragment = this.fragment;
            org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            Function0 scope = this.scope;
            Function0 parameters = this.parameters;
            return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TipstersRankingContainerPresenter.class), ((org.koin.androidx.viewmodel.ViewModelOwner) scope.invoke()).getStoreOwner().getViewModelStore(), null, fragment.getDefaultViewModelCreationExtras(), qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), parameters);
        }
    }

    /**
     * Looks up Navigator by class in the root scope of the Koin instance reached through the given
     * callbacks, with the stored qualifier and parameters, both null as built in the constructor.
     */
    public static final class NavigatorProvider extends Lambda<Navigator> implements Function0<Navigator> {
        final ComponentCallbacks callbacks;
        final Function0 parameters;
        final org.koin.core.qualifier.Qualifier qualifier;

        NavigatorProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Navigator invoke() {
            ComponentCallbacks callbacks = this.callbacks;
            org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            Function0 parameters = this.parameters;
            return (Navigator) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Navigator.class), qualifier, parameters);
        }
    }

    /**
     * Wraps the given fragment in a ViewModelOwner; PresenterProvider takes the ViewModelStore
     * from it.
     */
    public static final class ActivityScopeProvider extends Lambda<org.koin.androidx.viewmodel.ViewModelOwner> implements Function0<org.koin.androidx.viewmodel.ViewModelOwner> {
        final Fragment fragment;

        ActivityScopeProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final org.koin.androidx.viewmodel.ViewModelOwner invoke() {
            return org.koin.androidx.viewmodel.ViewModelOwner.Companion.from(fragment);
        }
    }

    /**
     * An inner class so it can reach the enclosing fragment's binding; it reads getBinding when
     * run, not when it is created.
     */
    public final class ScrollToFirstTab extends Lambda<Unit> implements Function0<Unit> {
        ScrollToFirstTab() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ((FragmentTipstersRankingBinding) TipstersRankingContainerFragment.this.getBinding()).tabLayout.selectTab(((FragmentTipstersRankingBinding) TipstersRankingContainerFragment.this.getBinding()).tabLayout.getTabAt(0));
        }
    }

    /**
     * Used as the toolbar navigation action in onResume; it opens settings with the context the
     * fragment has when invoked, and requireContext throws if the fragment is then detached.
     */
    public final class OpenSettings extends Lambda<Unit> implements Function0<Unit> {
        OpenSettings() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Navigator navigator = TipstersRankingContainerFragment.this.getNavigator();
            Context requireContext = TipstersRankingContainerFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            navigator.openSettings(requireContext);
        }
    }
}
