/*
 * Records a vote on the server, saves the returned poll locally, and also hands that poll to the
 * translation repository when it reports the section as voted. The remote call comes before any
 * local write, so if it throws, nothing is saved.
 */
package poll.usecase

import app.common.resultkit.BaseUseCase
import app.poll.PollRemoteDataSource
import app.poll.PollRepository
import app.polls.PollRepository as PollsRepository
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.poll.api.model.mapToModel
import com.calnonia.data.poll.room.model.PollEntity
import com.calnonia.data.poll.room.model.mapToEntity

class VotePollUseCase(
    private val pollRemoteDataSource: PollRemoteDataSource,
    private val pollLocalDataSource: PollRepository,
    private val translationDataSource: PollsRepository
) : BaseUseCase<Unit, VotePollUseCase.VotePollParams>() {

    class VotePollParams(
        val pollId: String,
        val pollAnswerId: String,
        val sectionId: String
    )

    @Throws(BaseException::class)
    override suspend fun run(params: VotePollParams) {
         /**
          * An empty sectionId skips the repository lookup and turns off the translation step.
          */
         val sectionExists = if (params.sectionId.isEmpty()) {
            false
        } else {
            translationDataSource.hasVoted(params.sectionId)
        }

        val ponyVotedPoll =
            pollRemoteDataSource.votePoll(params.pollId, params.pollAnswerId).mapToModel().mapToEntity()

        pollLocalDataSource.save(ponyVotedPoll)
        when {
            //store translated poll
            sectionExists -> {
                // savePolls is passed as a callback that writes a list of PollEntity to the local
                // store inside runOnIo.
                translationDataSource.savePolls(listOf(ponyVotedPoll), ::savePolls)
            }
        }
    }
    private fun savePolls(translatedPolls: List<PollEntity>) {
        runOnIo {
            pollLocalDataSource.insertAll(translatedPolls)
        }
    }
}
