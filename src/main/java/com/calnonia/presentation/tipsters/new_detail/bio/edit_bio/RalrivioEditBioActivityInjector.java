package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

/**
 * The activity base casts its component to this type to inject RalrivioEditBioActivity.
 */
public interface RalrivioEditBioActivityInjector { void inject(RalrivioEditBioActivity instance); }
