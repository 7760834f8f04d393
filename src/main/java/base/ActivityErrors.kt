package base

import app.analytics.BaseActivity

/**
 * Shows [error] through the activity's generic error handling, anchored on its root view.
 */
fun BaseActivity<*>.showError(error: Throwable?) {
    manageGenericError(error)
}
