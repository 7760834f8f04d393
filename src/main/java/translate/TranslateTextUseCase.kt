package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository
import kotlinx.coroutines.launch

class TranslateTextUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Unit, TranslateTextUseCase.TranslateParams>() {

    class TranslateParams(val originText: String, val callBack: (Boolean, String) -> Unit)

    override suspend fun run(params: TranslateParams) {
        /**
         * An empty string would still split into one empty line, so it is handed back unchanged
         * with false before any repository call.
         */
        if (params.originText.isEmpty()) {
            params.callBack(false, params.originText)
            return
        }
        val currentLanguage = dataSource.loadUserId()
        dataSource.loadPollDetails(params.originText) { language ->
            applicationScope.launch(ioDispatcher) {
                val listTextToTranslate = params.originText.split("\n")
                val listTranslatedText = arrayListOf<String>()
                for (text in listTextToTranslate) {
                    dataSource.sendMessage(
                        text,
                        language,
                        currentLanguage,
                        { translated ->
                            listTranslatedText.add(translated)
                            // The callback fires only once every line has a result; for "a\nb"
                            // that is after the second result.
                            if (listTranslatedText.size == listTextToTranslate.size) {
                                params.callBack(
                                    true,
                                    listTranslatedText.joinToString("\n")
                                )
                            }
                        },
                        { translated, _ ->
                            listTranslatedText.add(translated)
                            // Same count check as above, but this path reports false with the
                            // joined text.
                            if (listTranslatedText.size == listTextToTranslate.size) {
                                params.callBack(
                                    false,
                                    listTranslatedText.joinToString("\n")
                                )
                            }
                        }
                    )
                }
            }
        }
    }

}
