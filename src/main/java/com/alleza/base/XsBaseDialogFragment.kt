package com.alleza.base

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.loadingstateview.a
import com.dylanc.loadingstateview.c
import com.dylanc.loadingstateview.d
import com.dylanc.loadingstateview.e
import com.dylanc.loadingstateview.f
import com.dylanc.loadingstateview.g
import com.dylanc.loadingstateview.h
import com.dylanc.loadingstateview.j
import com.alleza.R

abstract class XsBaseDialogFragment<B : ViewBinding> : DialogFragment(),
    d {

    /**
     * Read on every onStart, so a new value set before the dialog starts again takes effect then.
     */
    protected var isCanceledOnTouch = true


    open fun onPreInit() {

    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B


    protected open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    protected open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open val gravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which onCreate does.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
        //外部点击是否可消失
        isCancelable = true

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding must exist before its root is handed to B below.
        binding = createBinding(inflater, container)
        // The view returned by B, not binding.root itself, becomes the fragment's view.
        return binding.root.B(this)


    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onStart() {
        // Window settings go after super.onStart() because the dialog's window exists by then.
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouch) // 外部点击取消


        dialog?.window?.setGravity(gravity)//居中
        dialog?.window?.setLayout(width, height)

        // These hooks run on every onStart, not once, so they run again each time the dialog
        // restarts. onPreInit always runs before initView.
        onPreInit()
        initView()
        initData()
        initListener()
        initObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()


    abstract fun initObservers()


    /**
     * Every interface member below forwards to this single instance, created together with the
     * fragment.
     */
    private val delegate = e()

    override fun View.B(decorative: c): View {
        return with(delegate) { B(decorative) }
    }

    override fun Fragment.F(
        @StringRes titleId: Int,
        navBtnType: g,
        block: ((j.() -> Unit))?,
    ) {
        with(delegate) { F(titleId, navBtnType, block) }
    }

    @Deprecated("Use Activity.decorateContentView(this) instead", ReplaceWith("decorateContentView(decorative)"))
    override fun Activity.H(
        listener: h,
        decorative: c,
    ) {
        with(delegate) { H(listener, decorative) }
    }

    override fun Fragment.J(vararg delegates: f.h) {
        with(delegate) { J(*delegates) }
    }

    override fun Activity.k(decorative: c) {
        with(delegate) { k(decorative) }
    }

    override fun M(animation: f.a?) {
        delegate.M(animation)
    }

    override fun Activity.K(delegate: f.e) {
        // The parameter named delegate shadows the field, so the field is reached through
        // this@XsBaseDialogFragment.
        with(this@XsBaseDialogFragment.delegate) { K(delegate) }
    }

    override fun <T : f.h> N(viewType: Any, block: T.() -> Unit) {
        delegate.N(viewType, block)
    }

    override fun Activity.O(
        @StringRes titleId: Int,
        navBtnType: g,
        block: ((j.() -> Unit))?,
    ) {
        with(delegate) { O(titleId, navBtnType, block) }
    }

    override fun Fragment.P(
        title: String?,
        navBtnType: g,
        block: ((j.() -> Unit))?,
    ) {
        with(delegate) { P(title, navBtnType, block) }
    }

    override val isDecorated: Boolean
        get() = delegate.isDecorated

    override fun R(animation: f.a?) {
        delegate.R(animation)
    }

    @Deprecated("Use View.decorate(this) instead", ReplaceWith("decorate(decorative)"))
    override fun View.S(listener: h, decorative: c): View {
        return with(delegate) { S(listener, decorative) }
    }

    override fun T(vararg viewDelegates: f.h) {
        delegate.T(*viewDelegates)
    }

    override fun Activity.X(vararg delegates: f.h) {
        with(delegate) { X(*delegates) }
    }

    override fun f(animation: f.a?) {
        delegate.f(animation)
    }

    override fun g() {
        delegate.g()
    }

    override fun Fragment.h(delegate: f.e) {
        with(this@XsBaseDialogFragment.delegate) { h(delegate) }
    }

    override fun o(block: j.() -> Unit) {
        delegate.o(block)
    }

    override val contentView: View?
        get() = delegate.contentView

    override fun q(
        title: String?,
        navBtnType: g,
        block: (j.() -> Unit)?,
    ): a {
        return delegate.q(title, navBtnType, block)
    }

    override fun Activity.r(
        title: String?,
        navBtnType: g,
        block: ((j.() -> Unit))?,
    ) {
        with(delegate) { r(title, navBtnType, block) }
    }

    override fun t(viewType: Any) {
        delegate.t(viewType)
    }

    override fun z(animation: f.a?) {
        delegate.z(animation)
    }
}
