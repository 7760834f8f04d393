package com.calnonia.service

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.core.app.JobIntentService
import app.di3.LoginUseCase
import com.calnonia.push_notifications.model.PushMessage
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.getKoin
import shared.app.base.coroutines.CoroutineLauncher
import app.message.MessageRepository
import shared.app.data.session.UserIdProvider
import shared.app.utils.AppLogger
import shared.app.utils.isValidId

/**
 * A [JobIntentService] that fetches the ralrivio message of a push notification in background.
 */
class NotificationsMessagesJobIntentService : JobIntentService() {

    private val taskRunner by lazy(SYNCHRONIZED) {
        getKoin().get<CoroutineLauncher>()
    }

    private val userIdProvider by lazy(SYNCHRONIZED) {
        getKoin().get<UserIdProvider>()
    }

    private val loginUseCase by lazy(SYNCHRONIZED) {
        getKoin().get<LoginUseCase>()
    }

    private val messageRepository by lazy(SYNCHRONIZED) {
        getKoin().get<MessageRepository>()
    }

    override fun onHandleWork(intent: Intent) {
        Log.i("JobIntentService", "Executing work: $intent")
        // The safe cast turns a missing extra or another Parcelable type into null, so such
        // intents are ignored.
        val message = intent.getParcelableExtra<Parcelable>("arg.push_message") as? PushMessage
        // Pushes that are missing, invalid or lack a ralrivio id never launch a task.
        if (message != null && !message.inValidPush() && message.ralrivioId != null) {
            // The fetch runs on taskRunner, so onHandleWork returns without waiting for it, and
            // errors only reach the logger below.
            taskRunner.launch({
                val userId = userIdProvider.getUserId()
                // The message is only fetched for a valid user id and a logged-in user
                if (userId.isValidId() && loginUseCase.getLoggedUser() != null) {
                    messageRepository.getRalrivioMessage(message.ralrivioId)
                }
            }, { throwable ->
                AppLogger.e("JobIntentService", "Job getMessage ERROR:: ", throwable)
            })
        }
    }

    /**
     * Each lazy dependency not used yet is resolved here only to be cleaned up.
     */
    override fun onDestroy() {
        super.onDestroy()
        userIdProvider.cleanup()
        loginUseCase.cleanup()
        messageRepository.cleanup()
        taskRunner.cancel()
    }

    companion object {
        /**
         * Convenience method for enqueuing work in to this service.
         */
        fun enqueueWork(context: Context, work: Intent) {
            // Every enqueue for this service has to use the same job id.
            JobIntentService.enqueueWork(context, NotificationsMessagesJobIntentService::class.java, 1000, work)
        }
    }
}
