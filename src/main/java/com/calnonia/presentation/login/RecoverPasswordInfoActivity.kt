/*
 * Hosts RecoverPasswordInfoFragment directly in the content view. createIntent is the entry point
 * and stores the address under the extra key that the fragment reads back.
 */
package com.calnonia.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.EmptyLayoutBinding2

class RecoverPasswordInfoActivity : RecoverPasswordInfoActivityBase<EmptyLayoutBinding2>() {

    override val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        EmptyLayoutBinding2.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //Nothing todo
        if (savedInstanceState == null) addFragment(android.R.id.content, RecoverPasswordInfoFragment(), false)
    }


    companion object {
        fun createIntent(context: Context, email: String): Intent {
            return Intent(context, RecoverPasswordInfoActivity::class.java).apply {
                putExtra("arg.recover_password_info.email", email)
            }
        }
    }
}
