package com.calnonia.presentation.tipsters.new_detail.bio;

/**
 * The fragment base casts its component to this type to inject SylaRiaBioFragment.
 */
public interface SylaRiaBioFragmentInjector { void inject(SylaRiaBioFragment instance); }
