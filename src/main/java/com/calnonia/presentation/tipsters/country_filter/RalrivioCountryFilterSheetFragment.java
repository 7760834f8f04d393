/*
 * Shows a bottom sheet that lists every CountryFilter value, marks the current one, and sends the
 * tapped value back to the target fragment before closing. The current choice travels as an enum
 * ordinal under a single key. newInstance writes it into the arguments, setupRecycler reads it
 * back into selected, and returnSelection writes the tapped ordinal into an intent passed to
 * onActivityResult.
 */
package com.calnonia.presentation.tipsters.country_filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.presentation.base.StepsBottomSheetDialogFragment;

import feature.tipsters.databinding.FragmentTipsterCountryFilterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RalrivioCountryFilterSheetFragment extends StepsBottomSheetDialogFragment<FragmentTipsterCountryFilterBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * The same key is used for the incoming arguments and the outgoing result extra, so the
     * receiver reads the tapped ordinal under this string.
     */
    private static final String ARG_RALRIVIO_COUNTRY_SELECTED = "arg.ralrivio_country.selected";

    /**
     * Stays null until setupRecycler assigns it; getSelected throws while it is unset.
     */
    public CountryFilter selected;

    // ── Binding ──────────────────────────────────────────────────────────────

    @Override
    public FragmentTipsterCountryFilterBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTipsterCountryFilterBinding binding = FragmentTipsterCountryFilterBinding.inflate(inflater, container, false);
        return binding;
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onViewReady() {
    }

    @Override
    public void onViewRelease() {
    }

    /**
     * Reads the selected country from the arguments and fills the recycler with all
     * countries, marking the selected one.
     */
    @Override
    public void setupRecycler(Bundle savedInstanceState) {
        CountryFilter[] filters = CountryFilter.values();
        // With no arguments the index stays 0, so the first CountryFilter constant is selected;
        // Bundle.getInt also returns 0 for a missing key.
        int index = 0;
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt(ARG_RALRIVIO_COUNTRY_SELECTED);
        }
        // The stored ordinal must be within values(). For example, newInstance given the constant
        // at ordinal 3 stores 3, and this line picks filters[3] again.
        selected = filters[index];

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = this.getBinding().recycler;
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = this.getBinding().recycler;
        // The adapter gets a predicate instead of a fixed value, so every check reads selected at
        // that moment. A tap goes through dispatchSelection to returnSelection.
        recyclerView2.setAdapter(new RalrivioCountryAdapter(CountryFilter.values(), selectedPredicate(), it -> {
            RalrivioCountryFilterSheetFragment.dispatchSelection(RalrivioCountryFilterSheetFragment.this, it);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Returns the selected country; throws if it has not been set yet.
     */
    public final CountryFilter getSelected() {
        CountryFilter countryFilter = this.selected;
        if (countryFilter != null) {
            return countryFilter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selected");
        throw null;
    }

    /**
     * Returns a selection-state predicate for [RalrivioCountryAdapter];
     * true when the country matches [getSelected].
     */
    private final Function1<CountryFilter, Boolean> selectedPredicate() {
        return it -> it == RalrivioCountryFilterSheetFragment.this.getSelected();
    }

    public static final void dispatchSelection(RalrivioCountryFilterSheetFragment fragment, CountryFilter filter) {
        fragment.returnSelection(filter);
    }

    // Hands the chosen country to the target fragment as a result and closes the sheet.
    private final void returnSelection(CountryFilter filter) {
        Activity activity = getActivity();
        // The result is the host activity's own launching intent, so the extra is written into
        // that shared object; with no activity attached, null is delivered.
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            intent.putExtra(ARG_RALRIVIO_COUNTRY_SELECTED, filter.ordinal());
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // -1 is the value of Activity.RESULT_OK, and the request code is the one given to
            // setTargetFragment.
            targetFragment.onActivityResult(getTargetRequestCode(), -1, intent);
        }
        // The sheet closes whether or not a target fragment was set.
        dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a new instance of [RalrivioCountryFilterSheetFragment] with the given current
         * country [selected] stored in its arguments.
         */
        public final RalrivioCountryFilterSheetFragment newInstance(CountryFilter selected) {
            RalrivioCountryFilterSheetFragment fragment = new RalrivioCountryFilterSheetFragment();
            Bundle args = new Bundle();
            // Only the ordinal is kept, so it matches only while the enum keeps its constant
            // order.
            args.putInt(ARG_RALRIVIO_COUNTRY_SELECTED, selected.ordinal());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
