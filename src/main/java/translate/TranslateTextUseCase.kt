/*
 * Translates multi-line text line by line and returns the joined result once every line has
 * answered. After loadPollDetails resolves a string, a coroutine on applicationScope splits the
 * text on newlines and sends each line through sendMessage with that string and the loadUserId
 * value. Replies fill a shared array by index under a lock, and only the last reply to arrive
 * calls back.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.polls.PollRepository
import kotlinx.coroutines.launch

class TranslateTextUseCase(private val dataSource: PollRepository) :
    BaseUseCase<Unit, TranslateTextUseCase.TranslateParams>() {

    class TranslateParams(val originText: String, val callBack: (Boolean, String) -> Unit)

    override suspend fun run(params: TranslateParams) {
        /**
         * Empty text never reaches the repository and is reported as a failure, unchanged.
         */
        if (params.originText.isEmpty()) {
            params.callBack(false, params.originText)
            return
        }
        val currentLanguage = dataSource.loadUserId()
        dataSource.loadPollDetails(params.originText) { language ->
            applicationScope.launch(ioDispatcher) {
                val listTextToTranslate = params.originText.split("\n")
                val listTranslatedText = arrayOfNulls<String>(listTextToTranslate.size)
                var receivedCount = 0
                var anyFailed = false
                for ((index, text) in listTextToTranslate.withIndex()) {
                    dataSource.sendMessage(
                        text,
                        language,
                        currentLanguage,
                        { translated ->
                            val allDone = synchronized(listTranslatedText) {
                                listTranslatedText[index] = translated
                                // The counter only rises inside the lock, so only the reply that
                                // brings it to the line count calls back. For example, "a\nb"
                                // calls back on its second reply, in either order.
                                ++receivedCount == listTextToTranslate.size
                            }
                            if (allDone) {
                                params.callBack(
                                    !anyFailed,
                                    listTranslatedText.joinToString("\n")
                                )
                            }
                        },
                        { translated, _ ->
                            val allDone = synchronized(listTranslatedText) {
                                listTranslatedText[index] = translated
                                // One failing line fails the whole result, but its returned text
                                // still fills its slot.
                                anyFailed = true
                                ++receivedCount == listTextToTranslate.size
                            }
                            if (allDone) {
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
