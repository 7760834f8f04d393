package com.calnonia.background

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnonia.StartCommand
import com.calnonia.push_notifications.PushBuilder
import com.calnonia.service.NotificationsMessagesJobIntentService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J05: the push-message work queued for NotificationsMessagesJobIntentService runs with its Koin dependencies. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsMessagesJobIntentServiceTest : StubServers() {

    @Test
    fun queuedPushWorkRunsAndTheServiceCleansUp() {
        logIn()
        val tipster = server.addTipster("tia@example.com", "secret12", "tia")
        val push = PushBuilder.buildWithBundle(Bundle().apply {
            putString("type", "CHAT_NEW_TEXT"); putString("ralrivio_id", tipster); putString("message", "hi")
        })
        val work = Intent().putExtra("arg.push_message", push)
        NotificationsMessagesJobIntentService.enqueueWork(app, work)
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertEquals(1000, scheduler.allPendingJobs.single().id)

        // The platform hands each queued work item to onHandleWork on the service it creates.
        val controller = Robolectric.buildService(NotificationsMessagesJobIntentService::class.java).create()
        NotificationsMessagesJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(controller.get(), work)
        StartCommand.settle()
        controller.destroy()
    }
}
