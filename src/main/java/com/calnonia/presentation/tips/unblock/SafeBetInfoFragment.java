/*
 * Shows a bottom sheet whose whole content comes from the inflated FragmentSafeBetInfoBinding
 * layout, with no views wired, no data bound and no state restored. createBinding is the only
 * override with a body; every other hook is empty.
 */
package com.calnonia.presentation.tips.unblock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import lib.common.databinding.FragmentSafeBetInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SafeBetInfoFragment extends BaseBottomSheetDialogFragment<FragmentSafeBetInfoBinding> {
    @Override
    public void initViews() {
    }

    @Override
    public FragmentSafeBetInfoBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attachToParent returns the view unattached, with container only
        // supplying layout parameters.
        FragmentSafeBetInfoBinding binding = FragmentSafeBetInfoBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentSafeBetInfoBindi…flater, container, false)");
        return binding;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void bindData() {
    }

    @Override
    public void releaseBinding() {
    }
}
