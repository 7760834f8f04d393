/*
 * Shows a bottom sheet that lists every TipSortFilter option, marks the current one, and hands the
 * tapped option to the target fragment. newInstance stores the option's ordinal in the arguments,
 * and setupRecycler turns it back into selected before it builds the adapter. A tap runs
 * dispatchSelection and then returnSelection, which puts the ordinal into the activity's intent,
 * calls the target's onActivityResult and dismisses the sheet.
 */
package com.calnonia.presentation.tipsters.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.presentation.base.StepsBottomSheetDialogFragment;

import feature.tipsters.databinding.FragmentTipsSortBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RalrivioSortSheetFragment extends StepsBottomSheetDialogFragment<FragmentTipsSortBinding> {

    public static final Companion Companion = new Companion(null);

    /**
     * Serves as both the argument key for the preselected ordinal and the extra key for the
     * returned ordinal.
     */
    private static final String ARG_RALRIVIO_SORT_SELECTED = "arg.ralrivio_sort.selected";

    /**
     * Assigned only in setupRecycler; before that, getSelected throws an uninitialized-property
     * exception.
     */
    public TipSortFilter selected;

    // ── Binding ──────────────────────────────────────────────────────────────

    @Override
    public FragmentTipsSortBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTipsSortBinding binding = FragmentTipsSortBinding.inflate(inflater, container, false);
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
     * Reads the selected sort option from the arguments and fills the recycler with all
     * options, marking the selected one.
     */
    @Override
    public void setupRecycler(Bundle savedInstanceState) {
        TipSortFilter[] filters = TipSortFilter.values();
        // Falls back to 0 when there are no arguments or no stored value, so the first
        // TipSortFilter constant is shown as selected.
        int index = 0;
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt(ARG_RALRIVIO_SORT_SELECTED);
        }
        // An ordinal outside values() would fail here. For example, a stored 1 picks filters[1],
        // the same constant newInstance was given.
        selected = filters[index];

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = this.getBinding().recycler;
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = this.getBinding().recycler;
        // The predicate is evaluated per item and compares by identity with getSelected(), which
        // works because enum constants are singletons.
        recyclerView2.setAdapter(new RalrivioSortAdapter(TipSortFilter.values(), selectedPredicate(), it -> {
            RalrivioSortSheetFragment.dispatchSelection(RalrivioSortSheetFragment.this, it);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Returns the selected sort option; throws if it has not been set yet.
     */
    public final TipSortFilter getSelected() {
        TipSortFilter tipSortFilter = this.selected;
        if (tipSortFilter != null) {
            return tipSortFilter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selected");
        throw null;
    }

    /**
     * Returns a selection-state predicate for [RalrivioSortAdapter];
     * true when the option matches [getSelected].
     */
    private final Function1<TipSortFilter, Boolean> selectedPredicate() {
        return it -> it == RalrivioSortSheetFragment.this.getSelected();
    }

    public static final void dispatchSelection(RalrivioSortSheetFragment fragment, TipSortFilter filter) {
        fragment.returnSelection(filter);
    }

    // Hands the chosen sort option to the target fragment as a result and closes the sheet.
    private final void returnSelection(TipSortFilter filter) {
        Activity activity = getActivity();
        // Reuses the intent that started the host activity, so the extra stays on that intent
        // after the sheet closes; if no activity is attached, the target receives null.
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            intent.putExtra(ARG_RALRIVIO_SORT_SELECTED, filter.ordinal());
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // -1 equals Activity.RESULT_OK; without a target fragment, no result is delivered.
            targetFragment.onActivityResult(getTargetRequestCode(), -1, intent);
        }
        // Dismissal comes after delivery, so the target has the result before the sheet goes away.
        dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a new instance of [RalrivioSortSheetFragment] preseeded with the given sort
         * [selected] filter stored in its arguments.
         */
        public final RalrivioSortSheetFragment newInstance(TipSortFilter selected) {
            RalrivioSortSheetFragment fragment = new RalrivioSortSheetFragment();
            Bundle args = new Bundle();
            // Stores only the ordinal, so the value depends on the declaration order of
            // TipSortFilter constants.
            args.putInt(ARG_RALRIVIO_SORT_SELECTED, selected.ordinal());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
