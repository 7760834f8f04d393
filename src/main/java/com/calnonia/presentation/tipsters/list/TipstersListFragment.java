/*
 * Shows one tab of a ranked tipster list (RankedRalrivio items) as the passive view of
 * TipstersListPresenter, which is fetched lazily from the Koin root scope together with a
 * Navigator and a SnackbarView. setupViews reads the shown tab from the fragment arguments, and an
 * optional deep-link tab, sport and country from the hosting activity's intent, then builds the
 * adapter and its item decorations. onResume hands those values to presenter.load, and onPause
 * calls presenter.pause. The presenter drives the screen through the show and hide callbacks. User
 * input returns through click handlers, adapter lambdas and onActivityResult, which turns picker
 * results into presenter calls.
 */
package com.calnonia.presentation.tipsters.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnonia.R;
import com.calnonia.model.sport.Sport;
import com.calnonia.model.ralrivio.RankedRalrivio;
import com.calnonia.navigation.Navigator;
import com.calnonia.presentation.base.KoinPresenterFragment;
import com.calnonia.presentation.sport_filter.ScreenType;
import com.calnonia.presentation.tipsters.container.TabType;
import com.calnonia.presentation.tipsters.country_filter.CountryFilter;
import com.calnonia.presentation.tipsters.filter.TipSortFilter;
import com.calnonia.presentation.tipsters.list.adapter.ItemViewType;
import com.calnonia.presentation.tipsters.list.adapter.TipstersAdapter;
import unfollow.UnfollowOption;
import com.calnonia.view.decoration.condition.ItemDecorationCondition;
import com.calnonia.view.decoration.LastItemDecoration;
import app.snackbar.SnackbarType;
import app.snackbar.SnackbarView;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import shared.core.databinding.FragmentTipstersListBinding;
import core.common.ui.extensions.SwipeRefreshHelper;
import core.common.ui.extensions.ViewExtensions;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Tipsters list fragment
 *
 * @see TipstersListPresenter.TipstersListView
 */
public final class TipstersListFragment extends KoinPresenterFragment<FragmentTipstersListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, TipstersListPresenter.TipstersListView {

    /**
     *  Static tipsters list fragment factory
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the tab as its ordinal under "arg.tab.type". setupViews reads it back by indexing
         * TabType.values(), so TabType's constant order must match between writing and reading.
         */
        public TipstersListFragment newInstance(@NonNull final TabType type) {
            final TipstersListFragment tipstersListFragment = new TipstersListFragment();
            final Bundle args = new Bundle();
            args.putInt("arg.tab.type", type.ordinal());
            tipstersListFragment.setArguments(args);
            return tipstersListFragment;
        }
    }

    /**
     * Default for every ordinal read from an extra or argument, so a missing value selects the
     * first constant of TabType, TipSortFilter, CountryFilter or UnfollowOption.
     */
    private static final int NO_INDEX = 0;

    /**
     * Serves as the lowest accepted position in the decoration conditions, so negative positions
     * never reach getItemViewType. It is also the scroll target in showTipsters.
     */
    private static final int ACTION_ZERO = 0;

    /**
     * Single factory instance, mirroring a Kotlin companion object, so callers write
     * TipstersListFragment.Companion.newInstance(tab).
     */
    public static final Companion Companion = new Companion();

    /**
     * Each of the three Lazy fields resolves its type from the Koin root scope on first access,
     * with no qualifier and no parameters. SYNCHRONIZED mode means racing first reads still
     * perform one resolution.
     */
    @NonNull
    private final Lazy<TipstersListPresenter> presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(TipstersListPresenter.class), null, null));

    @NonNull
    private final Lazy<Navigator> navigator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(Navigator.class), null, null));

    @NonNull
    private final Lazy<SnackbarView> snackbar = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(SnackbarView.class), null, null));

    /**
     * Null until setupViews runs. adapterOf returns it unchecked, so the decoration conditions and
     * showTipsters depend on setupViews having run first.
     */
    @Nullable
    private TipstersAdapter adapter;

    /**
     * Sport value taken from the launching intent. It is null when there is no activity, intent or
     * extras, and "" when extras exist but lack "arg.ranking.sport". It is passed to
     * presenter.load on every resume.
     */
    @Nullable
    private String sport;

    /**
     * Same source and defaults as sport, read from "arg.ranking.country".
     */
    @Nullable
    private String country;

    /**
     * Set through setPendingAction and run by runPendingAction. The callback is kept after
     * running, so each later runPendingAction call invokes it again.
     */
    @Nullable
    private Function0<Unit> pendingAction;

    /**
     * Tab requested by the launching intent, kept separate from type, the tab this instance shows.
     * Both go to presenter.load.
     */
    @Nullable
    private TabType deeplinkTab;

    @Nullable
    private TabType type;

    /**
     * Triggered by the swipe layout registered through SwipeRefreshHelper in setupViews. What to
     * reload is left to the presenter.
     */
    @Override
    public void onRefresh() {
        presenter().refresh();
    }

    @NonNull
    @Override
    public FragmentTipstersListBinding createBinding(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent,
                                                     @Nullable final Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment framework adds the returned root to the
        // container itself.
        return FragmentTipstersListBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(false);

        // Each of the three intent reads repeats the null checks on activity, intent and extras.
        // Example: an intent whose extras lack "arg.ranking.tab" gives getInt's default 0, so
        // deeplinkTab becomes TabType.values()[0].
        final int tabIndex = getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().getExtras() != null ?
                getActivity().getIntent().getExtras().getInt("arg.ranking.tab", NO_INDEX) : NO_INDEX;

        sport = getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().getExtras() != null ?
                getActivity().getIntent().getExtras().getString("arg.ranking.sport", "") : null;

        country = getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().getExtras() != null ?
                getActivity().getIntent().getExtras().getString("arg.ranking.country", "") : null;

        // tabIndex must be a valid TabType ordinal. A larger value throws
        // ArrayIndexOutOfBoundsException here, before the list is built.
        deeplinkTab = TabType.values()[tabIndex];

        // Without arguments the first TabType is used. With arguments but no key, Bundle.getInt
        // also returns 0.
        final int typeIndex = getArguments() == null ? NO_INDEX :
                getArguments().getInt("arg.tab.type");
        type = TabType.values()[typeIndex];

        getBinding().recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; rows arrive later through setItems in showTipsters.
        final List<RankedRalrivio> tipsters = new ArrayList<>();

        // Not the walkthrough list, and with the follow button
        adapter = new TipstersAdapter(tipsters, type,
                this::onRalrivioClicked, this::followRalrivio, this::silenceRalrivio, this::retry,
                false, false);
        getBinding().recycler.setAdapter(adapter);

        // Adds spacing_20 to rows whose view type is NORMAL. The condition calls adapterOf on
        // every check, so it reads whatever items the adapter holds at that moment rather than a
        // snapshot.
        getBinding().recycler.addItemDecoration(new LastItemDecoration((int) getResources()
                .getDimension(R.dimen.spacing_20),
                new ItemDecorationCondition() {
                    @Override
                    public boolean applies(int position) {
                        // The comparison with ItemViewType.NORMAL.ordinal() relies on the adapter
                        // reporting ItemViewType ordinals as its view types.
                        return position >= ACTION_ZERO && adapterOf(TipstersListFragment.this)
                                .getItemViewType(position) == ItemViewType.NORMAL.ordinal();
                    }
                }));

        // Applies row_ralrivio_header_top_bottom_negative_margin to rows of any of the three
        // header types: top 3, top 10 and top 20.
        getBinding().recycler.addItemDecoration(new LastItemDecoration((int) getResources()
                .getDimension(R.dimen.row_ralrivio_header_top_bottom_negative_margin),
                new ItemDecorationCondition() {
                    @Override
                    public boolean applies(final int position) {
                        // getItemViewType is called up to three times per check, and the || chain
                        // stops at the first header type that matches.
                        return position >= ACTION_ZERO && (adapterOf(TipstersListFragment.this)
                                .getItemViewType(position) == ItemViewType
                                .HEADER_TOP_3.ordinal() ||
                                adapterOf(TipstersListFragment.this)
                                        .getItemViewType(position) ==
                                        ItemViewType.HEADER_TOP_10.ordinal() ||
                                adapterOf(TipstersListFragment.this).getItemViewType(position) ==
                                        ItemViewType.HEADER_TOP_20.ordinal());
                    }
                }));

        SwipeRefreshHelper.setup(getBinding().swipeRefresh, this);
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    public void showRecycler() {
        // Stops the shimmer animation before hiding its root, then shows the list. Unlike
        // showTipsters, it leaves emptyStatus and swipeRefresh unchanged.
        getBinding().shimmer.getRoot().stopShimmer();
        getBinding().shimmer.getRoot().hideShimmer();

        ViewExtensions.hide(getBinding().shimmer.getRoot());
        ViewExtensions.show(getBinding().recycler);
    }

    @Override
    public void showTipsters(@NonNull final List<RankedRalrivio> rankedTipsters,
                             @NonNull final TabType filter,
                             final boolean scrollToTop) {
        // Reverses the visibility set by the two empty-state methods, which hide swipeRefresh and
        // recycler and show emptyStatus.
        ViewExtensions.hide(getBinding().emptyStatus);
        ViewExtensions.show(getBinding().swipeRefresh);
        ViewExtensions.show(getBinding().recycler);

        adapterOf(this).setItems(rankedTipsters, filter);

        // The list jumps to position 0 only when the presenter asks; otherwise the current scroll
        // position stays.
        if (scrollToTop) {
            getBinding().recycler.scrollToPosition(ACTION_ZERO);
        }
    }

    @Override
    public void showTipstersFilter() {
        ViewExtensions.show(getBinding().tipstersFilterContainer);
    }

    @Override
    public void hideTipstersFilter() {
        ViewExtensions.hide(getBinding().tipstersFilterContainer);
    }

    @Override
    public void showEmptyGoToTop() {
        // Both empty states share this sequence and differ only in the button label. The button's
        // click in bindActions calls presenter.resetFilter in either case.
        getBinding().shimmer.getRoot().stopShimmer();
        getBinding().shimmer.getRoot().hideShimmer();

        ViewExtensions.hide(getBinding().shimmer.getRoot());
        ViewExtensions.hide(getBinding().swipeRefresh);
        ViewExtensions.hide(getBinding().recycler);
        ViewExtensions.show(getBinding().emptyStatus);

        getBinding().emptyStatusButton
                .setText(R.string.ralrivio_ranking_filter_go_top);
    }

    @Override
    public void showEmptyResetFilter() {
        getBinding().shimmer.getRoot().stopShimmer();
        getBinding().shimmer.getRoot().hideShimmer();

        ViewExtensions.hide(getBinding().shimmer.getRoot());
        ViewExtensions.hide(getBinding().swipeRefresh);
        ViewExtensions.hide(getBinding().recycler);
        ViewExtensions.show(getBinding().emptyStatus);

        getBinding().emptyStatusButton
                .setText(R.string.ralrivio_ranking_filter_reset);
    }

    @Override
    public void bindActions() {
        // Opens the sport picker with this fragment as caller and the presenter's selected sport
        // id. selectedSport() must therefore return a non-null Sport when tapped.
        ViewExtensions.onClick(getBinding().sportFilterContainer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                navigatorOf(TipstersListFragment.this).
                        openSportFilter(TipstersListFragment.this,
                                presenterOf(TipstersListFragment.this).selectedSport().getId(),
                                ScreenType.TIPSTERS);

                return Unit.INSTANCE;
            }
        });

        // countryFilterContainer opens the sort picker seeded with selectedSort.
        // tipstersFilterContainer below opens the country picker seeded with selectedCountry.
        ViewExtensions.onClick(getBinding().countryFilterContainer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                navigatorOf(TipstersListFragment.this).
                        openSortFilter(TipstersListFragment.this,
                                presenterOf(TipstersListFragment.this).selectedSort());

                return Unit.INSTANCE;
            }
        });

        ViewExtensions.onClick(getBinding().tipstersFilterContainer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                navigatorOf(TipstersListFragment.this).
                        openCountryFilter(TipstersListFragment.this,
                                presenterOf(TipstersListFragment.this).selectedCountry());

                return Unit.INSTANCE;
            }
        });

        // Used by both empty states, whatever label the button currently shows.
        ViewExtensions.onClick(getBinding().emptyStatusButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                presenterOf(TipstersListFragment.this).resetFilter();

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showSportFilter(@Nullable final Sport sport) {
        // Shows ralrivio_ranking_filter_default_title when there is no context, when sport is null
        // or equals FILTER_ALL, or when getLocalizedName returns null. Otherwise it shows the
        // localized name. In the FILTER_ALL branch both Optional arms resolve to the same string.
        getBinding().sportFilter.setText(getContext() != null ? sport == null ||
                sport.equals(Sport.Companion.getFILTER_ALL()) ?
                Optional.ofNullable(getString(R.string.ralrivio_ranking_filter_default_title))
                        .orElse(getString(R.string.ralrivio_ranking_filter_default_title)) :
                Optional.ofNullable(app.extensions.SportExtKtKt.getLocalizedName(sport, getContext())).orElse(
                        getString(R.string.ralrivio_ranking_filter_default_title)) :
                getString(R.string.ralrivio_ranking_filter_default_title));
    }

    @Override
    public void showTipSortFilter(@NonNull final TipSortFilter selectedTipSortFilter) {
        getBinding().tipstersFilter.setText(getString(selectedTipSortFilter
                .getTitleResId()));
    }

    @Override
    public void showCountryFilter(@NonNull final CountryFilter selectedCountry) {
        // ALL uses the generic tipters_country_filter_title instead of its own title resource.
        getBinding().countryFilter.setText(selectedCountry == CountryFilter.ALL ?
                getString(R.string.tipters_country_filter_title) :
                getString(selectedCountry.getTitleResId()));
    }

    @Override
    public void openRalrivio(@NonNull final RankedRalrivio ralrivio) {
        // A call arriving while the fragment is not added is dropped instead of navigating from a
        // detached fragment. This path opens openRalrivioMenu, while a row tap goes through
        // onRalrivioClicked.
        if (isAdded()) {
            navigator().openRalrivioMenu(this, ralrivio.getId());
        }
    }

    @Override
    public void showFollowConfirmation(@Nullable final String ralrivioName) {
        // Shown for Snackbar.LENGTH_LONG (0), with no action and no anchor
        snackbar().showText(getView(),
                getString(R.string.tipsters_list_follow_confirmation, ralrivioName),
                SnackbarType.INFO_WHITE_COLOR, 0, null, null, false);
    }

    @Override
    public void showSilenceConfirmation() {
        // Uses the same snackbar settings as showFollowConfirmation, but the message has no name
        // argument.
        snackbar().showText(getView(),
                getString(R.string.tipsters_list_silence_confirmation),
                SnackbarType.INFO_WHITE_COLOR, 0, null, null, false);
    }

    @Override
    public void showError(@NonNull final Throwable error) {
        handleError(error);
    }

    @Override
    public void showRefreshing() {
        getBinding().swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // load runs on every resume, not only the first, with the tab and intent values fixed in
        // setupViews. Android delivers onActivityResult before onResume, so a filter picked in
        // another screen reaches the presenter before this call.
        presenter().load(type, deeplinkTab, sport, country);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Counterpart of the load call in onResume.
        presenter().pause();
    }

    @Override
    public void attachView() {
        // Hands this fragment to the presenter as its TipstersListView. detachView below clears
        // that link.
        presenter().attach(this);
    }

    @Override
    public void detachView() {
        presenter().detach();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 @Nullable final Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored. So are request
        // codes not listed below.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // sport filter result
                case 1012:
                    // A missing intent or extra becomes "", and the presenter interprets the empty
                    // id.
                    final String selectedSportId = data == null ? "" :
                            Optional.ofNullable(data.getStringExtra("arg.sport.selected"))
                                    .orElse("");
                    presenter().onSportSelected(selectedSportId);
                    break;
                // tip sort filter result
                case 1032:
                    // The picker returns a TipSortFilter ordinal. Example: no extra gives 0, so
                    // onSortSelected receives TipSortFilter.values()[0].
                    final int sortFilterIndex = data == null ? NO_INDEX :
                            data.getIntExtra("arg.ralrivio_sort.selected", NO_INDEX);
                    presenter().onSortSelected(TipSortFilter.values()[sortFilterIndex]);
                    break;
                // country filter result
                case 1033:
                    // Same ordinal scheme as the sort result, applied to CountryFilter; an index
                    // out of range throws here.
                    final int countryFilterIndex = data == null ? NO_INDEX :
                            data.getIntExtra("arg.ralrivio_country.selected", NO_INDEX);
                    presenter().onCountrySelected(CountryFilter.values()[countryFilterIndex]);
                    break;

                // unfollow options result
                case 1009:
                    // The ralrivio id may be null. Each action below is then skipped, while the
                    // action index still defaults to the first UnfollowAction.
                    final String selectedRalrivioId = data == null ? null :
                            data.getStringExtra("arg.unfollow.ralrivio.confirmation.ralrivio_id");
                    // Read separately from the id, so an option can be decoded even when the id is
                    // absent.
                    final int unfollowActionIndex = data == null ? NO_INDEX :
                            data.getIntExtra("arg.unfollow.ralrivio.option", NO_INDEX);
                    // The index must be a valid UnfollowOption ordinal. A value out of range
                    // throws ArrayIndexOutOfBoundsException before the switch.
                    final UnfollowOption unfollowAction =
                            UnfollowOption.values()[unfollowActionIndex];

                    // Any UnfollowOption not listed here does nothing. The cases call the id-based
                    // presenter methods, unlike the adapter callbacks, which pass the whole
                    // RankedRalrivio.
                    switch (unfollowAction) {
                        case UNFOLLOW:
                            if (selectedRalrivioId != null) {
                                presenter().unfollow(selectedRalrivioId);
                            }
                            break;
                        case SILENCE:
                            if (selectedRalrivioId != null) {
                                presenter().silenceById(selectedRalrivioId);
                            }
                            break;
                        case UN_SILENCE:
                            if (selectedRalrivioId != null) {
                                presenter().unSilence(selectedRalrivioId);
                            }
                            break;
                    }

                    break;
            }
        }
    }

    @Override
    public void runPendingAction() {
        // Does nothing while no action has been set.
        if (pendingAction != null) {
            pendingAction.invoke();
        }
    }

    public final void setPendingAction(@Nullable final Function0<Unit> pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * Returns Unit because the adapter takes Kotlin function types. Only the context and the
     * ralrivio id are passed explicitly.
     */
    private Unit onRalrivioClicked(@NonNull final RankedRalrivio ralrivio) {
        // Only the context and the ralrivio id are passed; the other options keep their defaults
        navigatorOf(this).openSylaRia(requireContext(),
                ralrivio.getId());

        return Unit.INSTANCE;
    }

    /**
     * The adapter's retry callback; it returns Unit to fit the Kotlin function type the adapter
     * expects.
     */
    private Unit retry() {
        presenter().retry();

        return Unit.INSTANCE;
    }

    /**
     * Receives the tapped RankedRalrivio from the adapter and forwards the whole object to
     * presenter.follow.
     */
    private Unit followRalrivio(@NonNull final RankedRalrivio ralrivio) {
        presenter().follow(ralrivio);

        return Unit.INSTANCE;
    }

    /**
     * Adapter silence callback. It passes the object to silence, whereas the unfollow result path
     * calls silenceById with an id.
     */
    private Unit silenceRalrivio(@NonNull final RankedRalrivio ralrivio) {
        presenter().silence(ralrivio);

        return Unit.INSTANCE;
    }

    @NonNull
    private TipstersListPresenter presenter() {
        // Forces the Lazy on the first call, so the Koin lookup happens then and not at
        // construction.
        return presenter.getValue();
    }

    @NonNull
    private SnackbarView snackbar() {
        return snackbar.getValue();
    }

    @NonNull
    private Navigator navigator() {
        return navigator.getValue();
    }

    /**
     * These static accessors let the anonymous classes in setupViews and bindActions reach private
     * state. adapterOf returns null before setupViews has run.
     */
    public static TipstersAdapter adapterOf(@NonNull final TipstersListFragment receiver) {
        return receiver.adapter;
    }

    public static Navigator navigatorOf(@NonNull final TipstersListFragment receiver) {
        // Goes through navigator(), so calling it also forces the Lazy on first use.
        return receiver.navigator();
    }

    public static TipstersListPresenter presenterOf(@NonNull final TipstersListFragment receiver) {
        // Goes through presenter(), so the click handlers share the single instance held by the
        // Lazy.
        return receiver.presenter();
    }
}
