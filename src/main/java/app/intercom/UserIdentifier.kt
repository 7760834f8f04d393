/*
 * Declares identifyUser, which IntercomUserIdentifier implements to pass user details to Intercom.
 */
package app.intercom

interface UserIdentifier {
    fun identifyUser(userId: String?, name: String?, email: String?, userHash: String?)
}
