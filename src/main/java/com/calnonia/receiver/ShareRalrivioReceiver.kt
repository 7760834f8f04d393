/*
 * Logs each received broadcast intent and passes it, possibly null, to a ShareHandler that is
 * created on first receive and reused by this receiver instance.
 */
package com.calnonia.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import share.ShareHandler

class ShareRalrivioReceiver : BroadcastReceiver() {

    private val shareHandler by lazy { ShareHandler() }

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.log("MyReceiver", "onReceive: $intent")
        shareHandler.handle(intent)
    }
}
