/*
 * Runs as a scheduled job that empties the app's internal and external cache directories on a
 * coroutine, adds up the bytes it removes, and reports a CLEAN_CACHE analytics event when more
 * than 30 MB were freed. onStartJob hands the work to the injected application scope on the IO
 * dispatcher and returns true at once, so the job stays open until the coroutine calls
 * jobFinished. Each entry is measured with folderSize before it is deleted.
 */
package com.calnonia.service

import analytics.usecase.TrackEventUseCase
import android.app.job.JobParameters
import android.app.job.JobService
import app.audio2.logVerbose
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteCacheJobSchedulerService : Hilt_DeleteCacheJobSchedulerService() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var applicationScope: CoroutineScope

    companion object {
        const val JOB_TAG = "JOB_CACHE"
    }

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    override fun onStartJob(params: JobParameters): Boolean {
        logVerbose(JOB_TAG, "DeleteCacheJobSchedulerService onStartJob!")
        // The work runs in applicationScope on ioDispatcher, so onStopJob does not cancel it; the
        // coroutine finishes the job itself.
        applicationScope.launch(ioDispatcher) {
            logVerbose("DELETE_TIME", "CONTEXT :: " + coroutineContext.toString())
            val cache: File = cacheDir
            val cacheExternal = externalCacheDir
            var sizeVar = 0L

            var isSuccess: Boolean
            val startTime = System.currentTimeMillis()

            cache.let { cacheItem ->
                cacheItem.listFiles().orEmpty().forEach {
                    // The size must be read before deleteRecursively, since nothing is left to
                    // measure afterwards.
                    sizeVar += folderSize(it)
                    isSuccess = it.deleteRecursively()
                    logVerbose("DELETE_TIME", "DELETED? ::" + it + " :: " + isSuccess)
                }
            }
            // externalCacheDir can be null when shared storage is unavailable, and then this block
            // is skipped.
            cacheExternal?.let { cacheItem ->
                cacheItem.listFiles().orEmpty().forEach {
                    sizeVar += folderSize(it)
                    isSuccess = it.deleteRecursively()
                    logVerbose("DELETE_TIME", "DELETED? ::" + it + " :: " + isSuccess)
                }
            }
            val endTime2 = System.currentTimeMillis()
            logVerbose("DELETE_TIME", "IS :: " + endTime2.minus(startTime))


            // 1048576 is 1024 × 1024 bytes, so 52428800 removed bytes gives 50.0 MB, which passes
            // the 30 MB check and sends the event.
            val sizeInMegaBytes: Double = sizeVar.toDouble() / 1048576
            if(sizeInMegaBytes > 30) {
                val executionTime = endTime2 - startTime

                val eventParams = TrackEventUseCase.Params(
                    event = "CLEAN_CACHE",
                    prop = mapOf(
                        "size" to sizeInMegaBytes.toString(),
                        "execution_time" to executionTime.toString()
                    )
                )
                trackEventUseCase.execute(
                    params = eventParams,
                    onResult = { }
                )

                // Both branches call jobFinished with wantsReschedule set to true, whether or not
                // the event was sent.
                jobFinished(params, true)
            } else {
                jobFinished(params, true)
            }
        }
        // return true if work continuing in another thread, false otherwise
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // called by system if constraints no longer satisfied
        logVerbose(JOB_TAG, "Job onStopJob!")
        // Returning true asks the system to reschedule the job after it is stopped.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        logVerbose(JOB_TAG, "DeleteCacheJobSchedulerService onDestroy!")
    }

    /**
     * Recurses into subdirectories and adds the length of every plain file it finds.
     */
    private fun folderSize(file: File): Long {
        var length: Long = 0
        for (file in file.listFiles().orEmpty()) {
            length += if (file.isFile) file.length()
            else folderSize(file)
        }
        return length
    }
}
