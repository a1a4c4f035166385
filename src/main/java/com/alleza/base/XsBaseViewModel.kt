package com.alleza.base

import androidx.lifecycle.ViewModel

abstract class XsBaseViewModel : ViewModel() {
    /** Log tag: the view model's class name. */
    protected val logTag: String = this::class.java.simpleName
}
