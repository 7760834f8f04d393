/*
 * Asks the user to confirm unfollowing one ranked ralrivio in a bottom sheet and sends the answer
 * back to the fragment that opened it. A caller builds the sheet through companion.newInstance,
 * which stores the ralrivio in the arguments. readArguments later takes it out, keeps it in a
 * field and fills in the highlighted title and the avatar. setupClickListeners binds the confirm
 * and cancel buttons to two no-argument actions that both end in setResultAndDismiss. That method
 * puts the choice and the ralrivio id on the host activity's intent, hands the intent to the
 * target fragment's onActivityResult and closes the sheet.
 */
package com.calnonia.presentation.tipsters.unfollow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnonia.R;
import com.calnonia.model.ralrivio.RankedRalrivio;
import com.calnonia.presentation.base.StepsBottomSheetDialogFragment;

import ui.ImageLoader;
import core.common.ui.extensions.ViewExtensions;
import app.core.databinding.FragmentUnfollowTipsterBinding;
import formatting.TextFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirma o desfollow de um ralrivio
 */
public final class UnfollowRalrivioWalkthroughSheetFragment extends
        StepsBottomSheetDialogFragment<FragmentUnfollowTipsterBinding> {

    /**
     * Companion
     */

    public static final Companion companion = new Companion();

    /**
     * Only the static companion field creates an instance, because the constructor is private.
     */
    public final static class Companion {

        private Companion() {
        }

        /**
         * Builds the sheet with the ralrivio stored under the key that readArguments reads back, so
         * both places must use the same string.
         */
        public UnfollowRalrivioWalkthroughSheetFragment newInstance(final RankedRalrivio ralrivio) {
            final UnfollowRalrivioWalkthroughSheetFragment fragment = new UnfollowRalrivioWalkthroughSheetFragment();
            final Bundle arguments = new Bundle();
            arguments.putParcelable("arg.unfollow.ralrivio", ralrivio);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /**
     * Null until readArguments runs, and stays null when the arguments hold no ralrivio;
     * ConfirmAction reads it through getRalrivio when clicked.
     */
    private RankedRalrivio ralrivio;

    public final RankedRalrivio getRalrivio() {
        return ralrivio;
    }

    @Override
    public FragmentUnfollowTipsterBinding inflateBinding(
            final LayoutInflater layoutInflater,
            final ViewGroup viewGroup,
            final Bundle bundle) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // viewGroup.
        final FragmentUnfollowTipsterBinding binding = FragmentUnfollowTipsterBinding
                .inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    @Override
    public void onViewReady() {
        // Nothing to do.
    }

    @Override
    public void readArguments(final Bundle bundle) {
        // Reads from the fragment arguments, not the given bundle. With no arguments or no
        // ralrivio, the title and avatar stay as inflated.
        final RankedRalrivio rankedRalrivio = getArguments() == null ? null : getArguments()
                .getParcelable("arg.unfollow.ralrivio");
        ralrivio = rankedRalrivio;
        if (rankedRalrivio != null) {
            final String string = getString(R.string.fragment_unfollow_ralrivio_title, rankedRalrivio.getName());
            final TextView textView = getBinding().ralrivioName;
            final TextFormatter textFormatter = TextFormatter.INSTANCE;
            final String name = rankedRalrivio.getName();
            // formatHighlighted gets the whole title plus the name to mark inside it, in the text
            // view's current colour; a null name becomes an empty string.
            textView.setText(textFormatter.formatHighlighted(string, name == null ? "" : name, textView.getCurrentTextColor(), true));
            ImageLoader.INSTANCE.load(getBinding().avatar, rankedRalrivio.getAvatarUrl(), true, false);
        }
    }

    @Override
    public void setupClickListeners() {
        final ConfirmAction confirmAction = new ConfirmAction();
        ViewExtensions.onClick(getBinding().confirmButton, confirmAction);
        final DismissAction dismissAction = new DismissAction();
        ViewExtensions.onClick(getBinding().cancelButton, dismissAction);
    }

    /**
     * The extras go onto the host activity's own intent, so they remain on it after the sheet is
     * gone. Confirm and cancel both report result code -1, which is Activity.RESULT_OK, so the
     * target must tell them apart by the confirmation extra. With no activity the target gets a
     * null intent, and with no target fragment nothing is reported but the sheet still closes.
     */
    private final void setResultAndDismiss(final boolean confirmed, final RankedRalrivio rankedRalrivio) {
        final Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            intent.putExtra("arg.unfollow.ralrivio.confirmation", confirmed);
        }
        if (intent != null) {
            // Cancel passes no ralrivio, so the id extra is put as null.
            intent.putExtra("arg.unfollow.ralrivio.confirmation.ralrivio_id", rankedRalrivio != null ? rankedRalrivio.getId() : null);
        }
        final Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), -1, intent);
        }
        dismiss();
    }

    /**
     * super(0) gives the Kotlin lambda an arity of zero so it fits ViewExtensions.onClick as a
     * no-argument function; invoke runs the click and returns Unit.
     */
    private final class ConfirmAction extends Lambda implements Function0 {
        ConfirmAction() {
            super(0);
        }

        public final void onConfirm() {
            // Reads the ralrivio at click time, so it is null if the arguments held none.
            setResultAndDismiss(true, getRalrivio());
        }

        @Override
        public Object invoke() {
            onConfirm();
            return Unit.INSTANCE;
        }
    }

    private final class DismissAction extends Lambda implements Function0 {
        DismissAction() {
            super(0);
        }

        public final void onDismiss() {
            setResultAndDismiss(false, null);
        }

        @Override
        public Object invoke() {
            onDismiss();
            return Unit.INSTANCE;
        }
    }

}
