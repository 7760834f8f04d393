/*
 * Hilt_EditBioMediaOptionsSheetFragment casts its component to this to inject the sheet.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio;

public interface EditBioMediaOptionsSheetFragmentInjector { void inject(EditBioMediaOptionsSheetFragment instance); }
