package com.calnonia.presentation.brarivex;

/**
 * Hilt_BrariVexActivity casts the result of generatedComponent() to this type.
 */
public interface BrariVexActivityInjector {
  void injectBrariVexActivity(BrariVexActivity activity);
}
