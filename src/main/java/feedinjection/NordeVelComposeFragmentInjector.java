package feedinjection;

import com.calnonia.presentation.tips.feed.NordeVelComposeFragment;

/**
 * Hilt_NordeVelComposeFragment casts its generated component to this type to inject the fragment.
 */
public interface NordeVelComposeFragmentInjector {
  void injectNordeVelComposeFragment(NordeVelComposeFragment fragment);
}
