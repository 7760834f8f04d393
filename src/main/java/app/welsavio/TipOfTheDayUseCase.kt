/*
 * Use case that returns the tip of the day from the remote source and fills in a missing bookie
 * from local storage.
 */
package app.welsavio

import data.bookie.datasource.BookieLocalDataSource
import app.bookie.mapper.BookieMapper
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.tip.TipsRemoteDataSource
import com.calnonia.model.tip.Tip

class TipOfTheDayUseCase(
    private val tipsRemoteDataSource: TipsRemoteDataSource,
    private val bookieLocalDataSource: BookieLocalDataSource
) : BaseUseCase<Tip, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Tip {
        // A null result from the remote source throws NullPointerException here.
        val tipBundle = tipsRemoteDataSource.getTipOfTheDay()!!
        // The remote tip may come without a bookie; fill it in from local storage.
        return if (tipBundle.tip.bookie == null) {
            val oldTip = tipBundle.tip
            // Without a bookieButton the lookup uses an empty id. If nothing is found, the copy
            // keeps bookie null.
            val bookieEntity = bookieLocalDataSource.getById(oldTip.bookieButton?.bookieId ?: "")
            oldTip.copy(bookie = bookieEntity?.let { BookieMapper.map(it) })
        } else {
            tipBundle.tip
        }
    }
}
