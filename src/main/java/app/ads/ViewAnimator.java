/*
 * Shows a view and plays a float-up-then-vanish animation on it, chaining up to five plays, until
 * stop hides it. setView must be called before start or stop, because both dereference the view.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class ViewAnimator {

	private View view;

	/**
	 * Number of plays started in the current run. start resets it to 1.
	 */
	private int count;
	/**
	 * Cleared by stop so that a pending end callback does not restart the animation.
	 */
	private boolean running;

	public ViewAnimator(Context context) {
	}

	public void setView(View view) {
		this.view = view;
	}



	public  void start() {
		this.running = true;

		view.setVisibility(View.VISIBLE);

		// 向上平移8dp
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				0, -DisplayUtils.dp2px(8));
		// 设置动画的时间，如果不设置，移动默认是瞬移，没有动画效果
		translateAnimation.setDuration(1000);

		// 透明度从1变为0
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
		// 等平移结束后才开始
		alphaAnimation.setStartOffset(1000);
		// 立即变为透明
		alphaAnimation.setDuration(0);

		// 定义一个动画集合
		final AnimationSet set = new AnimationSet(true);
		set.setDuration(1000);

		// 把透明度和移动添加到动画集合中
		set.addAnimation(translateAnimation);
		set.addAnimation(alphaAnimation);
		count = 1;
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!running) {
					return;
				}
				// 最多播放5次
				if (count < 5) {
					++count;
					view.startAnimation(set);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		view.startAnimation(set);
	}

	public   void stop() {
		this.running = false;
		view.clearAnimation();
		// GONE also removes the view from layout, not just from sight.
		view.setVisibility(View.GONE);
	}
}
