package detailtips;

import com.calnonia.presentation.tipsters.new_detail.tips.SylaRiaTipsFragment;

/**
 * Hilt_SylaRiaTipsFragment casts its generated component to this type to inject the fragment.
 */
public interface SylaRiaTipsFragmentInjector {
  void inject(SylaRiaTipsFragment fragment);
}
