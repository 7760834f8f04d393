package app.di.promotions;

import com.calnonia.presentation.promotions.PromotionsFragment;

/**
 * Declares one callback that fills a PromotionsFragment's injectable fields.
 */
public interface PromotionsMembersInjector {
   void injectMembers(PromotionsFragment fragment);
}
