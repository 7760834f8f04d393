/*
 * Component contract that field-injects the media activity.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

public interface SylaRiaMediaActivityInjector {
  void injectActivity(SylaRiaMediaActivity activity);
}
