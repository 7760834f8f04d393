package com.calnonia.presentation.tipsters.new_detail.bio;

/**
 * The activity base casts its component to this type to inject SylaRiaBioActivity.
 */
public interface SylaRiaBioActivityInjector { void inject(SylaRiaBioActivity instance); }
