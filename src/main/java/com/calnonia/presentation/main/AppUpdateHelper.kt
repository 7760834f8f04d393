/*
 * Drives Play in-app updates for one activity: attach supplies the activity and a callback, then
 * startImmediateUpdate or startFlexibleUpdate creates the update manager, fetches the update info
 * and registers an install-state listener. When the info arrives, checkUpdateAvailability starts a
 * flow only if an update is available and the requested type is allowed. A finished download
 * reaches the callback through the install-state listener or through checkPendingUpdate. attach
 * must come before either start method, because the activity and callback are lateinit.
 */
package com.calnonia.presentation.main

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

// Request codes: 1608 for the immediate update flow, 1607 for the flexible one.
internal class AppUpdateHelper {
    /**
     * Callback for when an update has finished downloading and is waiting to be installed.
     */
    interface OnUpdateDownloadedListener {
        fun onUpdateDownloaded()
    }

    /**
     * Stays null until an update is started, so checkPendingUpdate and unregisterListener do
     * nothing before then.
     */
    private var updateManager: AppUpdateManager? = null
    private lateinit var activity: Activity
    private lateinit var contract: OnUpdateDownloadedListener
    /**
     * Assigned in startUpdate; handleUpdateStatus unregisters it once the update is installed.
     */
    private lateinit var listener: InstallStateUpdatedListener

    private fun startUpdate(type: Int) {
        updateManager = AppUpdateManagerFactory.create(activity)
        val task = updateManager?.appUpdateInfo
        listener =
            InstallStateUpdatedListener { state: InstallState ->
                onInstallStateChanged(
                    state
                )
            }
        // The info arrives asynchronously, so the flow may start after startUpdate has returned.
        task?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            checkUpdateAvailability(type, appUpdateInfo)
        }
        updateManager?.registerListener(listener)
    }

    private fun onInstallStateChanged(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> contract.onUpdateDownloaded()
        }
    }

    private fun checkUpdateAvailability(type: Int, appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The requested type must both match and be allowed: asking for IMMEDIATE when only
            // FLEXIBLE is allowed starts nothing.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                && type == AppUpdateType.IMMEDIATE
            ) {
                updateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    1608
                )
            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && type == AppUpdateType.FLEXIBLE
            ) {
                updateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    1607
                )
            }
        }
    }

    private fun handleUpdateStatus(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            contract.onUpdateDownloaded()
        }
        if (info.installStatus() == InstallStatus.INSTALLED) {
            updateManager?.unregisterListener(listener)
        }
        // Resumes an immediate update that was started earlier but not finished.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            updateManager?.startUpdateFlowForResult(
                info,
                AppUpdateType.IMMEDIATE,
                activity,
                1608
            )
        }
    }

    fun checkPendingUpdate() {
        updateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            handleUpdateStatus(
                appUpdateInfo
            )
        }
    }

    /**
     * Asks the manager to install the downloaded update; nothing happens if no update was started.
     */
    fun unregisterListener() {
        updateManager?.completeUpdate()
    }

    fun attach(activity: Activity, contract: OnUpdateDownloadedListener) {
        this.activity = activity
        this.contract = contract
    }

    fun startImmediateUpdate() {
        startUpdate(AppUpdateType.IMMEDIATE)
    }

    fun startFlexibleUpdate() {
        startUpdate(AppUpdateType.FLEXIBLE)
    }

    /**
     * A declined or failed immediate flow (request 1608) is restarted at once; RESULT_OK, or any
     * result for the flexible flow, is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1608) {
                startUpdate(AppUpdateType.IMMEDIATE)
            }
        }
    }

    companion object {
    }
}
