/*
 * Reports through the callback whether the string that fetchPollsByIds yields for the texts is
 * usable: true only when it is non-empty and differs from the loadUserId value, with the string
 * passed back either way.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository

class CheckValidTranslateDestinationUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Unit, CheckValidTranslateDestinationUseCase.CheckValidParams>() {

    class CheckValidParams(val originText: List<String>, val callBack: (Boolean, String) -> Unit)

    override suspend fun run(params: CheckValidParams) {
        val currentLanguage = dataSource.loadUserId()
        dataSource.fetchPollsByIds(params.originText) { language ->
            params.callBack(
                language.isNotEmpty() && currentLanguage != language,
                language
            )
        }
    }

}
