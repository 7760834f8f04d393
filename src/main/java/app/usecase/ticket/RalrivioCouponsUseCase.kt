/*
 * Pairs each ranked ralrivio that has usable RALRIVIO coupons with how many it has; coupons are
 * read fresh on every run, while the ranking is loaded once.
 */
package app.usecase.ticket

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.coupon.CouponStateType
import com.calnonia.model.coupon.CouponUserType
import com.calnonia.model.ticket.RalrivioCouponCountBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import coupon.datasource.CouponUserLocalDataSource

class RalrivioCouponsUseCase(
    private val couponUserLocalDataSource: CouponUserLocalDataSource,
    private val ralrivioLocalDataSource: RalrivioLocalSource
) : BaseUseCase<List<RalrivioCouponCountBundle>, UseCaseParams>() {

    /**
     * The ranking is loaded on first access and kept for this instance's lifetime, so later
     * changes to the local ralrivio source are not seen by the same use case.
     */
    val rankedTipsters: List<RankedRalrivio> by lazy {
        ralrivioLocalDataSource.getAll().mapToModel()
    }

    override suspend fun run(params: UseCaseParams): List<RalrivioCouponCountBundle> {
        val allCoupons = couponUserLocalDataSource.getAllCoupons()

        // Keeps only AVAILABLE RALRIVIO coupons, one group per ralrivioId.
        val groupRalrivioCoupons =
            allCoupons
                .filter { it.state == CouponStateType.AVAILABLE }
                .filter { it.type == CouponUserType.RALRIVIO }
                .groupBy { it.ralrivioId }

        // A group whose ralrivioId matches no ranked ralrivio is dropped, so its coupons are not
        // counted anywhere.
        return groupRalrivioCoupons.mapNotNull {
            // When there are no matching coupons, the map is empty and the ranking is never
            // loaded; a linear search per group takes the first ranked entry whose id matches.
            rankedTipsters.firstOrNull { rankedRalrivio -> rankedRalrivio.id == it.key }
                ?.let { ralrivioItem ->
                    RalrivioCouponCountBundle(
                        ralrivioItem,
                        it.value.size
                    )
                }
        }

    }

}
