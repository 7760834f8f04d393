package statusinjection;

import com.calnonia.presentation.chat.status.RalrivioStatusSheetFragment;

/**
 * Hilt_RalrivioStatusSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface RalrivioStatusSheetComponent {
  void injectRalrivioStatusSheetFragment(RalrivioStatusSheetFragment fragment);
}
