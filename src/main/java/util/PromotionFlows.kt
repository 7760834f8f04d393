package util

import app.audio2.logVerbose
import com.calnonia.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The flow with each emitted value logged under the tag. */
fun <T> setupFlow(flow: Flow<T>, logTag: String): Flow<T> = flow.onEach { logVerbose(logTag, it.toString()) }

/** A user is eligible for the promotions when signed in, that is when it has an id. */
fun User.isEligible(): Boolean = id.isNotEmpty()
