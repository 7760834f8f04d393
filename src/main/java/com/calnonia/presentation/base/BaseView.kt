package com.calnonia.presentation.base

/** The views the [NewBasePresenter] presenters of the legacy Java screens attach. */
interface BaseView
