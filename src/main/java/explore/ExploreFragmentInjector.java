package explore;

import com.calnonia.presentation.explore.ExploreFragment;

/**
 * Hilt_ExploreFragment casts its generated component to this type to inject the fragment.
 */
public interface ExploreFragmentInjector {
  void injectFragment(ExploreFragment fragment);
}
