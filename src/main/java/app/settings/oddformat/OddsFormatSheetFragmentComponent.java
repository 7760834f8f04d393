package app.settings.oddformat;

import com.calnonia.presentation.settings.odd_format.OddsFormatSheetFragment;

/**
 * Hilt_OddsFormatSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface OddsFormatSheetFragmentComponent {
  void inject(OddsFormatSheetFragment fragment);
}
