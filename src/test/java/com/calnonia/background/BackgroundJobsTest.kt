package com.calnonia.background

import analytics.usecase2.LogCustomEventUseCase
import android.content.ComponentName
import android.content.Intent
import com.calnonia.StartCommand
import com.calnonia.push_notifications.PushNotificationsService
import com.calnonia.receiver.ShareRalrivioReceiver
import com.calnonia.service.DeleteCacheJobSchedulerService
import com.calnonia.service.JobSchedulerService
import com.calnonia.service.SyncEventsSchedulerService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J06–J09: the jobs and the receiver that Android starts from the manifest (nothing in the app schedules the jobs). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundJobsTest : StubServers() {

    private fun storedSpaces(): List<String> =
        app.openOrCreateDatabase("ralrivio_chat_db", 0, null).rawQuery("SELECT spaces_name FROM spaces", null).use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    @Test
    fun syncJobStoresTheFollowedSpaces() {
        val user = logIn()
        server.follow(user, server.addTipster("tia@example.com", "secret12", "tia"))
        val service = startJob(JobSchedulerService::class.java, 1)
        StartCommand.settle()
        assertEquals(listOf("tia"), storedSpaces())
        assertTrue(shadowOf(service).isJobFinished && shadowOf(service).isRescheduleNeeded)
    }

    @Test
    fun cacheJobEmptiesTheCacheAndFinishes() {
        File(app.cacheDir, "images").apply { mkdirs() }.resolve("a.jpg").writeBytes(ByteArray(4096))
        val service = startJob(DeleteCacheJobSchedulerService::class.java, 2)
        repeat(50) { if (!shadowOf(service).isJobFinished) StartCommand.settle() }
        assertEquals(emptyList<String>(), app.cacheDir.list()!!.toList())
        assertTrue(shadowOf(service).isRescheduleNeeded)
    }

    /** Stores a BI event as the push service does, through the use case the app injects into it. */
    private fun storeEvent(ralrivioId: String) {
        val push = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        push.tracPushReceivedUseCase.execute(
            LogCustomEventUseCase.CustomEventParams("PUSH_RECEIVED", mapOf("ralrivio_id" to ralrivioId))
        )
        StartCommand.settle()
    }

    private fun runEventsJob(): SyncEventsSchedulerService {
        val service = startJob(SyncEventsSchedulerService::class.java, 3)
        StartCommand.settle()
        return service
    }

    private fun uploaded(ralrivioId: String) = server.analyticsEvents().any {
        it.get("event_type").asString == "PUSH_RECEIVED" &&
            it.getAsJsonObject("properties").get("ralrivio_id").asString == ralrivioId
    }

    @Test
    fun eventsJobUploadsTheStoredEvents() {
        storeEvent("r-42")
        val service = runEventsJob()
        assertTrue("uploaded: ${server.analyticsEvents()}", uploaded("r-42"))
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun eventsRefusedByTheServerStayForTheRescheduledRun() {
        storeEvent("r-43")
        server.setDown(true)
        val refused = runEventsJob()
        assertTrue(shadowOf(refused).isJobFinished && shadowOf(refused).isRescheduleNeeded)
        server.setDown(false)
        assertFalse(uploaded("r-43"))
        runEventsJob()
        assertTrue(uploaded("r-43"))
    }

    @Test
    fun shareResultReachesTheDeclaredReceiver() {
        val receiver = ComponentName(app, ShareRalrivioReceiver::class.java)
        val result = Intent().setComponent(receiver)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share"))
        assertEquals(1, app.packageManager.queryBroadcastReceivers(result, 0).size)
        app.sendBroadcast(result)
        StartCommand.settle()
    }
}
