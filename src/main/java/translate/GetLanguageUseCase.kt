/*
 * Returns the loadUserId string unchanged; the other use cases here compare against this same
 * value.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.polls.PollRepository

class GetLanguageUseCase(private val dataSource: PollRepository) :
    BaseUseCase<String, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): String {
        return dataSource.loadUserId()
    }
}
