/*
 * Translates a section's latest text messages when their detected language differs from the value
 * returned by loadUserId, then processes the section's polls and signals completion. Work passes
 * through nested callbacks: run starts translateTextMessages, which asks identifyLanguage for a
 * verdict, and then runs translatePolls, whose savePolls result is inserted before
 * SpaceSection.callBack fires. Each step counts callback results against an expected size, so it
 * finishes only after all its results have arrived.
 */
package translate

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.polls.PollRepository
import app.poll.PollRepository as PollLocalDataSource
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.data.poll.room.model.PollEntity
import com.calnonia.model.message.ChatViewType

class TranslateSpaceIdMessagesUseCase constructor(
    private val dataSource: PollRepository,
    private val localDataSource: MessageRepository,
    private val pollLocalDataSource: PollLocalDataSource
) :
    BaseUseCase<Unit, TranslateSpaceIdMessagesUseCase.SpaceSection>() {

    /**
     * Input for one run: sectionId selects the messages, and callBack is called after the polls
     * step has finished.
     */
    class SpaceSection(
        val sectionId: String,
        val callBack: () -> Unit
    )

    /**
     * Polls are read only after the text step's callback, which comes after the runOnIo block that
     * inserts the translated messages.
     */
    override suspend fun run(params: SpaceSection) {
        translateTextMessages(params) {
            translatePolls(params) {
                runOnIo {
                    pollLocalDataSource.insertAll(it)
                }
                params.callBack()
            }
        }
    }

    /**
     * Reports whether to translate and which value to pass on: it counts the results, drops "und",
     * and picks the most frequent remaining value, asking for translation only if that value is
     * non-empty and differs from the user id.
     */
    private suspend fun identifyLanguage(
        messages: List<MessageEntity>,
        translations: (Boolean, String) -> Unit
    ) {
        val userId = dataSource.loadUserId()
        val tempList = mutableListOf<String>()
        // Each message's data is passed to loadPollDetails one by one. The result is decided only
        // after every callback has arrived. An empty list reports no translation at once, so the
        // polls step and params.callBack still run.
        if (messages.isEmpty()) translations(false, "")
        messages.map { item ->
            dataSource.loadPollDetails(
                pollId = item.data, onResult = {
                    tempList.add(it)
                    if (tempList.size == messages.size) {
                        // For results en, fr, en, und the counts are en=2 and fr=1, so en is
                        // picked; if every result is und, the map is empty and the picked value is
                        // the empty string.
                        val frequencyMap =
                            tempList.filter { it != "und" }.groupingBy { it }.eachCount()
                        val mostFrequentElement =
                            frequencyMap.maxByOrNull { it.value }?.key ?: ""
                        translations(mostFrequentElement.isNotEmpty() && mostFrequentElement != userId,
                            mostFrequentElement
                        )
                    }
                }
            )
        }
    }

    /**
     * Uses getBySection, not getLatestBySection, and treats each message's data as a poll id for
     * getByIds.
     */
    private suspend fun translatePolls(section: SpaceSection, callBack: (List<PollEntity>) -> Unit) {
        val sectionList = localDataSource.getBySection(section.sectionId)
        val polls = pollLocalDataSource.getByIds(sectionList.map { it.data })
        dataSource.savePolls(polls) {
            callBack(it)
        }
    }

    private suspend fun translateTextMessages(section: SpaceSection, callBack: suspend () -> Unit) {
        val sectionList = localDataSource.getLatestBySection(section.sectionId)
        val list = mutableListOf<MessageEntity>()
        val newList = mutableListOf<MessageEntity>()
        // Only TEXT view types are kept; other message types are left out of both detection and
        // translation.
        sectionList.map {
            if (it.viewType() == ChatViewType.TEXT) list.add(it)
        }
        val userId = dataSource.loadUserId()
        // Messages of five characters or fewer are skipped only for detection; once translation is
        // chosen, every message in list is translated and completion is counted against list.size.
        identifyLanguage(list.filter { it.data.length > 5 }) { translations, lang ->
            if (translations) {
                list.map { item ->
                    runOnIo {
                        // Each line is translated separately. Each result is kept at its line's
                        // index, so the lines are joined in their original order.
                        val ab = item.data.split("\n")
                        // One slot per line, plus a count of answers, so the message is joined
                        // only after every line has answered.
                        val msg = arrayOfNulls<String>(ab.size)
                        var received = 0
                        ab.forEachIndexed { index, value ->
                            dataSource.sendMessage(chatId = value,
                                pollId = lang,
                                onSuccess = {
                                    if (synchronized(msg) { msg[index] = it; ++received == ab.size }) {
                                        synchronized(newList) {
                                        newList.add(
                                            item.copy(
                                                data = msg.joinToString(
                                                    "\n"
                                                )
                                            )
                                        )
                                        // With three messages, only the third finished message
                                        // triggers the insert and the callback.
                                        if (newList.size == list.size) {
                                            runOnIo {
                                                localDataSource.insertAll(newList)
                                                callBack()
                                            }
                                        }
                                        }
                                    }
                                },
                                text = userId,
                                onFailure = { value, _ ->
                                    if (synchronized(msg) { msg[index] = value; ++received == ab.size }) {
                                        synchronized(newList) {
                                        newList.add(
                                            item.copy(
                                                data = msg.joinToString(
                                                    "\n"
                                                )
                                            )
                                        )
                                        if (newList.size == list.size) {
                                            runOnIo {
                                                localDataSource.insertAll(newList)
                                                callBack()
                                            }
                                        }
                                        }
                                    }
                                })
                        }
                    }
                }
            } else {
                // Without translation the callback still runs, so the polls step and the section
                // callback are never skipped.
                runOnIo {
                    callBack()
                }
            }
        }

    }

}
