package com.alleza.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.v1_2
import com.dylanc.loadingstateview.a_2
import com.dylanc.loadingstateview.c
import com.dylanc.loadingstateview.d_2
import com.dylanc.loadingstateview.e_2
import com.dylanc.loadingstateview.f_2
import com.dylanc.loadingstateview.g_2
import com.dylanc.loadingstateview.h_2
import com.dylanc.loadingstateview.j_2
import com.gyf.immersionbar.k_2
import com.alleza.bean.event.FilterEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements d_2 by forwarding every member to one e_2 instance, so all those calls share that
 * delegate's state.
 */
abstract class XsBaseActivity : AppCompatActivity(), BasePage, d_2 {

    protected lateinit var mContext: Context

    protected var isAllowScreenRoate = false // 是否允许屏幕旋转

    /**
     * Anonymous subclasses have an empty simple name, so they get this fixed tag instead.
     */
    protected var mTag: String? = javaClass.simpleName.ifEmpty { "XsBaseActivity" }

    private val loadingStateDelegate = e_2()

    protected val mImmersionBar by lazy { k_2.q3(this) }

    override fun onBaseReady() = Unit

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // 防止系统字体大小影响 App 界面
        resetFontScale(newBase)
    }

    /**
     * Runs from attachBaseContext, before any resources or content view are used, because
     * applyOverrideConfiguration throws once resources have been accessed. With a null context no
     * override is applied.
     */
    private fun resetFontScale(context: Context?) {
        if (context == null) return
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    /**
     * Changes the configuration only when the current density differs from the stable one. It runs
     * after the content view and init steps, so only resources read afterwards see the stable
     * density.
     */
    private fun applyStableDensity() {
        val configuration = resources.configuration
        val densityDpi = resources.displayMetrics.densityDpi
        if (densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            val resources = resources
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /**
     * Returns a color resource id, not a color value. It is used for both the status bar and the
     * navigation bar.
     */
    open fun getStatusBarColor(): Int = com.alleza.R.color.white

    fun isImmersionEnabled(): Boolean = true

    open fun setupContentView() {
        setContentView(getLayoutId())
        k(this)
    }

    /**
     * 初始化沉浸式
     */
    open fun initImmersionBar() {
        k_2.t3(this, false).apply {
            T(isImmersionEnabled())
            G2(getStatusBarColor()) //状态栏颜色
            q(true, 0.2f)
            P2(getStatusBarColor()) //导航栏颜色
            u1(com.alleza.R.color.white)
        }.a1()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // The content view must exist before the immersion bar and initView, since initView
        // receives the view that p() returns from the delegate.
        setupContentView()
        // 0.初始化沉浸式
        initImmersionBar()
        // 设置屏幕旋转
        applyScreenOrientation()
        // 应用滤镜色设置
        applyFilterColor()
        // 1.处理跳转数据
        handleArguments(savedInstanceState)
        // 2.初始化布局
        initView(p())
        // 3.初始化数据
        initParams()
        // 4.初始化监听
        initListener()
        // 5.请求数据
        initData()

        // 固定使用设备稳定的屏幕密度
        applyStableDensity()

        // 事件注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same object registers twice. Registration succeeds even for
            // subclasses without their own handlers because onMessageEvent is a subscriber.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 动态设置屏幕旋转方向
     */
    open fun applyScreenOrientation() {
        // isAllowScreenRoate is read during onCreate, so subclasses must set it before calling
        // super.onCreate.
        requestedOrientation =
            if (isAllowScreenRoate) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 应用滤镜色设置
     */
    private fun applyFilterColor() {
        val sp = v1_2.k("xs_sp_setting")
        val filterColor = sp.q("xs_sp_filter_color")

        // 应用滤镜色
        if (!filterColor.isNullOrEmpty()) {
            // Color.parseColor throws on unparseable text. For example, "#33000000" is black at
            // 0x33/255 alpha, about 20%. A null or empty value leaves the foreground untouched.
            val colorDrawable = android.graphics.drawable.ColorDrawable(Color.parseColor(filterColor))
            window.decorView.foreground = colorDrawable
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解除事件注册
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收滤镜色变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(filterEvent: FilterEvent) {
        // 处理过滤器颜色变化
        val colorDrawable = ColorDrawable(Color.parseColor(filterEvent.filterColor ?: "#00000000"))
        // A null color maps to fully transparent "#00000000", which clears the overlay. It runs on
        // the main thread because it touches the window's views.
        window.decorView.foreground = colorDrawable
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showToast(msg: String?) {
       Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun p(): View? = loadingStateDelegate.p()

    override fun M(animation: f_2.a_2?) = loadingStateDelegate.M(animation)

    @Deprecated(
        "Use Activity.decorateContentView(this) instead",
        ReplaceWith("decorateContentView(decorative)")
    )
    override fun Activity.H(listener: h_2, decorative: c) = with(loadingStateDelegate){ H(listener,decorative) }

    override fun R(animation: f_2.a_2?) = loadingStateDelegate.R(animation)

    override fun f(animation: f_2.a_2?) = loadingStateDelegate.f(animation)

    override fun z(animation: f_2.a_2?) = loadingStateDelegate.z(animation)

    override fun T(vararg viewDelegates: f_2.h_2) = loadingStateDelegate.T(*viewDelegates)

    override fun t(viewType: Any) = loadingStateDelegate.t(viewType)

    override fun o(block: j_2.() -> Unit) = loadingStateDelegate.o(block)

    override fun <T: f_2.h_2> N(viewType: Any, block: T.() -> Unit) =
        loadingStateDelegate.N(viewType, block)

    @Deprecated(
        "Use View.decorate(this) instead",
        ReplaceWith("decorate(decorative)")
    )
    override fun View.S(listener: h_2, decorative: c): View =
        with(loadingStateDelegate){ S(listener, decorative) }

    override fun q(
        title: String?,
        navBtnType: g_2,
        block: (j_2.() -> Unit)?
    ): a_2 = loadingStateDelegate.q(title, navBtnType, block)

    override fun Fragment.h(delegate: f_2.e_2) = with(loadingStateDelegate){ h(delegate) }

    override fun Fragment.P(
        title: String?,
        navBtnType: g_2,
        block: (j_2.() -> Unit)?
    ) = with(loadingStateDelegate){ P(title, navBtnType, block) }

    override fun View.B(decorative: c): View = with(loadingStateDelegate){ B(decorative) }

    override fun Q(): Boolean = loadingStateDelegate.Q()

    override fun Activity.K(delegate: f_2.e_2) = with(loadingStateDelegate){ K(delegate) }

    override fun Fragment.J(vararg delegates: f_2.h_2) =
        with(loadingStateDelegate){ J(*delegates) }

    override fun Activity.X(vararg delegates: f_2.h_2) =
        with(loadingStateDelegate){ X(*delegates) }

    override fun Activity.k(decorative: c) = with(loadingStateDelegate){ k(decorative) }

    override fun Activity.r(
        title: String?,
        navBtnType: g_2,
        block: (j_2.() -> Unit)?
    ) = with(loadingStateDelegate){ r(title, navBtnType, block) }

    override fun Fragment.F(
        @StringRes titleId: Int,
        navBtnType: g_2,
        block: (j_2.() -> Unit)?
    ) = with(loadingStateDelegate){ F(titleId, navBtnType, block) }

    override fun Activity.O(
        @StringRes titleId: Int,
        navBtnType: g_2,
        block: (j_2.() -> Unit)?
    ) = with(loadingStateDelegate){ O(titleId, navBtnType, block) }
}
