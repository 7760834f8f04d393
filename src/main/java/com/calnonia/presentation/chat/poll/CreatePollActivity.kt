/*
 * Hosts the poll creation form. createIntent stores the section id under ARG_SECTION_ID, and
 * initViews adds a CreatePollFragment to the content view, which later reads that extra from this
 * activity's intent.
 */
package com.calnonia.presentation.chat.poll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.RootOnlyBinding
import app.analytics.BaseActivity

class CreatePollActivity : Hilt_CreatePollActivity<RootOnlyBinding>() {

    companion object {
        fun createIntent(context: Context, sectionId: String): Intent {
            return Intent(context, CreatePollActivity::class.java).apply {
                putExtra("ARG_SECTION_ID", sectionId)
            }
        }
    }

    /**
     * The binding is inflated on first access without locking, so it is read only on the main
     * thread.
     */
    override val binding: RootOnlyBinding by lazy(LazyThreadSafetyMode.NONE){
        RootOnlyBinding.inflate(layoutInflater)
    }

    fun provideBinding(): RootOnlyBinding { return binding }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
        // The form is this screen's one fragment; it reads the section from this intent.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CreatePollFragment()).commitNow()
        }
    }



}
