/*
 * Resolves a string from the texts and, when it is non-empty and differs from the loadUserId
 * value, runs submitVote with both on applicationScope's IO dispatcher; otherwise it reports
 * failure straight away.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository
import kotlinx.coroutines.launch

class DownloadTranslationModelUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Unit, DownloadTranslationModelUseCase.DownloadParams>() {

    class DownloadParams(val fromLanguageText: List<String>, val callBack: (Boolean, Exception?) -> Unit)

    override suspend fun run(params: DownloadParams) {
        val currentLanguage = dataSource.loadUserId()
        dataSource.fetchPollsByIds(params.fromLanguageText) { language ->
            if (language.isNotEmpty() && currentLanguage != language) {
                applicationScope.launch(ioDispatcher) {
                    dataSource.submitVote(language, currentLanguage) { success, error ->
                        params.callBack(success, error)
                    }
                }
            } else {
                // A null error here marks a request that was skipped, not one that failed.
                params.callBack(false, null)
            }
        }
    }
}
