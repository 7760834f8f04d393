/*
 * Component contract that field-injects the media fragment.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

public interface SylaRiaMediaFragmentInjector {
  void injectFragment(SylaRiaMediaFragment fragment);
}
