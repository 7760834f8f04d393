/*
 * Process-wide mutable slot for a shared Store, null until assigned.
 */
package app.data.base

import app.data.store.Store

object SettingsHolder {
    var store: Store?=null
}
