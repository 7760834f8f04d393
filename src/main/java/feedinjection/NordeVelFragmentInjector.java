package feedinjection;

import com.calnonia.presentation.tips.feed.NordeVelFragment;

/**
 * Hilt_NordeVelFragment casts its generated component to this type to inject the fragment.
 */
public interface NordeVelFragmentInjector {
  void injectNordeVelFragment(NordeVelFragment fragment);
}
