/*
 * Fetches Open Graph metadata for links in text messages and stores it as link previews. The batch
 * is narrowed to text messages whose data yields a domain, then sorted newest first. Each message
 * is then checked against the excluded domains and fetched one at a time. Only successful fetches
 * are saved, keyed by the message id.
 */
package app.messages

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.tip.status.ensureHttpScheme
import app.tip.status.findDomain
import app.user.UserPreferences
import app.message.mapper.toLinkPreviewModel
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import java.net.URL
import linkpreview.OpenGraphFetcher

class ProcessLinkPreviewMessagesUseCase(
    private val messagesLocalDataSource: MessageRepository,
    private val userLocalDataSource: UserPreferences
) : BaseUseCase<Unit, ProcessLinkPreviewMessagesUseCase.MessageBatch>() {

    /**
     * Read from user settings on first use, then kept for the life of this instance, so later
     * settings changes are not seen here.
     */
    private val excludedDomains: List<String> by lazy { loadExcludedDomains() }

    private fun loadExcludedDomains(): List<String> {
        return userLocalDataSource.getSettings()?.excludedDomains.orEmpty()
    }

    override suspend fun run(params: MessageBatch) {
        val messagesToProcess = params.messages
            .filter { it.textType() }
            .filter { it.data.findDomain().isNotEmpty() }
            .sortedWith(NewestFirstComparator())

        for (message in messagesToProcess) {
            val domain = message.data.findDomain()

            if (domain.isEmpty()) continue

            // Substring match: an excluded "ads.com" also skips "news.ads.com" and "badads.com".
            if (excludedDomains.any { domain.contains(it) }) continue

            val openGraphFetcher = OpenGraphFetcher()
            val result = openGraphFetcher.startFetchingMetadataAsync(URL(domain.ensureHttpScheme()))

            // A failed fetch is dropped without saving anything, and the loop moves on.
            if (result.isSuccess) {
                val metaData = result.getOrThrow()
                messagesLocalDataSource.saveLinkPreview(
                    messageId = message.id,
                    linkPreview = metaData.toLinkPreviewModel()
                )
            }
        }
    }

    class MessageBatch(val messages: List<ChannelMessageApiModel>)

    class NewestFirstComparator : Comparator<ChannelMessageApiModel> {
        override fun compare(o1: ChannelMessageApiModel, o2: ChannelMessageApiModel): Int {
            // Operands are swapped to sort in descending order, so a createdAt of 200 comes before
            // 100.
            return o2.createdAt.time.compareTo(o1.createdAt.time)
        }
    }
}
