/*
 * Runs as a scheduled job that sends a start analytics event and then fetches remote spaces,
 * keeping the job open until that fetch reports back. onStartJob saves its JobParameters in a
 * field because jobFinished is called later from the fetch's onFinish callback, after onStartJob
 * has already returned true.
 */
package com.calnonia.service

import analytics.usecase.TrackEventUseCase
import android.app.job.JobParameters
import android.app.job.JobService
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.messages.SyncRemoteMessagesForChannelUseCase
import dagger.hilt.android.AndroidEntryPoint
import domain.spaces.GetRemoteSpacesUseCase
import javax.inject.Inject

@AndroidEntryPoint
class JobSchedulerService : Hilt_JobSchedulerService() {

    companion object {
        const val JOB_TAG = "JOB_GB_SERVICES"
    }

    @Inject
    lateinit var syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase

    @Inject
    lateinit var getRemoteSpacesUseCase: GetRemoteSpacesUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * Null until onStartJob runs; the onFinish callback reads it when it calls jobFinished.
     */
    private var params: JobParameters? = null

    override fun onStartJob(params: JobParameters): Boolean {
        // This must be set before queryFollowings starts, because a callback that ran first would
        // pass null to jobFinished.
        this.params = params
        logVerbose(JOB_TAG, "Job onStartJob!")
        queryFollowings()
        // return true if work continuing in another thread, false otherwise
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        logVerbose(JOB_TAG, "Job onStopJob!")
        // called by system if constraints no longer satisfied
        return true
    }

    private fun queryFollowings() {
        // The tracking result is ignored, and the fetch below starts without waiting for it.
        trackEventUseCase.execute(
            params = TrackEventUseCase.Params(
                event = "Sync_Messages_Service_Started"
            ),
            onResult = { /* TODO: Handle errors [this BI event] */ }
        )
        getRemoteSpacesUseCase.execute {
            // onError and onSuccess do nothing, so the job ends only through onFinish.
            it.fold(
                onError = { },
                onSuccess = { },
                onFinish = {
                    jobFinished(params, true)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logVerbose(JOB_TAG, "Job onDestroy!")
    }
}
