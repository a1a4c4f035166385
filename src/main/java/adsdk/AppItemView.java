/*
 * Shows one ad as an icon, a name and a call-to-action button, and registers those views with the
 * ad binder through binViewId and bindAction. bindData fills text and icon on every call. Only
 * while the inflated root has no parent does it place that root, wrapped in the binder's container
 * if one is returned, and run the registration. For app ads without a landing page, an icon tap
 * opens AdDetailActivity and sets awaitingDetailReturn; the next window focus gain then repeats
 * the registration. Inflation and resources use the context from AdEnvironmentHolder.
 */
package adsdk;

import app.ads.ActivityUtils;
import app.ads.AdEnvironmentHolder;
import app.ads.AppContextHolder;
import app.ads.DisplayUtils;
import app.ads.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.adsdk.sdk.R;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.page.AdDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AppItemView extends LinearLayout implements View.OnClickListener {
    public View rootView;
    public TextView nameView,downloadView;
    public ImageView iconView;
    public IAdDataBinder binder;
    public IAdStateListener stateListener;
    /**
     * Passed to bindAction as the registered views; the root is added to it during the first bind.
     */
    public List<View> addedViews = new ArrayList<>();
    /**
     * Passed to bindAction as the clickable views; the download button is added during the first
     * bind.
     */
    public List<View> clickViews = new ArrayList<>();
    public Activity activity;
    public ViewGroup adContainer;
    /**
     * Set when the detail page is opened from an icon tap and cleared on the next focus gain,
     * which triggers registration again.
     */
    public boolean awaitingDetailReturn = false;

    public AppItemView(Context context) {
        this(context,null);
    }

    public AppItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews(){
        // Inflated with attachToRoot false; bindData adds the root later, and checks getParent()
        // to tell whether this is the first bind.
        rootView = LayoutInflater.from(getResContent()).inflate(getLayoutId(),this,false);
        iconView = rootView.findViewById(R.id.app_icon);
        nameView = rootView.findViewById(R.id.app_name);
        downloadView = rootView.findViewById(R.id.download_btn);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Removes at most one view: the first direct child that is an ImageView and is not the app
     * icon. Null containers and containers with zero or one child are left alone.
     */
    public final void removeExtraIcon(ViewGroup container){
        if(container == null || container.getChildCount()<=1)
            return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if(view instanceof ImageView && view.getId()!=R.id.app_icon){
                container.removeView(view);
                break;
            }
        }
    }

    public void bindData(IAdDataBinder binder,int position,IAdStateListener stateListener){
        if(binder == null){
            return;
        }
        this.binder = binder;
        this.stateListener = stateListener;
        INativeAd nativeAd = binder.getNativeAd();
        AppInfoData appInfoData = nativeAd.getAppInfoData();

        String nickName = null;
        // Prefers the app name for app ads; a missing or empty name falls back to the ad title.
        if(nativeAd.isAppAd() && appInfoData != null && !TextUtils.isEmpty(appInfoData.getAppName())){
            nickName = appInfoData.getAppName();
        }else{
            nickName = nativeAd.getTitle();
        }
        ImageLoader.loadImageWithPlaceholder(getResContent(),iconView,nativeAd.getIconUrl(),16);

        nameView.setText(nickName);
        setDownloadBtnColor(downloadView);
        downloadView.setText(nativeAd.getCreativeText());
        if(rootView.getParent() == null){
            // When the binder supplies a container, the root goes inside it and the container
            // becomes this view's child; otherwise the root is added directly.
            adContainer = (ViewGroup) binder.getAdContainer(binder.getPluginContext(),0);
            if(adContainer != null){
                adContainer.addView(rootView);
                addView(adContainer);
            }else{
                addView(rootView);
            }
            addedViews.add(rootView);
            clickViews.add(downloadView);
            // bindAction takes an Activity; when this view was built on a non-Activity context,
            // the top activity from ActivityUtils is used.
            activity = getContext() instanceof Activity ? (Activity) getContext():ActivityUtils.getTopActivity();
            AdViewBinder viewBinder = new AdViewBinder.Builder(R.layout.app_item_layout)
                    .setIconImageId(R.id.app_icon)
                    .setCallToActionId(R.id.download_btn)
                    .build();
            // The view binder names the icon and call-to-action ids inside app_item_layout.
            binder.binViewId(viewBinder);
            binder.bindAction(activity,this,addedViews,clickViews,null,stateListener);
            // Runs after registration, trimming an extra image from the binder's container.
            removeExtraIcon(adContainer);

            // Only app ads that are not landing-page ads get this view's icon click handler.
            if(nativeAd.isAppAd() && !nativeAd.isAppLandingPage()) {
                iconView.setOnClickListener(this);
            }
        }
    }

    public int getLayoutId(){
        return R.layout.app_item_layout;
    }

    /**
     * All inflation, image loading and getResources calls in this view go through this context,
     * which can differ from getContext().
     */
    public Context getResContent(){
        return AdEnvironmentHolder.getContext(getContext());
    }

    /**
     * Overridden so drawable lookups made through this view resolve against the same resources
     * used for inflation.
     */
    @Override
    public Resources getResources() {
        return getResContent().getResources();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // binder is only set in bindData, so the view must be bound before it is attached to a
        // window.
        binder.onViewAttached(this);
        if(binder.isRegisterAtyLifecycleCallback())
            AdEnvironmentHolder.getEnvironment().hookRootViewBase(activity,this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.app_icon){
            // Passes the binder, the listener and this view's hashCode to the detail page.
            AdDetailActivity.startActivity(getResContent(),binder,stateListener,this.hashCode());
            // Set right after the launch so the focus gain on returning re-registers the views.
            awaitingDetailReturn = true;
            stateListener.onIconClick(binder.getAdRequestNative(),this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // addedViews stays empty until the first bind has placed the root, so focus changes before
        // that do nothing.
        if(hasWindowFocus && downloadView!=null && binder!=null && addedViews.size()>0){
            // rebind after returning from the detail page
            if(awaitingDetailReturn){
                awaitingDetailReturn = false;
                AdViewBinder viewBinder = new AdViewBinder.Builder(R.layout.app_item_layout)
                        .setIconImageId(R.id.app_icon)
                        .setCallToActionId(R.id.download_btn)
                        .build();
                binder.binViewId(viewBinder);
                binder.bindAction(activity,this,addedViews,clickViews,null,stateListener);
                removeExtraIcon(adContainer);
            }
        }
    }

    public void setDownloadBtnColor(TextView downloadBtn){
        // Text colour comes from the app context's resources, while the drawable comes from this
        // view's resource context.
        final @ColorInt int color = AppContextHolder.getContext().getResources().getColor(R.color.download_btn_text_blue);
        // mutate() gives this button its own drawable state, so setting the stroke does not change
        // other drawables loaded from the same resource.
        Drawable drawable =  getResources().getDrawable(R.drawable.download_ad_btn2).mutate();
        // The cast requires download_ad_btn2 to be a shape drawable.
        GradientDrawable mDrawableBgColor = (GradientDrawable) drawable;
        mDrawableBgColor.setStroke(DisplayUtils.dp2px(1.0F),color);
        downloadBtn.setBackground(mDrawableBgColor);
        downloadBtn.setTextColor(color);
    }
}
