/*
 * Deletes every row from ten Room tables, one after another, each through its DAO's deleteAll.
 */
package app.di3

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.base.room.AppDatabase

class DeleteDataForSpaceUseCase(
    private val db: AppDatabase,
) : BaseUseCase<Unit, UseCaseParams>() {

    /**
     * No transaction wraps these calls, so if one throws, the tables after it keep their rows.
     */
    override suspend fun run(params: UseCaseParams) {
        db.messageDao().deleteAll()
        db.tipDao().deleteAll()
        db.spacesDao().deleteAll()
        db.pollDao().deleteAll()
        db.ralrivioDao().deleteAll()
        db.walletDao().deleteAll()
        db.bannerDao().deleteAll()
        db.userDao().deleteAll()
        db.sportDao().deleteAll()
        db.countryDao().deleteAll()
    }
}
