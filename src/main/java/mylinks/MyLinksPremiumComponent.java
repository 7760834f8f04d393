package mylinks;

import com.calnonia.presentation.brarivex.channel.quick_access_premium.MyLinksPremiumFragment;

/**
 * Hilt_MyLinksPremiumFragment casts its generated component to this type to inject the fragment.
 */
public interface MyLinksPremiumComponent {
  void injectFragment(MyLinksPremiumFragment fragment);
}
