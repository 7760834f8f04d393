package tabinjection;

import com.calnonia.presentation.tips.new_tab.TipsTabFragment;

/**
 * Hilt_TipsTabFragment casts its generated component to this type to inject the fragment.
 */
public interface TipsTabFragmentInjector {
  void injectTipsTabFragment(TipsTabFragment fragment);
}
