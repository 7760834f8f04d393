package tipofdayinjection;

import com.calnonia.presentation.tips.welsavio.TipOfTheDayFragment;

/**
 * Hilt_TipOfTheDayFragment casts its generated component to this type to inject the fragment.
 */
public interface TipOfTheDayFragmentInjector {
  void injectTipOfTheDayFragment(TipOfTheDayFragment fragment);
}
