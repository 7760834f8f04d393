/*
 * Checks how DeepLinkUtils.extractDeeplink picks a deeplink from an intent. A data URI with the
 * app's scheme wins over the extras. Otherwise "arg.deeplink" is read before "uri".
 */
package com.calnonia.navigation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The router reads its deeplink through DeepLinkUtils: app links in the data win over extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkUtilsTest {

    @Test
    fun appLinkInDataWinsOverExtras() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://tip/42")).putExtra("uri", "sampleapp://home")
        // The "uri" extra is ignored when the data carries an app link.
        assertEquals("sampleapp://tip/42", DeepLinkUtils.extractDeeplink(intent))
    }

    @Test
    fun foreignDataFallsBackToExtrasWithArgDeeplinkFirst() {
        // The https data belongs to another host, so it is passed over for the extras.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.test/x"))
            .putExtra("uri", "sampleapp://home").putExtra("arg.deeplink", "sampleapp://space/7")
        assertEquals("sampleapp://space/7", DeepLinkUtils.extractDeeplink(intent))
        assertEquals("sampleapp://home", DeepLinkUtils.extractDeeplink(Intent().putExtra("uri", "sampleapp://home")))
        // With nothing to read, the result is an empty string rather than null.
        assertEquals("", DeepLinkUtils.extractDeeplink(Intent()))
    }
}
