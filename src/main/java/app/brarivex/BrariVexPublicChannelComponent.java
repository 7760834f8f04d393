package app.brarivex;

import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment;

/**
 * Hilt_BrariVexPublicChannelFragment casts its generated component to this type to inject the fragment.
 */
public interface BrariVexPublicChannelComponent {
  void injectFragment(BrariVexPublicChannelFragment fragment);
}
