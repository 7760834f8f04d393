/*
 * Gives WalkthroughRankingActivity a no-argument Kotlin function for its lazy binding, so the
 * ranking layout is inflated only when getBinding is first called, and with no parent view.
 */
package com.calnonia.presentation.walkthrough;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.core.databinding.ActivityWalkthroughRankingBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the walkthrough ranking binding with the activity's layout inflater.
 */
public final class BindingInflater extends Lambda implements Function0 {

    final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity cVar) {
        super(0);
        activity = cVar;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return ActivityWalkthroughRankingBinding.inflate(layoutInflater);
    }
}
