package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

/**
 * The fragment base casts its component to this type to inject RalrivioEditBioFragment.
 */
public interface RalrivioEditBioFragmentInjector { void inject(RalrivioEditBioFragment instance); }
