package channelstream

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import channellist.toChannel
import com.calnonia.model.chat.Channel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.launch
import spaces.SpacesRepository
import spaces.mapping.toSpaceModel

/**
 * The stored spaces as channels, as an Rx stream that emits the whole list again on every
 * database change. The database is observed on the io dispatcher from subscription until the
 * subscription is disposed; only the latest list is kept when the subscriber is slower.
 */
class GetAllStreamedChannelsUseCase(
    private val spacesLocalDataSource: SpacesRepository,
) : BaseUseCase<Flowable<List<Channel>>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Flowable<List<Channel>> =
        Flowable.create({ emitter ->
            val job = applicationScope.launch(ioDispatcher) {
                try {
                    spacesLocalDataSource.observeViews().collect { views ->
                        emitter.onNext(views.map { it.toSpaceModel().toChannel() })
                    }
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.tryOnError(e)
                }
            }
            emitter.setCancellable { job.cancel() }
        }, BackpressureStrategy.LATEST)
}
