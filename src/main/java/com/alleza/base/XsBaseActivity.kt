/*
 * A base Activity that fixes the font scale at 1.0 while the context is attached, then runs a
 * fixed sequence of hooks in onCreate for subclasses to override: content view, immersion bar,
 * orientation, saved filter color, arguments, views, params, listeners and data. It registers with
 * the default EventBus at the end of onCreate and unregisters in onDestroy, so a FilterEvent
 * repaints the window foreground overlay only while the activity is alive. Every LoadingState
 * member forwards to one private delegate, so toolbar, header, decoration and state-view calls all
 * share its state.
 */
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
import com.blankj.utilcode.util.SPUtils
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.Decorative
import com.dylanc.loadingstateview.LoadingState
import com.dylanc.loadingstateview.LoadingStateDelegate
import com.dylanc.loadingstateview.LoadingStateView
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.OnReloadListener
import com.dylanc.loadingstateview.ToolbarConfig
import com.gyf.immersionbar.ImmersionBar
import com.alleza.bean.event.FilterEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements LoadingState by forwarding every member to one LoadingStateDelegate instance, so all those calls share that
 * delegate's state.
 */
abstract class XsBaseActivity : AppCompatActivity(), BasePage, LoadingState {

    /**
     * Assigned only in onCreate, so reading it before then, for example from attachBaseContext,
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    /**
     * Read once by applyScreenOrientation during onCreate, so a subclass must set it before that
     * step, for example in a property initializer; later changes have no effect unless the method
     * runs again.
     */
    protected var isAllowScreenRoate = false // 是否允许屏幕旋转

    /**
     * simpleName is empty for anonymous classes, and the fallback keeps the tag non-empty.
     */
    protected var mTag: String? = javaClass.simpleName.ifEmpty { "XsBaseActivity" }

    /**
     * One instance per activity, holding the state behind every LoadingState override below.
     */
    private val loadingStateDelegate = LoadingStateDelegate()

    /**
     * Built on first access only; initImmersionBar creates its own instance with
     * ImmersionBar.with(this, false) and does not use this one.
     */
    protected val mImmersionBar by lazy { ImmersionBar.with(this) }

    fun onBaseReady() = Unit

    /**
     * The reset runs here because applyOverrideConfiguration is only accepted before the
     * activity's resources are first accessed; calling it later throws IllegalStateException.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // 防止系统字体大小影响 App 界面
        resetFontScale(newBase)
    }

    /**
     * Sets fontScale on the new context's configuration and applies it as an override, so a system
     * scale of 1.3 becomes 1.0 and sp text matches the layout; a null context returns with nothing
     * changed.
     */
    private fun resetFontScale(context: Context?) {
        if (context == null) return
        val configuration = context.resources.configuration
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

    /**
     * Rewrites the configuration only when the current densityDpi differs from the device's stable
     * value, for example 480 against a stable 420 after the user changed the display size.
     */
    private fun applyStableDensity() {
        val configuration = resources.configuration
        val densityDpi = resources.displayMetrics.densityDpi
        if (densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
            configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /**
     * Returns a color resource id, not a color int; initImmersionBar passes it to both
     * statusBarColor and statusBarColorTransform.
     */
    open fun getStatusBarColor(): Int = com.alleza.R.color.white

    fun isImmersionEnabled(): Boolean = true

    /**
     * An override must keep setContentView before decorateContentView so the delegate wraps the
     * layout just set and contentView in initView comes from it.
     */
    open fun setupContentView() {
        setContentView(getLayoutId())
        decorateContentView(this)
    }

    /**
     * 初始化沉浸式
     */
    open fun initImmersionBar() {
        // isImmersionEnabled is final and returns true, so fitsSystemWindows is always enabled
        // here.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(isImmersionEnabled())
            statusBarColor(getStatusBarColor()) //状态栏颜色
            autoDarkModeEnable(true, 0.2f)
            statusBarColorTransform(getStatusBarColor()) //导航栏颜色
            navigationBarColor(com.alleza.R.color.white)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned first so that every later hook in this method can use mContext.
        mContext = this

        // The content view must exist before the immersion bar and initView, since initView
        // receives the view that contentView returns from the delegate.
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
        initView(contentView)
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
            // The isRegistered check avoids the exception EventBus throws when the same subscriber
            // registers twice; registration needs the @Subscribe method onMessageEvent below.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 动态设置屏幕旋转方向
     */
    open fun applyScreenOrientation() {
        // SENSOR follows the device's rotation, while PORTRAIT locks the screen regardless of
        // sensor input.
        requestedOrientation =
            if (isAllowScreenRoate) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * 应用滤镜色设置
     */
    private fun applyFilterColor() {
        // A missing or empty "xs_sp_filter_color" value leaves the foreground untouched;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val sp = SPUtils.getInstance("xs_sp_setting")
        val filterColor = sp.getString("xs_sp_filter_color")

        // 应用滤镜色
        if (!filterColor.isNullOrEmpty()) {
            val colorDrawable = ColorDrawable(Color.parseColor(filterColor))
            window.decorView.foreground = colorDrawable
        }
    }

    override fun onDestroy() {
        // Matches the registration at the end of onCreate, so the bus stops delivering FilterEvent
        // to a destroyed activity.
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
        // The MAIN thread mode is needed because this touches the window's views; a null
        // filterColor falls back to "#00000000", which is fully transparent and so clears the
        // overlay.
        window.decorView.foreground = colorDrawable
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showToast(msg: String?) {
       // The toast is bound to this activity and uses the short duration.
       Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the delegate's view, which is the view that onCreate hands to initView.
     */
    override val contentView: View? get() = loadingStateDelegate.contentView

    override fun showLoadingView(animation: LoadingStateView.Animation?) = loadingStateDelegate.showLoadingView(animation)

    @Deprecated(
        "Use Activity.decorateContentView(this) instead",
        ReplaceWith("decorateContentView(decorative)")
    )
    /**
     * Older variant that also takes a reload listener; both variants pass through the same
     * delegate.
     */
    override fun Activity.decorateContentView(listener: OnReloadListener, decorative: Decorative) = with(loadingStateDelegate){ decorateContentView(listener,decorative) }

    override fun showContentView(animation: LoadingStateView.Animation?) = loadingStateDelegate.showContentView(animation)

    override fun showErrorView(animation: LoadingStateView.Animation?) = loadingStateDelegate.showErrorView(animation)

    override fun showEmptyView(animation: LoadingStateView.Animation?) = loadingStateDelegate.showEmptyView(animation)

    /**
     * The spread operator passes the vararg array through to the delegate unchanged.
     */
    override fun registerView(vararg viewDelegates: LoadingStateView.ViewDelegate) = loadingStateDelegate.registerView(*viewDelegates)

    override fun showCustomView(viewType: Any) = loadingStateDelegate.showCustomView(viewType)

    override fun updateToolbar(block: ToolbarConfig.() -> Unit) = loadingStateDelegate.updateToolbar(block)

    override fun <T: LoadingStateView.ViewDelegate> updateView(viewType: Any, block: T.() -> Unit) =
        loadingStateDelegate.updateView(viewType, block)

    @Deprecated(
        "Use View.decorate(this) instead",
        ReplaceWith("decorate(decorative)")
    )
    /**
     * The receiver View is the one the delegate decorates, and the wrapped result is returned.
     */
    override fun View.decorate(listener: OnReloadListener, decorative: Decorative): View =
        with(loadingStateDelegate){ decorate(listener, decorative) }

    override fun ToolbarViewDelegate(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ): BaseToolbarViewDelegate = loadingStateDelegate.ToolbarViewDelegate(title, navBtnType, block)

    /**
     * Runs inside with(loadingStateDelegate) so the delegate's own Fragment extension gets the
     * call rather than this override.
     */
    override fun Fragment.setDecorView(delegate: LoadingStateView.DecorViewDelegate) = with(loadingStateDelegate){ setDecorView(delegate) }

    override fun Fragment.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) = with(loadingStateDelegate){ setToolbar(title, navBtnType, block) }

    override fun View.decorate(decorative: Decorative): View = with(loadingStateDelegate){ decorate(decorative) }

    /**
     * Reports the delegate's flag, so it follows decorateContentView or decorate calls made
     * through any of these overrides.
     */
    override val isDecorated: Boolean get() = loadingStateDelegate.isDecorated

    override fun Activity.setDecorView(delegate: LoadingStateView.DecorViewDelegate) = with(loadingStateDelegate){ setDecorView(delegate) }

    override fun Fragment.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) =
        with(loadingStateDelegate){ setHeaders(*delegates) }

    override fun Activity.setHeaders(vararg delegates: LoadingStateView.ViewDelegate) =
        with(loadingStateDelegate){ setHeaders(*delegates) }

    override fun Activity.decorateContentView(decorative: Decorative) = with(loadingStateDelegate){ decorateContentView(decorative) }

    override fun Activity.setToolbar(
        title: String?,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) = with(loadingStateDelegate){ setToolbar(title, navBtnType, block) }

    /**
     * Takes a string resource id instead of a title string; otherwise the same as the String
     * overload.
     */
    override fun Fragment.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) = with(loadingStateDelegate){ setToolbar(titleId, navBtnType, block) }

    override fun Activity.setToolbar(
        @StringRes titleId: Int,
        navBtnType: NavBtnType,
        block: (ToolbarConfig.() -> Unit)?
    ) = with(loadingStateDelegate){ setToolbar(titleId, navBtnType, block) }
}
