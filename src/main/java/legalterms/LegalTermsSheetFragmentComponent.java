package legalterms;

import com.calnonia.presentation.settings.legal.LegalTermsSheetFragment;

/**
 * Hilt_LegalTermsSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface LegalTermsSheetFragmentComponent {
  void inject(LegalTermsSheetFragment fragment);
}
