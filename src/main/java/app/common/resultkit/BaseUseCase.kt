package app.common.resultkit

import com.calnonia.data.base.api.exception.BaseException
import java.net.MalformedURLException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseUseCase<out Type, in Params> (

) {
    /**
     * These must be assigned before invoke or runOnIO is used, or either throws; the default scope
     * argument of invoke reads applicationScope too.
     */
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var applicationScope: CoroutineScope

    @Throws(BaseException::class, MalformedURLException::class)
    abstract suspend fun run(params: Params): Type

    // Runs the use case on the IO dispatcher and delivers the outcome on the main dispatcher.
    operator fun invoke(
        scope: CoroutineScope = applicationScope,
        params: Params = UseCaseParams() as Params,
        onResult: (Result<Type>) -> Unit = { },
    ) {
        // runCatching turns a failure in run into a value, so the async completes normally.
        val backgroundJob: Deferred<kotlin.Result<Type>> = scope.async(
            context = ioDispatcher,
            block = { kotlin.runCatching { run(params) } }
        )
        // The caller always gets the outcome through onResult.
        scope.launch(mainDispatcher) { backgroundJob.await().let {
            it.onSuccess { onResult(Result.Success(it)) }
            it.onFailure { onResult(Result.Error(it as Exception)) }
        } }
    }

    /** The form the callers use: the same as invoke. */
    fun execute(
        scope: CoroutineScope = applicationScope,
        params: Params = UseCaseParams() as Params,
        onResult: (Result<Type>) -> Unit = { },
    ) = invoke(scope, params, onResult)

    /** The form with the params first: runs on applicationScope, as invoke's default scope does. */
    fun execute(
        params: Params,
        onResult: (Result<Type>) -> Unit = { },
    ) = invoke(applicationScope, params, onResult)

    /**
     * invoke under the name run, for callers that pass the callback and scope by name. The scope
     * has no default, so a use case's own `run { ... }` blocks still mean the standard run.
     */
    fun run(
        scope: CoroutineScope,
        params: Params = UseCaseParams() as Params,
        onResult: (Result<Type>) -> Unit,
    ) = invoke(scope, params, onResult)

    /**
     * Fire-and-forget on applicationScope. Nothing is returned, and failures are not caught here.
     */
    protected fun runOnIO(block: suspend () -> Unit) {
        applicationScope.launch(context = ioDispatcher, block = { block() })
    }

    /** The form the callers use: the same as runOnIO. */
    protected fun runOnIo(block: suspend () -> Unit) = runOnIO(block)
}
