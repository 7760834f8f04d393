/*
 * Posts a text message to a section through the remote API, stores the message the server returns
 * locally as delivered, then tries to attach a link preview to it. The preview step finds a domain
 * in the stored text and skips it when none is found or it matches a domain excluded in the user's
 * settings. Otherwise it fetches Open Graph metadata for the domain and saves it against the
 * message id. The message is inserted before any preview work, so an early return leaves the
 * message saved without a preview.
 */
package app.messages.publish

import app.common.resultkit.BaseUseCase
import app.message.MessageRepository
import app.tip.status.ensureHttpScheme
import app.tip.status.findDomain
import app.user.UserPreferences
import app.message.mapper.toLinkPreviewModel
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import linkpreview.OpenGraphFetcher
import mapper.toMessageEntity
import java.net.URL
import spaces.SpacesApi

class PublishTextMessageUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val messagesLocalDataSource: MessageRepository,
    private val userLocalDataSource: UserPreferences,
) : BaseUseCase<Unit, PublishTextMessageUseCase.PublishTextMessageInput>() {

    /**
     * Read once, on first access, and kept for the life of this instance; when no settings are
     * stored, nothing is excluded.
     */
    private val excludedDomains by lazy {
        userLocalDataSource.getSettings()?.excludedDomains ?: emptyList()
    }

    override suspend fun run(params: PublishTextMessageInput) {
        val requestBody = PostMessageRequest(
            data = params.text,
            referencedMessageId = params.parentId,
        )

        val response = spacesRemoteDataSource.postMessage(params.sectionId, requestBody)
        // The local copy is built from the server's response, not from the input, and a null nonce
        // is stored as "".
        val messageEntity =
            toMessageEntity(
                message = response.message,
                clientNonce = params.clientNonce ?: "",
                isDelivered = true,
            )

        messagesLocalDataSource.insert(messageEntity)

        // to retrieve a link preview we need the domain found in the message text
        val domain = messageEntity.data.findDomain()
        if (domain.isEmpty()) return

        // Matching is by substring, so an excluded "example.com" also skips "news.example.com".
        if (excludedDomains.any { domain.contains(it) }) return

        val metadata = OpenGraphFetcher()
            .startFetchingMetadataAsync(URL(domain.ensureHttpScheme()))
            .getOrNull() ?: return

        // the preview is saved only when it has a title, a description or an image
        if (metadata.title.isEmpty()) {
            // The description can be null; a non-empty title alone is enough to keep the preview.
            if (metadata.description.isNullOrEmpty() && metadata.imageUrl.isEmpty()) return
        }
        messagesLocalDataSource.saveLinkPreview(messageEntity.id, metadata.toLinkPreviewModel())
    }

    class PublishTextMessageInput(
        val sectionId: String,
        val text: String,
        val parentId: String? = null,
        val clientNonce: String?,
    )
}
