/*
 * Identifies the current user to the Intercom SDK, or logs Intercom out when no user id is given.
 * A login sets the user hash, then calls loginIdentifiedUser. Name and email are pushed through
 * updateUser only after that call succeeds or fails with the already-logged-in code.
 * UpdateUserCallback only logs how that update ends.
 */
package app.intercom

import app.audio2.logVerbose
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class IntercomUserIdentifier : UserIdentifier {

    companion object {
        private const val ERROR_CODE_USER_LOGGED_IN = 3002
    }

    /**
     * One instance is made for each updateUserAttributes call; a failed attribute update is only
     * logged and never retried.
     */
    private class UpdateUserCallback : IntercomStatusCallback {
        override fun onFailure(intercomError: IntercomError) {
            logVerbose(
                "INTERCOM",
                "updateUser onFailure: " + intercomError.errorCode + " - " + intercomError.errorMessage
            )
        }

        override fun onSuccess() {
            logVerbose("INTERCOM", "updateUser onSuccess")
        }
    }

    override fun identifyUser(userId: String?, name: String?, email: String?, userHash: String?) {
        if (userId != null) {
            if (userHash != null) {
                // Set before loginIdentifiedUser is called; when userHash is null, no hash is set
                // here.
                Intercom.client().setUserHash(userHash)
            }

            // A null email is registered as an empty string, while updateUserAttributes later gets
            // the raw nullable email.
            val registration = Registration.create().withUserId(userId).withEmail(email ?: "")

            Intercom.client().loginIdentifiedUser(registration, object : IntercomStatusCallback {
                override fun onFailure(intercomError: IntercomError) {
                    logVerbose("INTERCOM", "identifyUser onFailure: " + intercomError.errorCode + " - " + intercomError.errorMessage)
                    // On this error code the name and email are still updated
                    if (intercomError.errorCode == ERROR_CODE_USER_LOGGED_IN) {
                        updateUserAttributes(name, email)
                    }
                }

                override fun onSuccess() {
                    logVerbose("INTERCOM", "identifyUser onSuccess")
                    updateUserAttributes(name, email)
                }
            })
        } else {
            // With no userId, the Intercom session is logged out rather than identified.
            Intercom.client().logout()
        }
    }

    private fun updateUserAttributes(name: String?, email: String?) {
        // Name and email may be null here and are passed to the builder unchanged.
        val attributes = UserAttributes.Builder().withName(name).withEmail(email).build()
        Intercom.client().updateUser(attributes, UpdateUserCallback())
    }
}
