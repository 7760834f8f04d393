/*
 * Hosts the report-sending screen: createIntent packs the ralrivio id, message id and report
 * option ordinal as extras, which SendReportForMessageFragment reads from the hosting activity's
 * intent under the same keys.
 */
package com.calnonia.presentation.chat.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SimpleRootBinding

@AndroidEntryPoint
class SendReportForMessageActivity : Hilt_SendReportForMessageActivity<SimpleRootBinding>() {

    /**
     * NONE skips synchronisation, so the binding must only be read from one thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        SimpleRootBinding.inflate(layoutInflater)
    }

    fun getViewBinding() = binding

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
    }

    companion object {
        fun createIntent(context: Context, ralrivioId: String, messageId: String, reportOptions: ReportOption) =
            Intent(context, SendReportForMessageActivity::class.java).apply {
                putExtra("arg.ralrivio_id", ralrivioId)
                putExtra("arg.message_id", messageId)
                // Sent as an ordinal; the fragment maps it back through ReportOption.entries, so
                // the enum order must stay in step.
                putExtra("arg.report_option", reportOptions.ordinal)
            }
    }
}
