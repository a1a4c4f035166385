package com.alleza.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A dialog fragment shown as a bottom sheet; isHideable says whether dragging it down closes it. */
abstract class XsBaseBottomDialogFragment<VB : ViewBinding> : XsBaseDialogFragment<VB>() {
    open var isHideable: Boolean = true

    override val gravity: Int
        get() = Gravity.BOTTOM

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply { behavior.isHideable = isHideable }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    abstract fun initObserver()
    override fun initObservers() = initObserver()

    /** Loads the next page of the dialog's list. */
    open fun loadNextPage() {}

    fun showContent() = showContentView()
    fun showEmpty() = showEmptyView()
    fun showError() = showErrorView()
    fun showLoading() = showLoadingView()
}
