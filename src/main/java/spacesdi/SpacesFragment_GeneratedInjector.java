package spacesdi;

import com.calnonia.presentation.spaces.SpacesFragment;

/**
 * Hilt_SpacesFragment casts its generated component to this type to inject the fragment.
 */
public interface SpacesFragment_GeneratedInjector {
  void injectSpacesFragment(SpacesFragment fragment);
}
