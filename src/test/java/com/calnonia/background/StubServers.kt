package com.calnonia.background

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import auth.SharedPrefsAuthStore
import com.calnonia.StartCommand
import com.calnonia.navigation.RouterActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.api.StubApiServer
import stubs.realtime.StubRealtimeServer

/** The stub servers for the area's test classes, and the logged user they start with. */
abstract class StubServers {

    companion object {
        lateinit var server: StubApiServer
        lateinit var realtime: StubRealtimeServer

        @JvmStatic
        @BeforeClass
        fun startServers() {
            server = StubApiServer.start()
            realtime = StubRealtimeServer.start()
            StartCommand.pointAppAt(server, realtime)
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            server.stop()
            realtime.stop()
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** A user logged in as the router finds one: the stub's token in the auth store. */
    fun logIn(): String {
        val id = server.addUser("ana@example.com", "secret12", "ana")
        SharedPrefsAuthStore(app).setToken(server.tokenFor(id))
        return id
    }

    /** Every intent started since the last call (the activity's and the app's starts are one list). */
    fun startedIntents(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** The router as a launch intent starts it, with the intents it started (newest first). */
    fun route(intent: Intent): List<Intent> {
        Robolectric.buildActivity(RouterActivity::class.java, intent.setClassName(app, RouterActivity::class.java.name)).setup()
        return StartCommand.startedIntents()
    }

    /** The platform builds JobParameters itself; its constructor is hidden from the SDK stubs. */
    fun jobParameters(jobId: Int): JobParameters =
        JobParameters::class.java.constructors.first { it.parameterCount == 13 }.newInstance(
            null, "test", jobId, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null
        ) as JobParameters

    /**
     * A job service as the platform runs it: nothing in the app schedules one, so the platform can only reach the
     * manifest declaration, which it binds only under BIND_JOB_SERVICE; then onStartJob, which keeps the job open.
     */
    fun <T : JobService> startJob(type: Class<T>, jobId: Int): T {
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(ComponentName(app, type), 0).permission)
        return Robolectric.buildService(type).create().get().also { assertTrue(it.onStartJob(jobParameters(jobId))) }
    }
}
