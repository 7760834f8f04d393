package recommended;

import com.calnonia.presentation.chat.publish.recommended_live.RecommendedTipPublishFragment;

/**
 * Hilt_RecommendedTipPublishFragment casts its generated component to this type to inject the fragment.
 */
public interface RecommendedTipPublishFragmentInjector {
  void injectRecommendedTipPublish(RecommendedTipPublishFragment fragment);
}
