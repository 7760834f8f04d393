package com.calnonia.presentation.tips.detail;

/**
 * Hilt_LorbeTiaFragment casts its component to this type to inject.
 */
public interface LorbeTiaFragmentComponent {
   void inject(LorbeTiaFragment fragment);
}
