package mediaoptions;

import com.calnonia.presentation.tipsters.new_detail.media_options.ChangeMediaOptionsSheetFragment;

/**
 * Hilt_ChangeMediaOptionsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChangeMediaOptionsSheetFragmentInjector {
  void inject(ChangeMediaOptionsSheetFragment fragment);
}
