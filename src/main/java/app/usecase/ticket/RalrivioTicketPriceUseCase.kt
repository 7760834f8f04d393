/*
 * Resolves the signed-in user's tips pricing tier code to a price and throws a distinct exception
 * for a missing user, a missing tier code, or no stored tier with that code.
 */
package app.usecase.ticket

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.extensions.getPriceForCurrency
import app.pricing.PricingLocalDataSource
import com.calnonia.domain.exception.NoPricingForThatTierException
import com.calnonia.domain.exception.NoTierInIUserException
import com.calnonia.domain.exception.NoUserException
import com.calnonia.model.currency.CurrencyModel

class RalrivioTicketPriceUseCase(
    private val local: AuthSession,
    private val pricingLocalDataSource: PricingLocalDataSource
) : BaseUseCase<CurrencyModel, UseCaseParams>() {
    override suspend fun run(params: UseCaseParams): CurrencyModel {
        val user = local.user
        // Throwing here also smart-casts user to non-null for the lines below.
        user ?: throw NoUserException("GetRalrivioTicketPriceUseCase")

        user.tipsPricingTier ?: throw NoTierInIUserException("GetRalrivioTicketPriceUseCase")

        val tiers = pricingLocalDataSource.getAllPricingTiers()

        // Tiers are matched by code; if several share a code, the first one in the stored list is
        // used.
        val currentTier =  tiers.find { it.code == user.tipsPricingTier  }

        currentTier ?: throw NoPricingForThatTierException("GetRalrivioTicketPriceUseCase")

        return currentTier.getPriceForCurrency()

    }
}
