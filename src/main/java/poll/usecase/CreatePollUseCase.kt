/*
 * Sends a new poll (section, question and answers) to the spaces API and stores the poll the
 * server returns in the local repository, converting the API model to a domain model and then to
 * an entity on the way.
 */
package poll.usecase

import app.common.resultkit.BaseUseCase
import app.poll.PollRepository
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.mapToEntity
import spaces.SpacesApi

class CreatePollUseCase(
    private val spacesRemoteDataSource: SpacesApi,
    private val pollLocalDataSource: PollRepository
) : BaseUseCase<Unit, CreatePollUseCase.CreatePollParams>() {

    class CreatePollParams(
        val sectionId: String,
        val question: String,
        val pollAnswers: List<String>
    )

    @Throws(BaseException::class)
    override suspend fun run(params: CreatePollParams) {
        /**
         * Empty entries are dropped before sending, e.g. ["Yes", "", "No"] becomes ["Yes", "No"];
         * strings made only of spaces are kept.
         */
        val answers = params.pollAnswers.filter { answer -> answer.isNotEmpty() }
        val apiResponse =
            spacesRemoteDataSource.votePoll(params.sectionId, params.question, answers)
        val pollModel = apiResponse.poll.mapToModel()
        pollLocalDataSource.save(pollModel.mapToEntity())
    }
}
