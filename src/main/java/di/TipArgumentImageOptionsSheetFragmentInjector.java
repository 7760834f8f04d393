package di;

import com.calnonia.presentation.tips.edit_argument.options.TipArgumentImageOptionsSheetFragment;

/**
 * Hilt_TipArgumentImageOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface TipArgumentImageOptionsSheetFragmentInjector {
  void injectFragment(TipArgumentImageOptionsSheetFragment fragment);
}
