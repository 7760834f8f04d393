package com.calnonia.presentation.tips.detail;

/**
 * Hilt_LorbeTiaActivity casts its component to this type to inject.
 */
public interface LorbeTiaActivityComponent {
   void inject(LorbeTiaActivity activity);
}
