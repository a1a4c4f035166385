/*
 * Base view for native ad cards. The four-argument constructor inflates the subclass layout,
 * optionally wraps it in the binder's type-0 container, pads it, then runs onViewInit to find
 * views and onDataBind to fill them from the binder's INativeAd and register clicks, view ids and
 * the download listener. Once attached, it can watch host Activity lifecycles and release the ad
 * when the attaching Activity is gone and no ad Activity is resumed. Download callbacks and window
 * focus rewrite the call-to-action text, and all resources resolve through getResContent.
 */
package com.sdk.ad.view.template.base;

import app.ads.AppContextHolder;
import app.ads.ActivityUtils;
import app.ads.DisplayUtils;
import app.ads.AdEnvironmentHolder;
import app.ads.ScreenUtils;
import app.ads.Logger;

import adsdk.AdViewBinder;
import adsdk.ProxyActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/***************************
 * Ad基类
 ****************************/
public abstract class BaseTemplate extends RelativeLayout implements IAdDownloadListener {
    /**
     * Set only by the four-argument constructor, just before initView reads it; onAttachedToWindow
     * also uses it without a null check.
     */
    public IAdDataBinder mAdDataBinder;
    public TextView title;//标题
    public TextView descText;//描述
    public TextView adSource;//广告来源
    public TextView downloadBtn;//推广
    public FrameLayout mVideoContainer;//视频容器
    /**
     * Lists handed to bindAction: clickViews gets the item layout and creativeViews the download
     * button; onDataBind appends to both and never clears them.
     */
    private List<View> clickViews = new ArrayList<>();//可点击的view集合
    private List<View> creativeViews = new ArrayList<>();//推广view集合
    public ImageView dislike;//不喜欢
    public ImageView adLogo;//logo
    public INativeAd mNativeAd;//广告bean
    public View mItemlayout;
    public IAdStateListener mStateListener;
    /**
     * Binder-supplied outer wrapper, or null when none is given; deleteLogo only looks at its
     * direct children.
     */
    private ViewGroup adContainer;
    private Activity mAttachAty;// 挂载添加 view 的 Activity
    public boolean isADActivityResume = false;
    public boolean isAttachAtyDestory = false;

    public BaseTemplate(Context context) {
        this(context, null);
    }

    public BaseTemplate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every constructor passes the app context up, not the given one, so
        // getContext() never returns the caller's context.
        super(AppContextHolder.getContext(), attrs, defStyleAttr);
    }

    /**
     * The binder and listener must be stored before initView, which inflates and binds at once, so
     * subclass overrides of onViewInit and onDataBind run before the subclass constructor body.
     */
    public BaseTemplate(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        this(context);
        this.mAdDataBinder = adDataBinder;
        this.mStateListener = stateListener;
        initView();

    }

    public int getImageWidth() {
        return 0;
    }

    /**
     * 初始化
     */
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getResContent());
        // This is passed as parent only to get matching layout params; attachToRoot is false
        // because the view is added below, either inside the wrapper or directly.
        View convertView = inflater.inflate(getLayoutId(), this, false);

        // 类型 0：广告外层容器
        adContainer = (ViewGroup) mAdDataBinder.getAdContainer(mAdDataBinder.getPluginContext(), 0);
        if (adContainer != null) {
            adContainer.addView(convertView);
            addView(adContainer);
        } else {
            addView(convertView);
        }

        mItemlayout = convertView.findViewById(R.id.item_layout);
        if (mItemlayout == null) {
            mItemlayout = convertView;
        }
        int paddingLeft = getResContent().getResources().getDimensionPixelOffset(R.dimen.card_padding_lr);
        int paddingTop = getResContent().getResources().getDimensionPixelOffset(R.dimen.card_padding_top);

        int paddingRight;

        // Right padding equals left unless the binder limits image height, in which case it is 0;
        // bottom always equals top. Example: with 12px side padding and the limit on, the padding
        // becomes left 12, right 0.
        if (isAddPadding()) {
            if (mAdDataBinder.isLimitImgHeight()) {
                paddingRight = 0;
            } else {
                paddingRight = paddingLeft;
            }
            mItemlayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop);
        }

        // Views must be found before binding, because onDataBind and its helpers read the fields
        // set in onViewInit.
        onViewInit();
        onDataBind();
    }

    public void onViewInit() {
        // findViewById on this also searches inside the wrapper, so these lookups work with or
        // without it; any id missing from the layout leaves its field null.
        title = findViewById(R.id.ad_title);
        adSource = findViewById(R.id.ad_source);
        downloadBtn = findViewById(R.id.ad_download);
        dislike = findViewById(R.id.btn_delete);
        adLogo = findViewById(R.id.ad_logo);
        descText = findViewById(R.id.ad_des);
    }

    /**
     * Callable only after onDataBind has set mNativeAd, and only when descText exists; an empty
     * description falls back to the app name.
     */
    public final void bindDescription() {

        String value = mNativeAd.getDesc();

        if (TextUtils.isEmpty(value)) {
            value = mNativeAd.getAppName();
        }

        descText.setText(value);

    }

    /**
     * 绑定数据
     */
    public void onDataBind() {
        mNativeAd = mAdDataBinder.getNativeAd();
        if (title != null && !TextUtils.isEmpty(mNativeAd.getTitle())) {
            title.setText(mNativeAd.getTitle());
            if (mAdDataBinder.isDarkMode()) {
                title.setTextColor(getResources().getColor(R.color.white));
            }
        }

        // Small-screen tweaks apply when the smaller screen dimension is at most 480: the title
        // shrinks to 13dip with default line spacing, and the video container, if any, becomes
        // 146dp tall, overriding heights set in onViewInit.
        if (ScreenUtils.getMinScreenSize() <= 480) {
            if (title != null) {
                title.setLineSpacing(0F, 1F);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            if (mVideoContainer != null) {
                ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
                if (params != null) {
                    params.height = DisplayUtils.dp2px(146.0F);
                    mVideoContainer.setLayoutParams(params);
                }
            }

        }

        setupAdSource();

        setupCreativeText();

        setAdLogo(adLogo);

        clickViews.add(mItemlayout);
        if (downloadBtn != null) {
            creativeViews.add(downloadBtn);
        }

        Activity activity;
        // getContext() is the app context, so a proxy Activity stands in when it is
        // not an Activity.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else {
            activity = ProxyActivity.asActivity(getContext());
        }

        // The icon, source, logo and call-to-action ids are fixed, while the main image and media
        // view ids come from overridable hooks.
        AdViewBinder.Builder builder = new AdViewBinder.Builder(getLayoutId());
        // A 0 from getMainImageId or getMediaViewIdId means no such view.
        AdViewBinder viewBinder = builder.setDescriptionTextId(R.id.ad_title)
                .setIconImageId(R.id.app_icon)
                .setSourceId(R.id.ad_source)
                .setLogoLayoutId(R.id.ad_logo)
                .setMainImageId(getMainImageId())
                .setMediaViewId(getMediaViewIdId())
                .setCallToActionId(R.id.ad_download)
                .build();

        mAdDataBinder.binViewId(viewBinder);

        mAdDataBinder.bindAction(activity, this, clickViews, creativeViews, dislike, mStateListener);
        mAdDataBinder.setAdDownloadListener(this);
        if (isDeleteSdkLogo()) {
            deleteLogo();
        }

    }

    public int getMainImageId() {
        return 0;
    }

    public int getMediaViewIdId() {
        return 0;
    }

    /**
     * When true, onDataBind calls deleteLogo and setAdLogo no longer skips the gdt_ad_logo name.
     */
    public boolean isDeleteSdkLogo() {
        return false;
    }

    public boolean resetLogoSize() {
        return true;
    }

    public boolean isAddPadding() {
        return true;
    }

    /**
     * Only direct children of the wrapper are checked, and only when there are at least two,
     * because initView has already put the inflated layout there. The first ImageView whose id is
     * not app_icon is removed and the loop stops, so at most one view goes. Example: children
     * [layout, ImageView] means the ImageView at index 1 is removed.
     */
    public void deleteLogo() {
        if (adContainer == null || adContainer.getChildCount() <= 1) {
            return;
        }
        for (int i = 0; i < adContainer.getChildCount(); i++) {
            View childAt = adContainer.getChildAt(i);
            if (childAt instanceof ImageView) {
                if (childAt.getId() != R.id.app_icon) {
                    adContainer.removeView(childAt);
                    break;
                }
            }
        }
    }

    public String getAdLogoResNmae() {
        if (mNativeAd != null) {
            return mNativeAd.getAdLogoResName();
        }
        return "";
    }

    /**
     * 设置创意按钮文案
     */
    private void setupCreativeText() {
        String creativeText = mNativeAd.getCreativeText();
        if (downloadBtn != null) {
            // Empty text hides the button with INVISIBLE, which keeps its space in the layout.
            // This also runs on each window focus gain and replaces any download status text.
            if (!TextUtils.isEmpty(creativeText)) {
                downloadBtn.setText(creativeText);
                downloadBtn.setVisibility(View.VISIBLE);
            } else {
                downloadBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置广告来源
     */
    public void setupAdSource() {
        if (adSource != null) {
            String source = mNativeAd.getAdSource();
            // With no source the plain ad_tag string is used; otherwise the source is inserted
            // into the ad_source format string using the default locale.
            if (TextUtils.isEmpty(source)) {
                source = getResources().getString(R.string.ad_tag);
            } else {
                source = String.format(Locale.getDefault(), getResources().getString(R.string.ad_source), source);
            }
            adSource.setText(source);
        }
    }

    /**
     * 显示AdLogo，Logo大小
     *
     * @param adLogo
     */
    private void setAdLogo(ImageView adLogo) {
        String resName = mNativeAd.getAdLogoResName();
        // Nothing happens when the ad has no logo name or the layout has no adLogo.
        if (!TextUtils.isEmpty(resName) && adLogo != null) {

            // For gdt_ad_logo, the layout's own logo view is left untouched unless the subclass
            // deletes the SDK logo.
            if (TextUtils.equals(resName, "gdt_ad_logo") && !isDeleteSdkLogo()) {
                return;
            }
            String packageName = AdEnvironmentHolder.getPluginName();
            // Looks the drawable up by its fully qualified name in the plugin package;
            // getIdentifier returns 0 when it is missing.
            int resId = getResContent().getResources().getIdentifier(packageName + ":drawable/" + resName, null, null);
            if (resetLogoSize()) {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) adLogo.getLayoutParams();
                int[] adLogoSize = mNativeAd.getAdLogoSize();
                // The size array is read as width then height and used as raw layout param values;
                // the resize happens even when the drawable is not found.
                params.width = adLogoSize[0];
                params.height = adLogoSize[1];
                adLogo.setLayoutParams(params);
            }

            if (resId != 0) {
                adLogo.setImageResource(resId);
                adLogo.setVisibility(View.VISIBLE);
            } else {
                adLogo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取布局
     *
     * @return
     */
    public abstract int getLayoutId();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // registerAtyLifecycleCallback must run first because it sets mAttachAty, which the hook
        // then receives; it may also release the ad at once when no live Activity is found.
        if (mAdDataBinder.isRegisterAtyLifecycleCallback()) {
            registerAtyLifecycleCallback();
            AdEnvironmentHolder.getEnvironment().hookRootViewBase(mAttachAty, this);
        }
        mAdDataBinder.onViewAttached(this);
    }

    public void registerAtyLifecycleCallback() {
        mAttachAty = getActivity();
        // Unregistering first keeps a single registration even when the view is attached several
        // times; with no Activity, or one that is finishing, the ad is released instead.
        if (mAttachAty != null && !mAttachAty.isFinishing()) {
            // 注册 广告Activity生命周期发生变化的回调接口，以确保Activity资源被及时释放
            unregisterAtyLifecycleCallback();
            ((Application) AdEnvironmentHolder.getEnvironment().getHostContext()).registerActivityLifecycleCallbacks(mAtyLifecycleCallback);
        } else {
            if (Logger.isEnabled()) {
                Logger.log(BaseTemplate.this + " BaseTemplate getActivity isFinishing = " + mAttachAty + ", mContext = " + getContext());
            }
            releaseAd();
        }
    }

    public void unregisterAtyLifecycleCallback() {
        if (mAtyLifecycleCallback != null) {
            ((Application) AdEnvironmentHolder.getEnvironment().getHostContext()).unregisterActivityLifecycleCallbacks(mAtyLifecycleCallback);
        }
    }

    public Activity getActivity() {
        Activity activity;
        // Because every constructor passes the app context, this usually falls through to
        // ActivityUtils, which is given this view.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else {
            activity = ActivityUtils.getActivity(BaseTemplate.this);
        }
        return activity;
    }

    /**
     * Registered on the host Application, so it sees every Activity; only the resume and destroy
     * callbacks are used.
     */
    private Application.ActivityLifecycleCallbacks mAtyLifecycleCallback = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

            // The ad Activity check comes first, so the attaching Activity only counts when the
            // binder does not treat it as an ad Activity.
            if (mAdDataBinder.isAdActivity(activity)) {
                isADActivityResume = true;
            } else {
                if (activity == mAttachAty) {
                    isAttachAtyDestory = false;
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            // The ad is released when the later of the two Activities is destroyed. Example: if
            // the attaching Activity is destroyed while an ad Activity is resumed,
            // isAttachAtyDestory is set but nothing is released; the later ad Activity destroy
            // clears isADActivityResume and then releases.
            if (mAdDataBinder.isAdActivity(activity)) {
                isADActivityResume = false;
                //Activity destroyed
                if (isAttachAtyDestory) {
                    releaseAd();
                }
            } else {
                if (activity == mAttachAty) {
                    // destroyed attach activity
                    isAttachAtyDestory = true;
                    if (!isADActivityResume) {
                        // can release  data
                        releaseAd();
                    }
                }
            }
        }
    };

    /**
     * Tears down in order: stops the lifecycle callbacks, lets the binder release the ad, detaches
     * this view from its parent and drops the Activity reference. It runs from
     * registerAtyLifecycleCallback or from either destroy branch.
     */
    public void releaseAd() {
        if (Logger.isEnabled()) {
            Logger.log(BaseTemplate.this + " BaseTemplate getActivity releaseAd = " + mAttachAty + ", mContext = " + getContext());
        }
        unregisterAtyLifecycleCallback();
        mAdDataBinder.onReleaseAd();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(BaseTemplate.this);
        }
        mAttachAty = null;
    }

    public void resumedAd() {
        mAdDataBinder.onResumedAd();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Logger.isEnabled()) {
            Logger.log(BaseTemplate.this + " BaseTemplate getActivity onDetachedFromWindow = " + mAttachAty + ", mContext = " + getContext());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Each focus gain resets the button to the creative text and tells the binder the ad has
        // resumed.
        if (hasWindowFocus) {
            setupCreativeText();
            resumedAd();
        }
    }


    /**
     * Context used for inflation, images and resources, derived by AdEnvironmentHolder from this
     * view's context.
     */
    public Context getResContent() {
        return AdEnvironmentHolder.getContext(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only a finger lift notifies the binder; the event still goes to the default handling, so
        // the return value is unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            mAdDataBinder.changeDownloadStatus();
        }

        return super.onTouchEvent(event);
    }

    // 广告下载回调
    @Override
    public void onDownloadFailed(Bundle extraInfo) {
        // These callbacks assume downloadBtn exists in the layout; each one maps a download state
        // to a fixed label.
        downloadBtn.setText(getResources().getText(R.string.btn_text_error));
    }

    @Override
    public void onDownloadStart(Bundle extraInfo) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_download));
    }

    @Override
    public void onDownloadProgress(int progress, Bundle extraInfo) {
        // Progress is shown as an integer followed by a literal percent sign, so 42 becomes 42%.
        downloadBtn.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    @Override
    public void onDownloadFinished(Bundle extraInfo) {

        downloadBtn.setText(getResources().getText(R.string.btn_text_complete));
    }

    @Override
    public void onDownloadPaused(Bundle extraInfo) {

        // Paused shows btn_text_continue and continued shows btn_text_pause, so the label swaps
        // between these two states.
        downloadBtn.setText(getResources().getText(R.string.btn_text_continue));

    }

    @Override
    public void onDownloadCanceled(Bundle extraInfo) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_download));
    }

    @Override
    public void onDownloadContinued(Bundle extraInfo) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_pause));
    }

    @Override
    public void onApkInstalled(String apkName, Bundle extraBundle) {
        downloadBtn.setText(getResources().getText(R.string.btn_text_open));
    }

    @Override
    public Resources getResources() {
        // Routing getResources through getResContent makes every getResources call in this class,
        // such as the ad_source string and the download labels, read from that context.
        return getResContent().getResources();
    }

}
