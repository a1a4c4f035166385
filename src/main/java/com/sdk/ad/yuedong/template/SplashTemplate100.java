/*
 * Full-screen splash ad view. onViewInit looks up the child views, sets up a five-second countdown
 * whose end closes the ad, and prepares the shake view; onDataBind then loads the first image of
 * the native ad. Attaching to the window starts the countdown and posts the show callback;
 * detaching pauses it. In shake mode, touches outside the skip view and the shake view's intercept
 * area are kept from the children and make the shake view react. setAdSlot supplies the shake
 * settings and runs initShakeView again, so the shake view reflects the slot.
 */
package com.sdk.ad.yuedong.template;

import app.ads.ActivityUtils2;
import app.ads.AdClickInfo;
import app.ads.AdLog;
import app.ads.DisplayUtils;
import app.ads.ImageLoader;
import ads.SplashUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.CountDownView;
import com.sdk.ad.view.template.base.BaseTemplate;
import com.sdk.ad.view.template.shake.ShakeView;
import com.sdk.ad.yuedong.YDAdSlot;
import com.sdk.ad.yuedong.splash.YDSplashAd;

/**
 * Taps on the root view and on the image both land in onClick, which reports a click with no extra
 * data.
 */
public class SplashTemplate100 extends BaseTemplate implements View.OnClickListener {
    private static final String TAG = "SplashTemplate100";

    /**
     * The close code sent to splashAdListener depends on the countdown's finished flag: 1 when it
     * is true, 2 when it is false.
     */
    private int mLastSecond;

    //CIP子view
    private ShakeView mSplashCipView;

    private YDSplashAd.SplashAdInteractiveListener splashAdListener;

    private ViewGroup mSplashAdContainaer, mRootView;
    private ImageView splashImg;

    private View mSkipView;
    private View mask;

    private CountDownView mCountDownView;

    private boolean shakeEnable;

    private float shakeSpeed;
    private ShakeView.CipListener cipListener;

    public volatile boolean hasEnd = false;
    public volatile boolean click_reported = false;

    public SplashTemplate100(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    /**
     * Runs twice: from onViewInit, when shakeEnable is still false and the view is hidden, and
     * again from setAdSlot with the slot's values.
     */
    private void initShakeView() {
        mSplashCipView = findViewById(R.id.splash_cip_view);
        AdLog.log(TAG, "initShakeView shakeEnable=" + shakeEnable);
        if (shakeEnable) {
            mSplashCipView.setVisibility(View.VISIBLE);
            mSplashCipView.setShakeSpeed(shakeSpeed);
            mSplashCipView.setCipListener(new ShakeView.CipListener() {
                @Override
                public void onClick(AdClickInfo adInfo, boolean shake) {
                    if (AdLog.isDebugEnabled()) {
                        AdLog.log(TAG, "onClick splash cip isShake=" + shake);
                    }
                    if (shake) {
                        // Only a shake reports the click with the view's on-screen bounds; a plain
                        // tap skips this step.
                        SplashUtils.handleShakeClick(SplashTemplate100.this, ActivityUtils2.getViewBounds(SplashTemplate100.this));
                    }
                    if (cipListener != null) {
                        // The outer listener always receives false for the shake flag, whatever
                        // this call received.
                        cipListener.onClick(adInfo, false);
                    }
                }

                @Override
                public boolean isIgnoreTouch(MotionEvent event) {
                    return true;
                }
            }, true);
            int bottomPadding = DisplayUtils.dp2pxWithContext(getContext(), 32.0F);
            mSplashCipView.setCipMarginBottom(bottomPadding);
            // mSkipView is assigned in onViewInit, so this receives it only if onViewInit ran
            // before setAdSlot.
            SplashUtils.setupSkipView(getContext(), mSkipView);
        } else {
            mSplashCipView.setVisibility(GONE);
        }
    }

    public View getAdBtn() {
        return splashImg;
    }

    @Override
    public boolean isAddPadding() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_container_sdk_splash_view;
    }

    @Override
    public void onAttachedToWindow() {
        AdLog.log(TAG, "[SplashTemplate100]onAttachedToWindow");
        super.onAttachedToWindow();
        // 倒计时开始
        if (!mCountDownView.isRunning()) {
            mCountDownView.start();
        }
        // Posting delays the show callback to a later pass of the main loop, after attachment
        // completes; splashAdListener must be set by then, because this call does not check it for
        // null.
        post(new Runnable() {
            @Override
            public void run() {
                splashAdListener.onSplashAdShow(null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        AdLog.log(TAG, "[SplashTemplate100]onClick");
        if (splashAdListener != null) {
            splashAdListener.onSplashAdClick(null);
        }
    }

    @Override
    public void onDataBind() {
        AdLog.log(TAG, "onViewInit");
        super.onDataBind();

        try {
            // The first image URL is used; an empty or missing list throws, and the error is
            // logged, leaving the image unloaded.
            String url = (String) mAdDataBinder.getNativeAd().getImageList().get(0);
            ImageLoader.loadImage(getContext(), splashImg, url);
        } catch (Exception e) {
            AdLog.error("[SplashTemplate100]", e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        AdLog.log(TAG, "[SplashTemplate100]onDetachedFromWindow");
        super.onDetachedFromWindow();
        if (mCountDownView.isRunning()) {
            mCountDownView.pause();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (AdLog.isDebugEnabled()) {
            AdLog.log(TAG, "onInterceptTouchEvent");
        }

        //###########CIP###########
        if (SplashUtils.isSplashCip()) {
            if (AdLog.isDebugEnabled()) {
                AdLog.log(TAG, "onInterceptTouchEvent isSplashCIP()");
            }
            // A touch on the skip view or in the shake view's intercept area goes through normal
            // dispatch, so those views still get their own taps.
            if (SplashUtils.isTouchInView(ev, mSkipView) || mSplashCipView.isTouchInInterceptView(ev)) {
                if (AdLog.isDebugEnabled()) {
                    AdLog.log(TAG, "onInterceptTouchEvent 不过滤mCipView,mSkipView 点击事件");
                }
                return super.onInterceptTouchEvent(ev);
            } else if (mSplashCipView != null && mSplashCipView.isTouchInInterceptView(ev)) {
                if (AdLog.isDebugEnabled()) {
                    AdLog.log(TAG, "onInterceptTouchEvent 不过滤mCipView,点击事件");
                }
                return super.onInterceptTouchEvent(ev);
            } else {
                // Any other touch makes the shake view and the phone shake; returning true keeps
                // the event from the children and sends the rest of the gesture to onTouchEvent.
                mSplashCipView.shakeCipAndPhone();
                return true;
            }
        }
        //#################################

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean isInterceptTouch = true;
        // Only ACTION_DOWN can switch to consuming; later events of the gesture always reach
        // handleSlideTouch.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下点既不在CIP区域也不在跳过按钮上时直接消费
            if ((mSplashCipView == null || !mSplashCipView.isTouchInInterceptView(motionEvent)) && !SplashUtils.isTouchInView(motionEvent, mSkipView)) {
                isInterceptTouch = false;
            }
        }
        if (isInterceptTouch) {
            boolean isCipTouch = mSplashCipView.handleSlideTouch(motionEvent);
            // The shake view gets the first chance at a slide; if it declines, normal handling,
            // including the click listener, runs.
            return isCipTouch || super.onTouchEvent(motionEvent);
        } else {
            return true;
        }
    }

    @Override
    public void onViewInit() {
        AdLog.log(TAG, "onViewInit");
        // Field initializers run only after the superclass constructor returns, so if onViewInit
        // is called from there, mHandler is still null and is created here.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mRootView = findViewById(R.id.root_view);
        mask = findViewById(R.id.mask);
        if (SplashUtils.getMaskMode() < 0) {
            mask.setVisibility(GONE);
        } else {
            mask.setVisibility(VISIBLE);
        }
        mCountDownView = findViewById(R.id.ydad_countDownView);
        // The countdown runs for 5000 ms.
        mCountDownView.setDuration(5000L);
        mCountDownView.setOnFinishListener(new CountDownView.OnFinishListener() {
            @Override
            public void onFinish(boolean finished) {
                if (splashAdListener != null) {
                    if (finished) {
                        splashAdListener.onSplashAdClose(null, 1);
                    } else {
                        splashAdListener.onSplashAdClose(null, 2);
                    }
                }
            }
        });
        mSplashAdContainaer = findViewById(R.id.splasdhad_sdk_adcontainaer);
        splashImg = findViewById(R.id.splash_img);

        // The skip view and the countdown view share one id, so they are the same view.
        mSkipView = findViewById(R.id.ydad_countDownView);
        initShakeView();

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills its parent, so the splash covers the whole container.
        setLayoutParams(layoutParams1);
        setOnClickListener(this);
        splashImg.setOnClickListener(this);
    }

    public void setAdSlot(YDAdSlot adSlot) {
        AdLog.log(TAG, "setAdSlot adSlot=" + adSlot);
        this.shakeEnable = adSlot.isShakeEnable();
        this.shakeSpeed = adSlot.getShakeSpeed();

        initShakeView();
    }

    public void setOnSplashCipListener(ShakeView.CipListener cipListener) {
        this.cipListener = cipListener;
    }

    public void setSplashAdListener(YDSplashAd.SplashAdInteractiveListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public Handler mHandler = new Handler(Looper.getMainLooper());
}
