/*
 * Checks FrameAnimation's frame order, repeat counting and stopping through a recording listener,
 * with the Handler running on the main looper's fake clock.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimationTest extends AppTest {
	private final List<Integer> slides = new ArrayList<>();
	private final List<Integer> finished = new ArrayList<>();

	/**
	 * A MainActivity supplies the assets and the main looper thread; the ImageView is never
	 * attached to a window.
	 */
	private FrameAnimation animation(String name) {
		MainActivity main = launch(MainActivity.class, null);
		FrameAnimation animation = new FrameAnimation(main, new ImageView(main), name);
		animation.setOnFrameAnimationListener(new FrameAnimation.OnFrameAnimationListener() {
			public void onSlide(int slide) { slides.add(slide); }
			public void onAnimationFinish(int animationID) { finished.add(animationID); }
			// Load completion is recorded as -1 in the finished list, so its order relative to
			// finishes is checked too.
			public void onResourceLoaded() { finished.add(-1); }
		});
		animation.loadResource();
		return animation;
	}

	@Test
	public void repeatsFinishOnceOrLoopUntilStopped() {
		FrameAnimation animation = animation("main");
		animation.play(Animations.ANIMATION_WAIT[Modus.BABSY], 2);	// 4 frames
		idle(20 * Animations.ANIMATION_INTERVAL);
		assertEquals(List.of(0, 1, 2, 3, 0, 1, 2, 3), slides);
		assertEquals(List.of(-1, 0), finished);

		animation.play(Animations.ANIMATION_LISTEN[Modus.BABSY], -1);
		idle(19 * Animations.ANIMATION_INTERVAL);
		// The looping animation posts once at time 0 and then once per interval, so 19 intervals
		// give 20 more slides.
		assertEquals(8 + 20, slides.size());
		animation.stop();
		idle(20 * Animations.ANIMATION_INTERVAL);
		assertEquals(8 + 20, slides.size());
		assertEquals(List.of(-1, 0), finished);
	}

	@Test
	public void otherFolderIsAnimationZero() {
		// One pass over the start folder's frames, which the test expects to be four.
		animation("start").play(0, 1);
		idle(20 * Animations.ANIMATION_INTERVAL);
		assertEquals(List.of(0, 1, 2, 3), slides);
	}
}
