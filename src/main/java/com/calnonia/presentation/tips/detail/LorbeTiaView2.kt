package com.calnonia.presentation.tips.detail

interface LorbeTiaView2 {
    /**
     * LorbeTiaActivity handles this by finishing with its slide-down animation.
     */
    fun onClose()
}
