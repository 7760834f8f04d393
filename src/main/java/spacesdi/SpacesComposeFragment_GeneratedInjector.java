package spacesdi;

import com.calnonia.presentation.spaces.SpacesComposeFragment;

/**
 * Hilt_SpacesComposeFragment casts its generated component to this type to inject the fragment.
 */
public interface SpacesComposeFragment_GeneratedInjector {
  void injectSpacesComposeFragment(SpacesComposeFragment fragment);
}
