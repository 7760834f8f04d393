/*
 * Runs as a scheduled job that executes the BI event sync use case. When the sync fails, it logs a
 * trace and reports the throwable through the error-tracking use case, whose own result is logged
 * in turn. As in the other job services, onStartJob stores its JobParameters and returns true, and
 * the sync's onFinish callback later ends the job with jobFinished and asks for a reschedule.
 */
package com.calnonia.service

import analytics.usecase.SyncBiEventsUseCase
import analytics.usecase.TrackErrorUseCase
import android.app.job.JobParameters
import android.app.job.JobService
import app.audio2.logTrace
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.common.resultkit.log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SyncEventsSchedulerService : Hilt_SyncEventsSchedulerService() {

    companion object

    @Inject
    lateinit var syncBIEventsUseCase: SyncBiEventsUseCase

    @Inject
    lateinit var trackErrorUseCase: TrackErrorUseCase

    /**
     * This field holds the JobParameters between onStartJob and the asynchronous onFinish callback
     * that passes them to jobFinished.
     */
    private var params: JobParameters? = null
    override fun onStartJob(params: JobParameters): Boolean {
        this.params = params
        logVerbose("JOB_SYNC_EVENTS", "Job onStartJob! SyncEventsSchedulerService")

        syncBIEventsUseCase.execute {
            // Each result goes through fold: an error is logged and reported, a success is only
            // logged, and onFinish ends the job.
            it.fold(
                onError =  {
                    logTrace("BI_EVENTS", "SyncBIEventsUseCase::SyncEventsSchedulerService::Error::  $it")
                    val errorTrackingParams = TrackErrorUseCase.Params(
                        msg = "SyncEventsSchedulerService",
                        throwable = it
                    )
                    trackErrorUseCase.execute(
                        params = errorTrackingParams,
                        onResult = {
                            it.log("SyncEventsSchedulerService")
                        }
                    )
                },
                onSuccess = {
                    logVerbose("BI_EVENTS", "SyncBIEventsUseCase::SyncEventsSchedulerService::OK")
                },
                onFinish = {
                    this.jobFinished(params, true)
                }
            )
        }
        // return true if work continuing in another thread, false otherwise
        return true
    }

    /**
     * Returning true asks the system to reschedule the job after stopping it; the running sync is
     * not cancelled here.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        logVerbose("JOB_SYNC_EVENTS", "Job onStopJob! SyncEventsSchedulerService")
        // called by system if constraints no longer satisfied
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        logVerbose("JOB_SYNC_EVENTS", "Job onDestroy! SyncEventsSchedulerService")
    }
}
