/*
 * Implements a splash-ad overlay that turns taps, vertical or horizontal slides, device shakes and
 * device rotations into calls to one CipListener.onClick. Construction reads the mode and bottom
 * margin from XML attributes, inflates the layout, looks up the child views, builds the gesture
 * detectors and sets which hint views are visible for the mode. Attaching, gaining window focus or
 * a visibility change that leaves it visible and attached runs startStyleAnimations, which starts
 * the mode's hint animations and sensor listeners; detaching, losing focus or being hidden runs
 * stopAll. Taps and slides share lastShakeTime as an 800 ms debounce, shakes need 2000 ms since
 * it, and a shake or rotation that reaches the listener sets triggered, which silences later
 * sensor events.
 */
package com.sdk.ad.view.template.shake;

import app.ads.AdClickInfo;
import app.ads.AdLog;
import app.ads.SlideListener;
import app.ads.DisplayUtils;
import app.ads.EventTracker;
import app.ads.TapCallback;
import app.ads.SlideGestureListener;
import ads.SplashConfig;
import app.ads.TouchGestureListener;
import app.ads.ViewAnimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsdk.sdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 摇一摇开屏广告摇一摇控件
 */
public class ShakeView extends FrameLayout implements SensorEventListener,
        ViewTreeObserver.OnWindowFocusChangeListener {

    /**
     * Tap-hint block, shown in mode 2 and in the default branch (mode 0 and any unlisted value);
     * touches inside it while visible are intercepted by onInterceptTouchEvent and fed to the tap
     * detector.
     */
    public View cipView;
    /**
     * shakePhoneView is shown in modes 1 and 2; shakePhoneIconView is wiggled as a hint when the
     * root touch listener finds no tap or slide to handle.
     */
    public View shakePhoneIconView, shakePhoneView;
    public TextView adTextView;
    public ImageView shakePhoneIcon;
    public View handView, circleView;
    /**
     * slideView is the mode 3 container and the default slide-detector target; the hand,
     * background and arrow children are driven by startSlideAnimation and startLeftRightAnimation.
     */
    public View slideView, slideHandView, slideBgView, slideArrowView;
    /**
     * These three views are each shown in exactly one mode (4, 5 and 6) and become the slide
     * detector's target view in that mode.
     */
    public SlideShakeView slideShakeView;
    public ShakeForerakeView forerakeView;
    public ShakeLeftRightView leftRightView;
    /**
     * Bottom margin in pixels from the cip_marginBottom attribute; setCipMarginBottom ignores it
     * unless it is positive, so the layout's own margin stays when it is 0.
     */
    public int cipMarginBottom;

    public ObjectAnimator shakeAnimator; // 旋转动画
    /**
     * Shared by taps, slides and shakes: taps and slides need more than 800 ms since it, shakes
     * more than 2000 ms. A shake over the threshold sets it even when no listener is set.
     */
    public long lastShakeTime; // 最后一次摇一摇的时间
    public SensorManager sensorManager;
    /**
     * Built once by startCipPulse and reused on later starts; cancelled by stopAll.
     */
    public AnimatorSet cipAnimatorSet; // 开屏广告的提示动画
    public AnimatorSet slideAnimatorSet; // 开屏广告的提示动画
    public ViewAnimator leftRightAnimator;
    /**
     * Any value of 0 or below turns off every EventTracker call in this class except the rotation
     * error event.
     */
    public int templateId; // 模版id
    /**
     * Cleared by registerSensors so the next non-zero rotation sample becomes the new baseline.
     */
    public boolean angleInitialized = false; // 靠角度的时候，是否初始化了开始角度
    /**
     * Baseline from the first non-zero rotation sample after registration; gaps are always
     * measured against it, not against the previous sample.
     */
    public float lastAngleX, lastAngleY;
    public float lastAngleZ;
    /**
     * Starts at 0, so the first rotation past the angle limit always passes the 2000 ms gap check.
     */
    public long lastRotationTime; // 上次靠角度的时间
    public GestureDetector cipGestureDetector, slideGestureDetector;
    public CipListener cipListener;
    /**
     * Added to tracked events as "r_id" only when above 0, so the default -1 leaves it out.
     */
    public int rId = -1;
    // z轴的百分比 z轴上shakeGravitySpeed的加速度, (1.0f表示不改变. > 1.0f扩大, < 1.0f缩小)
    public float zPercentage = 1.0f;
    // 触发点击的加速度临界值
    public float shakeSpeed = 15.0f;
    /**
     * Visibility and the slide detector's target are chosen from this value during construction
     * only, while supportsShake, setupTouchListener and startStyleAnimations read it on every
     * call.
     */
    public int splashMode = 0; // 0点击 1摇一摇 2摇一摇和点击 3上下滑动 4上下滑动+摇一摇 5前后 6左右 -1全屏
    /**
     * Set through setCipListener; false installs tap handling on cipView and a root touch listener
     * in every mode except full-screen, true installs the root listener only for modes 3 and 4
     * (and none when the splash flag is off and the mode is not 3).
     */
    public boolean touchEnabled = true;
    /**
     * Largest of the three scaled axis gaps in the latest rotation sample, overwritten on each
     * sample; stopAll adds it to its event only when above 0.
     */
    public int maxAngleGap; // 当前最大角度
    /**
     * Running maximum of the accelerometer magnitude over all samples, including those below the
     * threshold; events report it truncated to an int.
     */
    public float maxSensorValue; //最大加速度
    /**
     * Set after a shake or rotation has reached the listener; while true, onSensorChanged ignores
     * every event.
     */
    public boolean triggered;
    /**
     * Guards the unregister and event in stopAll and decides whether setTemplateId emits the
     * register event.
     */
    public boolean sensorRegistered;

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so by the time any setter can run the views exist, the detectors
     * are built and child visibility matches the XML mode.
     */
    public ShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Decides whether the accelerometer is registered: modes 1, 2 and 4 always; modes 5 and 6 only
     * with a positive threshold, so setShakeSpeed(0) turns shake off there while the default 15
     * keeps it on.
     */
    public boolean supportsShake() {
        int style = getSplashStyle();
        if (style == 1/*摇一摇*/
                || style == 2/*摇一摇和点击*/
                || style == 4/*上下滑动+摇一摇*/) {
            return true;
        } else if (style == 5/*前后*/ || style == 6/*左右*/) {
            if (AdLog.isEnabled())
                AdLog.debug("SplashCipView", "左右或前后 SplashGravitySpeed value: " + getShakeGravitySpeed()
                        + "  and  support shake : " + (getShakeGravitySpeed() > 0));
            return getShakeGravitySpeed() > 0;
        }
        return false;
    }

    /**
     * Each view only starts a new wiggle if it has no animation still running.
     */
    public void shakeCipAndPhone() {
        shakeView(cipView);
        shakeView(shakePhoneView);
    }

    public final void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read before the layout is inflated because findViews applies
            // cipMarginBottom and initDetectors and applyStyleVisibility depend on splashMode.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SplashCipView);
            cipMarginBottom = (int) typedArray.getDimension(
                    R.styleable.SplashCipView_cip_marginBottom, cipMarginBottom);
            splashMode = typedArray.getInt(R.styleable.SplashCipView_splash_mode, 0);
            typedArray.recycle();
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The layout is inflated into this FrameLayout; the lookups, detector setup and visibility
        // pass that follow all need its children, so they must stay in this order.
        inflate(context, R.layout.shake_view_layout, this);
        findViews();
        initDetectors();
        applyStyleVisibility();
    }

    public void shakeView(final View v) {
        // A wiggle still in progress is left alone, so repeated unhandled touches do not restart
        // it mid-swing.
        Animation shakeAnim = v.getAnimation();
        if (shakeAnim == null || shakeAnim.hasEnded()) {
            // Moves up to 10 px right; CycleInterpolator(5) makes five back-and-forth cycles over
            // 600 ms, about 120 ms each.
            shakeAnim = new TranslateAnimation(0, 10, 0, 0);
            shakeAnim.setInterpolator(new CycleInterpolator(5));
            shakeAnim.setDuration(600);
            v.startAnimation(shakeAnim);
        }
    }

    // 设置跳详情页监听器
    public void setCipListener(CipListener mCipListener, boolean isShowCipText) {
        // setupTouchListener reads touchEnabled, so it has to be assigned before that call.
        this.cipListener = mCipListener;
        this.touchEnabled = isShowCipText;
        setupTouchListener();
    }

    public Rect getCipViewRect() {
        // Returns null unless cipView is VISIBLE.
        if (cipView.getVisibility() == View.VISIBLE) {
            View targetView = cipView;
            Rect rect = new Rect();
            cipView.getLocalVisibleRect(rect);
            // Combines cipView's position in its parent with the size of its visible part; e.g.
            // left 40, top 900 and a 300 x 80 visible area give (40, 900, 340, 980).
            rect.set(targetView.getLeft(), targetView.getTop(), targetView.getLeft() + rect.width(), targetView.getTop() + rect.height());
            return rect;
        }
        return null;
    }

    /**
     * Threshold the accelerometer magnitude must reach to count as a shake; it returns shakeSpeed
     * in every mode.
     */
    public float getShakeGravitySpeed() {
        float speed = shakeSpeed;
        getSplashStyle();
        return speed;
    }

    /*接入者的加速度配置*/
    public float getShakeSpeed() {
        return shakeSpeed;
    }

    public int getSplashStyle() {
        return splashMode;
    }

    /**
     * True when the splash flag is on and either the touch falls inside a visible cipView or the
     * mode is full-screen (-1); the root touch listener only offers the event to the tap detector
     * when this holds.
     */
    public boolean isTouchInInterceptView(MotionEvent event) {
        if (SplashConfig.isSplashEnabled()) {
            if (cipView.getVisibility() == VISIBLE
                    && SplashConfig.isInView(event, cipView)) {
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "isTouchInInterceptView layout_splash_cip 不过滤mCipView,mSkipView 点击事件");
                return true;
            } else if (getSplashStyle() == -1) { //全屏模式
                return true;
            }
        }
        return false;
    }

    /**
     * Walks up the parent chain when the view's own context is not an Activity, since the view may
     * have been inflated with a non-Activity context.
     */
    public final Activity getActivity() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            View view = this;
            while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view.getParent();
                view = vp;
                Context activityContext = vp.getContext();
                // A theme wrapper is unwrapped one level so an Activity underneath it is still
                // found.
                if (activityContext != null && activityContext instanceof ContextThemeWrapper && !(activityContext instanceof Activity)) {
                    activityContext = ((ContextThemeWrapper) activityContext).getBaseContext();
                }
                if (activityContext != null && activityContext instanceof Activity) {
                    return (Activity) activityContext;
                }
            }
        }
        return null;
    }

    /**
     * Feeds the slide detector only while slideView or slideShakeView is visible and reports the
     * event as handled in that case, whatever the detector returns.
     */
    public boolean handleSlideTouch(MotionEvent event) {
        if (AdLog.isEnabled())
            AdLog.debug("SplashCipView", "onSlideTouch layout_slide_phone visibility" + slideView.getVisibility()
                    + " eventAction=" + event.getAction());
        if (slideView.getVisibility() == View.VISIBLE || slideShakeView.getVisibility() == View.VISIBLE) {
            slideGestureDetector.onTouchEvent(event);
            return true;
        }
        return false;
    }

    /**
     * Builds two detectors: a tap detector used for cipView and for touches in the intercept area,
     * and a slide detector bound to the view of the current mode.
     */
    public final void initDetectors() {
        // click detector
        TapCallback clickCallback = new TapCallback() {
            @Override
            public void onResult(AdClickInfo params) {
                long currentTimeMillis = System.currentTimeMillis();
                // Debounce: with an accepted tap at t=1000 ms, a tap at 1500 ms is dropped (500 is
                // not over 800) and one at 1900 ms is accepted.
                if (currentTimeMillis - lastShakeTime > 800) {
                    lastShakeTime = System.currentTimeMillis();
                    if (cipListener != null) {
                        cipListener.onClick(params, false);
                    }
                } else {
                    if (AdLog.isEnabled())
                        AdLog.debug("SplashCipView", "initDetector  onClick time 小于800 " + lastShakeTime);
                }
            }
        };
        TouchGestureListener clickDetector = new TouchGestureListener(this, clickCallback);
        cipGestureDetector = new GestureDetector(getContext(), clickDetector);
        // slide detector
        View touchView = slideView;
        // Mode 4 uses slideShakeView, 5 forerakeView, 6 leftRightView and every other mode
        // slideView; the choice is fixed here, so later changes to splashMode do not move it.
        int splashStyle = getSplashStyle();
        if (splashStyle == 4) {
            touchView = slideShakeView;
        } else if (splashStyle == 5) {
            touchView = forerakeView;
        } else if (splashStyle == 6) {
            touchView = leftRightView;
        }
        // Vertical and horizontal slides are handled alike: same 800 ms debounce on lastShakeTime
        // and onClick with isSwipe true, unlike taps, which pass false.
        SlideGestureListener slideDetector = new SlideGestureListener(touchView, new SlideListener() {
            @Override
            public void onSlideVertical(final AdClickInfo params) {
                //上下滑动
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "onSlideVertical  lastTime=" + lastShakeTime);
                long currentTimeMillis = System.currentTimeMillis();
                // Slides need more than 800 ms since the last accepted click, slide or shake.
                if (currentTimeMillis - lastShakeTime > 800) {
                    lastShakeTime = System.currentTimeMillis();
                    if (cipListener != null) {
                        if (AdLog.isEnabled())
                            AdLog.debug("SplashCipView", "onSlideVertical  " +
                                    "mCipListener.onClick ");
                        cipListener.onClick(params, true);
                    }
                } else {
                    if (AdLog.isEnabled())
                        AdLog.debug("SplashCipView", "initDetector  onClick time 小于800 " + lastShakeTime);
                }
            }

            @Override
            public void onSlideHorizontal(final AdClickInfo params) {
                //左右滑动
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "onSlideHorizontal");
                long currentTimeMillis = System.currentTimeMillis();
                // Same debounce as vertical slides, sharing lastShakeTime, so a horizontal slide
                // right after a tap or vertical slide is dropped.
                if (currentTimeMillis - lastShakeTime > 800) {
                    lastShakeTime = System.currentTimeMillis();
                    if (cipListener != null) {
                        if (AdLog.isEnabled())
                            AdLog.debug("SplashCipView", "onSlideHorizontal  " +
                                    "mCipListener.onClick ");
                        cipListener.onClick(params, true);
                    }
                } else {
                    if (AdLog.isEnabled())
                        AdLog.debug("SplashCipView", "initDetector  onClick time 小于800 " + lastShakeTime);
                }
            }
        });
        slideGestureDetector = new GestureDetector(getContext(), slideDetector);
    }

    public final void findViews() {
        slideShakeView = (SlideShakeView) findViewById(R.id.slide_shake_view);
        forerakeView = (ShakeForerakeView) findViewById(R.id.shake_forerake_view);
        leftRightView = (ShakeLeftRightView) findViewById(R.id.shake_leftright_view);
        cipView = findViewById(R.id.layout_splash_cip);
        adTextView = (TextView) findViewById(R.id.tv_splash_ad);
        shakePhoneView = findViewById(R.id.layout_shake_phone);
        shakePhoneIconView = findViewById(R.id.layout_shake_phone_icon);
        shakePhoneIcon = (ImageView) findViewById(R.id.iv_shake_phone_icon);
        handView = findViewById(R.id.iv_splash_hand);
        findViewById(R.id.layout_splash_cip_btn);
        circleView = findViewById(R.id.iv_splash_circle);
        slideView = findViewById(R.id.layout_slide_phone);
        slideHandView = findViewById(R.id.iv_slide_hand);
        slideBgView = findViewById(R.id.iv_slide_bg);
        slideArrowView = findViewById(R.id.iv_slide_arrow);
        findViewById(R.id.tv_tips_slide);
        findViewById(R.id.tv_tips_slide_info);

        // Applied here because cipView has just been found and cipMarginBottom was already read
        // from the attributes.
        setCipMarginBottom(cipMarginBottom);
    }

    /**
     * Used on attach and on visibility changes to decide between starting and stopping.
     */
    public boolean isVisibleAndAttached() {
        return getVisibility() == VISIBLE && isAttachedToWindow();
    }

    /**
     * Registers this object for the accelerometer when the mode supports shake and for the game
     * rotation vector when the rotation flag is on; both feed onSensorChanged, which tells them
     * apart by sensor type.
     */
    public final void registerSensors() {
        try {
            if (supportsShake()) {
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "support shake and registerListener");
                // Exceptions from the sensor service are caught below and only printed, so a
                // failure leaves sensorRegistered false if the accelerometer step was the one that
                // threw.
                sensorManager.registerListener(this,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL);
                sensorRegistered = true;
            }
            if (SplashConfig.isRotationEnabled()) {
                // Rotation gaps are measured from a fresh baseline on every registration.
                angleInitialized = false;
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "registerSensorRotationListener");
                sensorRegistered = true;
                sensorManager.registerListener(this,
                        sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                        SensorManager.SENSOR_DELAY_GAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs touch handling based on touchEnabled, the splash flag and the mode; it runs from
     * setCipListener, so it only takes effect once a listener is set.
     */
    public void setupTouchListener() {
        if (!touchEnabled) {
            // The tap detector on cipView handles taps that reach it directly rather than through
            // the root listener.
            cipView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return cipGestureDetector.onTouchEvent(event);
                }
            });
        }
        // Splash flag on and not full-screen: the root listener tries the tap area, then the slide
        // area, then wiggles the hints.
        if (SplashConfig.isSplashEnabled() && getSplashStyle() != -1) {
            if (!touchEnabled
                    || getSplashStyle() == 3
                    || getSplashStyle() == 4) {
                setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The listener can veto a touch; returning false lets it go on to other
                        // handlers untouched.
                        if (cipListener != null && cipListener.isIgnoreTouch(event)) {
                            return false;
                        }
                        boolean done = false;
                        // 处理透传到底部的点击之前，先处理内部的点击事件
                        if (isTouchInInterceptView(event) && cipGestureDetector.onTouchEvent(event)) {
                            done = true;
                        }
                        // A touch the tap detector did not take is offered to the slide detector
                        // next.
                        if (!done) {
                            done = handleSlideTouch(event);
                        }
                        if (!done) {
                            // Nothing handled the touch, so the hint blocks wiggle as a nudge and
                            // the event is reported unhandled.
                            shakeView(cipView);
                            shakeView(shakePhoneIconView);
                        }
                        return done;
                    }
                });
            }
        } else {
            // Splash flag off or full-screen mode: the root listener offers every touch to the tap
            // detector first, without the intercept-area check, then to the slide detector.
            if (!touchEnabled
                    || getSplashStyle() == 3) {
                setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (cipListener != null && cipListener.isIgnoreTouch(event)) {
                            return false;
                        }
                        // No hint wiggle in this branch; unhandled touches return false.
                        boolean done = cipGestureDetector.onTouchEvent(event);
                        if (!done) {
                            done = handleSlideTouch(event);
                        }
                        return done;
                    }
                });
            }
        }
    }

    /**
     * Starts the mode's animations and sensors and begins watching window focus only if the view
     * is visible when attached; removal on detach runs in every case.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLog.info("[SplashCipView|onAttachedToWindow]");
        if (isVisibleAndAttached()) {
            startStyleAnimations();
            getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }
    }

    /**
     * Stops sensors and animations before dropping the focus listener, so nothing keeps running
     * after the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLog.info("[SplashCipView|onDetachedFromWindow]");
        stopAll();
        getViewTreeObserver().removeOnWindowFocusChangeListener(this);
    }

    /**
     * Touches inside a visible cipView are taken from the children when the splash flag is on, so
     * the root OnTouchListener handles them instead of child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (AdLog.isEnabled()) {
            AdLog.debug("SplashCipView", "onInterceptTouchEvent");
        }
        if (SplashConfig.isSplashEnabled()
                && cipView.getVisibility() == VISIBLE
                && SplashConfig.isInView(ev, cipView)) {
            if (AdLog.isEnabled())
                AdLog.debug("SplashCipView", "onInterceptTouchEvent 不过滤mCipView,mSkipView 点击事件");
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final float maxOfThree(float a, float b, float c) {
        return Math.max(Math.max(a, b), c);
    }

    /**
     * Accelerometer samples are checked against the shake threshold and rotation samples against
     * the configured angle; either one can fire the listener once and then unregisters all
     * sensors.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        boolean attached = isAttachedToWindow();
        // When no Activity can be found, isFinish stays false and only attachment and triggered
        // gate the event.
        Activity activity = getActivity();
        boolean isFinish = false;
        if (activity != null) {
            isFinish = activity.isFinishing();
            if (AdLog.isEnabled())
                AdLog.debug("SplashCipView", "onSensorChanged isFinish" + isFinish + "  isAttached==" + attached);
        }
        // Samples are dropped while detached, while the Activity is finishing, or after a shake or
        // rotation has already fired.
        if (attached && !isFinish && !triggered) {
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                long currTime = System.currentTimeMillis();
                // Shakes within 2000 ms of the last accepted tap, slide or shake are ignored
                // before any math, and those samples do not update maxSensorValue.
                if (currTime - lastShakeTime > 2000) {
                    // The raw signed axis values are used; squaring below makes their sign
                    // irrelevant.
                    float absX = values[0];
                    float absY = values[1];
                    float absZ = values[2];
                    //加速度值
                    float gravity = (float) Math.sqrt(Math.pow(absX, 2) + Math.pow(absY, 2) + Math.pow(absZ, 2) * zPercentage);
                    // Magnitude is sqrt(x² + y² + z²·zPercentage); e.g. (3, 4, 12) with
                    // zPercentage 1 gives 13, under the default 15, while zPercentage 2 gives
                    // sqrt(313) ≈ 17.7, which fires. A phone lying still reads about 9.8 on z.
                    maxSensorValue = Math.max(maxSensorValue, gravity);
                    if (AdLog.isEnabled())
                        AdLog.debug("SplashCipView", "sensor shake start value ==  " + values[0] + " " + values[1] + " " + values[2]
                                + "  sensorValue=" + gravity + " maxSensorValue=" + maxSensorValue);
                    // Acceleration alone decides; a value exactly equal to the threshold counts as
                    // a shake.
                    float accelGravity = gravity;
                    // 如果想使用 速度，需要添加一个时间变量参数，暂时先用加速度
                    if (accelGravity >= getShakeGravitySpeed()) {
                        if (AdLog.isEnabled())
                            AdLog.debug("SplashCipView", "sensor shake end  value ==  " + values[0] + " " + values[1] + " " + values[2]);
                        // The shake click is tracked before the listener is called, and only for a
                        // positive templateId; temp is "<templateId>_<package name>".
                        if (templateId > 0) {
                            Map<String, String> params = new HashMap<String, String>();
                            String temp = templateId + "_" + getContext().getPackageName();
                            if (rId > 0) {
                                params.put("r_id", "" + rId);
                            }
                            params.put("temp", temp);
                            EventTracker.trackEvent("splash_shake_click", params);
                        }
                        // Set before the listener call so taps and slides in the next 800 ms and
                        // shakes in the next 2000 ms are rejected.
                        lastShakeTime = System.currentTimeMillis(); // 防止重复触发点击
                        // With no listener set, triggered stays false and the sensors stay
                        // registered, so another shake can fire after 2000 ms.
                        if (cipListener != null) {
                            AdClickInfo adInfo = new AdClickInfo();
                            adInfo.width = getWidth();
                            adInfo.height = getHeight();
                            try {
                                // Going through String keeps the float's short decimal form: 9.81f
                                // becomes 9.81 rather than the widened 9.8100004196167.
                                adInfo.sensorX = Double.parseDouble(String.valueOf(values[0]));
                                adInfo.sensorY = Double.parseDouble(String.valueOf(values[1]));
                                adInfo.sensorZ = Double.parseDouble(String.valueOf(values[2]));
                                if (AdLog.isEnabled())
                                    AdLog.debug("SplashCipView", "sensor shake end  value == params " + adInfo.sensorX + " " + adInfo.sensorY + " " + adInfo.sensorZ);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Shake clicks carry clickType 2; rotation clicks use 5.
                            adInfo.clickType = 2;
                            if (cipListener != null) {
                                // shake click
                                if (AdLog.isEnabled())
                                    AdLog.debug("SplashCipView", "onSensorChanged shake trigger click");
                                cipListener.onClick(adInfo, true);
                                triggered = true;
                            }
                            try {
                                if (AdLog.isEnabled())
                                    AdLog.debug("SplashCipView", "onSensorChanged shake unregisterListener");
                                // After a shake fires, both sensors are unregistered through this
                                // single call since one listener object was registered for both.
                                sensorManager.unregisterListener(this);
                                sensorRegistered = false;
                                if (templateId > 0) {
                                    Map<String, String> params = new HashMap<String, String>();
                                    // temp ends with the peak magnitude truncated, e.g. a peak of
                                    // 17.7 gives "<templateId>_<package name>_17".
                                    String temp = templateId + "_" + getContext().getPackageName() + "_" + (int) maxSensorValue;
                                    if (rId > 0) {
                                        params.put("r_id", "" + rId);
                                    }
                                    params.put("temp", temp);
                                    EventTracker.trackEvent("splash_shake_unRegister", params);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            } else if (sensorType == Sensor.TYPE_GAME_ROTATION_VECTOR) {
                // rotation
                try {
                    // The rotation flag is checked again per sample, so turning it off stops
                    // rotation clicks even with the sensor still registered.
                    if (!SplashConfig.isRotationEnabled()) {
                        if (AdLog.isEnabled())
                            AdLog.debug("SplashCipView", "onSensorChanged splash rotation has off");
                        return;
                    }
                    float currAngleX = Math.abs(values[0]);
                    float currAngleY = Math.abs(values[1]);
                    float currAngleZ = Math.abs(values[2]);
                    // An all-zero sample is neither used as the baseline nor compared.
                    if (currAngleX == 0.0f && currAngleY == 0.0f && currAngleZ == 0.0f) {
                        if (AdLog.isEnabled())
                            AdLog.debug("SplashCipView", "onSensorChanged rotation currentAngle = 0.0f");
                        return;
                    }

                    // The first non-zero sample only records the baseline and never fires.
                    if (!angleInitialized) {
                        angleInitialized = true;
                        lastAngleX = currAngleX;
                        lastAngleY = currAngleY;
                        lastAngleZ = currAngleZ;
                        return;
                    }

                    // Each axis gap is the absolute change from the baseline times 180; e.g.
                    // baseline x 0.20 and current x 0.35 give 0.15 × 180 = 27.
                    float xAngleGap = Math.abs(currAngleX - lastAngleX) * 180.0f;
                    float yAngleGap = Math.abs(currAngleY - lastAngleY) * 180.0f;
                    float zAngleGap = Math.abs(currAngleZ - lastAngleZ) * 180.0f;

                    final float configAngle = SplashConfig.getRotationConfigAngle(); // config angle

                    // Stored before the limit check so stopAll can report the latest gap even when
                    // no rotation fired.
                    maxAngleGap = (int) maxOfThree(xAngleGap, yAngleGap, zAngleGap);

                    // Fires when any one axis gap is strictly above the configured angle; with a
                    // limit of 20, a gap of 27 on x is enough.
                    if (!(xAngleGap > configAngle || yAngleGap > configAngle || zAngleGap > configAngle)) {
                        return;
                    }
                    // A rotation within 2000 ms of the last rotation click is ignored; this timer
                    // is separate from lastShakeTime.
                    if (System.currentTimeMillis() - lastRotationTime <= 2000) {
                        return;
                    }
                    if (AdLog.isEnabled()) {
                        AdLog.debug("SplashCipView", "onSensorChanged rotation configAngle:" + configAngle + ","
                                + "xAngleGap: " + xAngleGap + "," + "yAngleGap: " + yAngleGap
                                + "zAngleGap: " + zAngleGap);
                    }
                    // With no listener nothing is recorded, so the same tilt will fire as soon as
                    // a listener is present.
                    if (cipListener == null) {
                        return;
                    }
                    AdClickInfo adInfo = new AdClickInfo();
                    adInfo.width = getWidth();
                    adInfo.height = getHeight();
                    adInfo.clickType = 5;
                    // The time is recorded before the listener runs, so an exception thrown by the
                    // listener still leaves the 2000 ms gap in place.
                    lastRotationTime = System.currentTimeMillis();
                    if (AdLog.isEnabled()) {
                        AdLog.debug("SplashCipView", "onSensorChange rotation trigger click");
                    }
                    cipListener.onClick(adInfo, true);
                    // Only this path and the shake path set triggered, after which all sensor
                    // events are ignored.
                    triggered = true;
                    if (templateId > 0) {
                        Map<String, String> params = new HashMap<String, String>();
                        String temp = templateId + "_" + getContext().getPackageName();
                        params.put("temp", temp);
                        EventTracker.trackEvent("splash_rotation_click", params);
                    }
                } catch (Exception e) {
                    if (AdLog.isEnabled()) {
                        AdLog.exception("", e);
                        AdLog.error("SplashCipView", "onSensorChanged rotation error:  " + Log.getStackTraceString(e));
                    }
                    // Any exception in the rotation path is reported as an event with its message,
                    // whatever templateId is.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("error", e.getMessage());
                    EventTracker.trackEvent("splash_rotation_error", params);
                    // Returning here skips the unregister below, so the sensors stay registered
                    // after an error.
                    return;
                }
                // Runs only after a rotation click or an early return avoided, i.e. when the
                // listener fired; any failure here is swallowed.
                try {
                    if (AdLog.isEnabled())
                        AdLog.debug("SplashCipView", "onSensorChanged rotation unregisterRotationSensorListener");
                    sensorManager.unregisterListener(this);
                    sensorRegistered = false;
                    if (templateId > 0) {
                        Map<String, String> params = new HashMap<String, String>();
                        // temp uses the accelerometer peak like stopAll, while the rotation gap is
                        // sent separately under "angle".
                        String temp = templateId + "_" + getContext().getPackageName() + "_" + (int) maxSensorValue;
                        params.put("temp", temp);
                        params.put("templateId", "" + templateId);
                        if (rId > 0) {
                            params.put("r_id", "" + rId);
                        }
                        params.put("angle", "" + maxAngleGap);
                        params.put("packageName", getContext().getPackageName());
                        EventTracker.trackEvent("splash_shake_unRegister", params);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Regaining focus restarts animations and re-registers sensors; losing it runs stopAll, which
     * also ends sensor listening.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdLog.info("[ShakeView]onWindowFocusChanged hasFocus=" + hasWindowFocus);
        if (hasWindowFocus) {
            startStyleAnimations();
        } else {
            stopAll();
        }
    }

    /**
     * Shows exactly one hint set per mode, except mode 2, which shows both cipView and
     * shakePhoneView, and mode -1, which hides everything.
     */
    public final void applyStyleVisibility() {
        int style = getSplashStyle();
        if (AdLog.isEnabled())
            AdLog.debug("SplashCipView", "style=" + style);
        switch (style) {
            case -1: //全屏
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=-1,show nothing");
                break;
            case 3:
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(VISIBLE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=3,show slide");
                break;
            case 4:
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(VISIBLE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=4,show slide and shake phone ");
                break;
            case 1:
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(VISIBLE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=1,show shake phone");
                break;
            case 2:
                cipView.setVisibility(VISIBLE);
                shakePhoneView.setVisibility(VISIBLE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=2,show shake phone and cip item");
                break;
            case 5:
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(VISIBLE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=5,show shake forerake ");
                break;
            case 6:
                cipView.setVisibility(GONE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(VISIBLE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=6,show shake left_right ");
                break;
            // Mode 0 and any value not listed above fall back to the tap hint.
            default:
                cipView.setVisibility(VISIBLE);
                shakePhoneView.setVisibility(GONE);
                slideView.setVisibility(GONE);
                slideShakeView.setVisibility(GONE);
                forerakeView.setVisibility(GONE);
                leftRightView.setVisibility(GONE);
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=0,show item");
        }
    }

    /**
     * The pulse set is built once; each call restarts it from the beginning.
     */
    public final void startCipPulse() {
        if (cipAnimatorSet == null) {
            cipAnimatorSet = new AnimatorSet();
            // hand scale
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(handView, View.SCALE_Y, new float[]{1f, 0.7f});
            // Hand shrinks from full size to 70% starting immediately; the set's duration below
            // replaces these child durations.
            scaleY1.setDuration(100);
            scaleY1.setRepeatCount(-1);
            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(handView, View.SCALE_X, new float[]{1f, 0.7f});
            scaleX1.setDuration(100);
            scaleX1.setRepeatCount(-1);
            ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(handView, View.SCALE_Y, new float[]{0.7f, 1f});
            scaleY2.setDuration(100);
            // The grow-back starts 300 ms in, so the hand stays shrunk between the two steps.
            scaleY2.setStartDelay(300);
            scaleY2.setRepeatCount(-1);
            ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(handView, View.SCALE_X, new float[]{0.7f, 1f});
            scaleX2.setDuration(100);
            scaleX2.setStartDelay(300);
            scaleX2.setRepeatCount(-1);
            // circle scale & alpha
            ObjectAnimator circleScaleY = ObjectAnimator.ofFloat(circleView, View.SCALE_Y, new float[]{0, 1f});
            // The circle grows from nothing to full size and fades from 0.6 to 0.3 alpha starting
            // 100 ms in.
            circleScaleY.setDuration(50);
            circleScaleY.setStartDelay(100);
            circleScaleY.setRepeatCount(-1);
            ObjectAnimator circleScaleX = ObjectAnimator.ofFloat(circleView, View.SCALE_X, new float[]{0, 1f});
            circleScaleX.setDuration(50);
            circleScaleX.setStartDelay(100);
            circleScaleX.setRepeatCount(-1);

            ObjectAnimator circleAlpha = ObjectAnimator.ofFloat(circleView, View.ALPHA, new float[]{0.6f, 0.3f});
            circleAlpha.setDuration(50);
            circleAlpha.setStartDelay(100);
            circleAlpha.setRepeatCount(-1);
            // With infinite repeats the end callback arrives only when the set is cancelled, and
            // it hides the circle so no half-faded ring is left after stopAll.
            circleAlpha.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    circleView.setAlpha(0.0f);
                }
            });
            // Every child now runs 600 ms per cycle while keeping its own start delay, and all
            // repeat forever.
            cipAnimatorSet.setDuration(600);
            cipAnimatorSet.playTogether(scaleY1, scaleX1, circleScaleY, circleScaleX,
                    circleAlpha, scaleX2, scaleY2);
        }
        cipAnimatorSet.start();
    }

    public void startStyleAnimations() {
        int style = getSplashStyle();
        if (AdLog.isEnabled())
            AdLog.debug("SplashCipView", "style=" + style);
        // Modes 1, 2, 4, 5 and 6 register sensors here; mode 3 runs the slide and arrow
        // animations, and mode 0 and unlisted values only pulse the tap hint.
        switch (style) {
            case -1: // 全屏: 什么效果也不展示,完全属于背景图的展示
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=-1,show nothing");
                break;
            case 1: // 摇一摇
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=1,show shake phone");
                // Each start re-registers the sensors and resets the rotation baseline.
                registerSensors();
                startRotateAnimation();
                break;
            case 2: // 满屏点击与摇一摇动画
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=2,show shake phone and cip item");
                registerSensors();
                startRotateAnimation();
                startCipPulse();
                break;
            case 3: // 上下滑动动画
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=3,show slide");
                // Mode 3 is touch-only and registers no sensors.
                startSlideAnimation();
                startLeftRightAnimation();
                break;
            case 4: // 上下滑动与摇一摇动画
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=4,show slide and shake phone ");
                // Modes 4, 5 and 6 only register sensors here; no hint animation is started for
                // them in this class.
                registerSensors();
                break;
            case 5: // 自定义前后效果
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=5,show shake forerake ");
                registerSensors();
                break;
            case 6: // 自定义左右晃动效果
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=6,show shake left_right ");
                registerSensors();
                break;
            default: // 点击(默认)
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "style=0,show item");
                startCipPulse();
        }
    }

    /**
     * The rotation animator is built once; later calls restart the same animator.
     */
    public final void startRotateAnimation() {
        if (shakeAnimator == null) {
            int width = DisplayUtils.dp2px(90);
            // The pivot sits near the lower-right of a 90 dp square, at 92% across and 83% down,
            // so the icon swings about that corner.
            shakePhoneIcon.setPivotX(width * 0.92f);
            shakePhoneIcon.setPivotY(width * 0.83f);
            // Eight keyframes over 1600 ms give seven steps of about 229 ms; the first two hold at
            // 0, so the icon rests about 457 ms, then swings between -15 and 10 degrees and
            // settles back.
            shakeAnimator = ObjectAnimator.ofFloat(shakePhoneIcon, View.ROTATION, new float[]{
                    0.0f, 0.0f, 0.0f, -15.0f, 10.0f, -15.0f, 10f, 0.0f});
            shakeAnimator.setDuration(1600);
            shakeAnimator.setRepeatCount(-1);
        }
        shakeAnimator.start();
    }

    public void setCipMarginBottom(final int marginBottomPx) {
        if (marginBottomPx > 0) {
            // Requires cipView's layout params to be margin params, as they are inside a
            // FrameLayout.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cipView.getLayoutParams();
            lp.bottomMargin = marginBottomPx;
            cipView.setLayoutParams(lp);
        }
    }

    public void setCipText(boolean isThird) {
        // Picks one of two fixed texts depending on isThird.
        String cipText = "点击跳转详情页或第三方应用";
        if (isThird) {
            cipText = "跳转第三方详情页或下载应用";
        }
        if (AdLog.isEnabled())
            AdLog.debug("SplashCipView", "setCipText text=" + cipText);
        adTextView.setText(cipText);
    }

    /**
     * Passing false turns on tap handling for cipView and the root touch listener in every mode
     * except full-screen.
     */
    public void setOnSplashCipListener(CipListener l) {
        setCipListener(l, false);
    }

    /**
     * Read on every accelerometer sample, so a new threshold takes effect on the next one; for
     * modes 5 and 6 it also decides at registration whether the accelerometer is used.
     */
    public void setShakeSpeed(float speed) {
        this.shakeSpeed = speed;
    }

    /**
     * The register event is sent only if sensors are already registered, so calling this before
     * the view starts listening sends nothing.
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
        if (sensorRegistered && templateId > 0) {
            Map<String, String> params = new HashMap<String, String>();
            String temp = this.templateId + "_" + getContext().getPackageName();
            params.put("temp", temp);
            EventTracker.trackEvent("splash_shake_register", params);
        }
    }

    /**
     * Overridden so hiding or showing the view stops or starts sensors and animations without
     * extra calls from outside.
     */
    @Override
    public void setVisibility(int visibility) {
        final int originVisibility = getVisibility();
        super.setVisibility(visibility);
        // Starting or stopping happens only when this call changes the visibility. Going
        // from VISIBLE to hidden stops sensors and animations.
        if (originVisibility != visibility) {
            if (isVisibleAndAttached()) {
                startStyleAnimations();
            } else {
                stopAll();
            }
        }
    }

    /**
     * The factor multiplies the squared z value, not z itself, so 4 doubles z's contribution to
     * the magnitude.
     */
    public void setZPercentage(float percentage) {
        this.zPercentage = percentage;
    }

    public final void startSlideAnimation() {
        if (slideAnimatorSet == null) {
            // Eleven keyframes over 1200 ms give ten steps of 120 ms; the background and hand fade
            // in during the first step, stay opaque and fade out in the last step.
            slideAnimatorSet = new AnimatorSet();
            // bg alpha
            ObjectAnimator alpha = ObjectAnimator.ofFloat(slideBgView, View.ALPHA, new float[]{0.0f,
                    1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
            alpha.setRepeatCount(-1);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(slideHandView, View.ALPHA, new float[]{0.0f,
                    1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f});
            alpha2.setRepeatCount(-1);
            // bg scale y
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(slideBgView, View.SCALE_Y, new float[]{0.2f,
                    0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.0f});
            // The background grows in height from 20% to full in equal 10% steps, holding at the
            // start and end.
            scaleY.setRepeatCount(-1);
            // hand translate y
            int from = DisplayUtils.dp2px(90);
            int to = DisplayUtils.dp2px(20);
            // Integer division makes the step; e.g. from 270 px and to 60 px give dist 26, so the
            // hand moves 270, 244, … 88, then jumps to 60 for the final step.
            int dist = (from - to) / 8;
            ObjectAnimator translateY = ObjectAnimator.ofFloat(slideHandView, View.TRANSLATION_Y,
                    new float[]{
                            from, from, from - dist, from - dist * 2, from - dist * 3,
                            from - dist * 4, from - dist * 5, from - dist * 6, from - dist * 7,
                            to, to
                    });
            translateY.setRepeatCount(-1);

            // The set's 1200 ms replaces each child's duration, keeping the four animations in
            // step.
            slideAnimatorSet.setDuration(1200);
            slideAnimatorSet.playTogether(alpha, alpha2, scaleY, translateY);
        }
        slideAnimatorSet.start();
    }

    public final void startLeftRightAnimation() {
        // The arrow animator is created once and bound to slideArrowView; later calls only restart
        // it.
        if (leftRightAnimator == null) {
            leftRightAnimator = new ViewAnimator(getContext());
            leftRightAnimator.setView(slideArrowView);
        }
        leftRightAnimator.start();
    }

    public final void cancelCipAnimation() {
        if (cipAnimatorSet != null) {
            cipAnimatorSet.cancel();
        }
    }

    public void stopAll() {
        // The unregister event is sent only if sensors were registered, so repeated stopAll calls
        // report once per registration.
        if (sensorRegistered) {
            try {
                if (AdLog.isEnabled())
                    AdLog.debug("SplashCipView", "onDetachedFromWindow unregisterListener");
                sensorManager.unregisterListener(this);
                sensorRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (templateId > 0) {
                Map<String, String> params = new HashMap<String, String>();
                // The peak magnitude is truncated, e.g. 17.7 becomes "_17"; a run that saw no
                // accelerometer samples reports "_0".
                String temp = templateId + "_" + getContext().getPackageName() + "_" + (int) maxSensorValue;
                if (rId > 0) {
                    params.put("r_id", "" + rId);
                }
                params.put("temp", temp);
                // Rotation details are added only once a rotation sample has produced a non-zero
                // gap.
                if (maxAngleGap > 0) {
                    params.put("angle", "" + maxAngleGap);
                    params.put("packageName", getContext().getPackageName());
                    params.put("templateId", "" + templateId);
                }
                EventTracker.trackEvent("splash_shake_unRegister", params);
            }
        }
        // All four animations are cancelled whether or not sensors were registered; each cancel
        // does nothing if its animator was never created.
        cancelRotateAnimation();
        cancelCipAnimation();
        cancelSlideAnimation();
        cancelLeftRightAnimation();
    }

    public final void cancelRotateAnimation() {
        if (shakeAnimator != null) { shakeAnimator.cancel(); }
    }

    public final void cancelSlideAnimation() {
        if (slideAnimatorSet != null) {
            slideAnimatorSet.cancel();
        }
    }

    public final void cancelLeftRightAnimation() {
        if (leftRightAnimator != null) {
            leftRightAnimator.stop();
        }
    }

    /**
     * Receiver for every gesture this view recognises, and the place that can veto touches.
     */
    public interface CipListener {
        /**
         * isSwipe is false for taps and true for slides, shakes and rotations.
         */
        void onClick(AdClickInfo info, boolean isSwipe);

        /**
         * Asked first for every touch seen by the root listener; true makes that listener return
         * false at once.
         */
        boolean isIgnoreTouch(MotionEvent ev);
    }
}
