package com.calnonia.presentation.brarivex;

/**
 * Hilt_BrariVexFragment casts the result of generatedComponent() to this type.
 */
public interface BrariVexFragmentInjector {
  void injectBrariVexFragment(BrariVexFragment fragment);
}
