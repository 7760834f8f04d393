package app.sylaria;

import com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoFragment;

public interface SylaRiaInfoInjector {
  /**
   * Member-injection entry point for SylaRiaInfoFragment instances.
   */
  void injectSylaRiaInfo(SylaRiaInfoFragment instance);
}
