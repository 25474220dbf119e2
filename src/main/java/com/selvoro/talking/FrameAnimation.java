/*
 * Plays frame-by-frame animations from asset images on an ImageView, with a Handler that shows one
 * frame per Animations.ANIMATION_INTERVAL. loadResource must run before play, because play picks a
 * frame list by animation id. play cancels any running animation first, so each instance runs at
 * most one. A listener, if set, hears each frame index shown, the end of a finite animation and
 * each completed load.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//
// Frame animation
// Shows the frames of an animation from the assets folder "name" one after the other
//

public class FrameAnimation
{
	private Activity				activity;
	private ImageView				imageView;
	private String					name;				// assets folder of the frames
	private ArrayList<List<String>>	images = new ArrayList<List<String>>();	// frame files, position = animation id
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * this object; frames and listener calls run on that thread.
	 */
	private Handler					handler = new Handler();
	private Runnable				runnable;			// the running animation, null when stopped
	private OnFrameAnimationListener	onFrameAnimationListener;

	public FrameAnimation(Activity activity, ImageView imageView, String name)
	{
		this.activity = activity;
		this.imageView = imageView;
		this.name = name;
	}

	// Fill the frame lists: the main animations by id, any other folder as animation 0
	//
	public void loadResource()
	{
		// Clearing first keeps each list position equal to its animation id when loading again.
		images.clear();
		if (name.equals("main"))
		{
			Animations.dumpAnimsMain(images);
		}
		else
		{
			try
			{
				String[] files = activity.getAssets().list(name);
				// Sorting is by string order, so a file named f10 comes before f2.
				Arrays.sort(files);
				images.add(Arrays.asList(files));
			}
			catch (IOException e)
			{
				// An unreadable folder still yields an animation 0, only with no frames.
				images.add(new ArrayList<String>());
			}
		}
		if (onFrameAnimationListener != null)
		{
			onFrameAnimationListener.onResourceLoaded();
		}
	}

	// Play an animation; repeats -1 loops until stop() or the next play()
	//
	public void play(final int animationID, final int repeats)
	{
		// Cancels the previous runnable's pending post, so two animations never alternate on the
		// view.
		stop();
		final List<String> frames = images.get(animationID);
		runnable = new Runnable()
		{
			private int frame = 0;
			private int runs = 0;

			@Override
			public void run()
			{
				// Example with 4 frames and repeats 2: frames 0 to 3 show, the first wrap makes
				// runs 1 and they show again, and the second wrap makes runs 2 and ends it.
				// Repeats 0 and 1 both give one pass.
				if (frame == frames.size())
				{
					frame = 0;
					runs++;
					if (repeats != -1 && runs >= repeats)
					{
						// stop() runs before the listener, so a play() started from
						// onAnimationFinish is not cancelled by it.
						stop();
						if (onFrameAnimationListener != null)
						{
							onFrameAnimationListener.onAnimationFinish(animationID);
						}
						return;
					}
				}
				showFrame(frames.get(frame));
				if (onFrameAnimationListener != null)
				{
					onFrameAnimationListener.onSlide(frame);
				}
				frame++;
				handler.postDelayed(this, Animations.ANIMATION_INTERVAL);
			}
		};
		handler.post(runnable);
	}

	// Stop the running animation
	//
	public void stop()
	{
		if (runnable != null)
		{
			handler.removeCallbacks(runnable);
			runnable = null;
		}
	}

	private void showFrame(String file)
	{
		try
		{
			InputStream inputStream = activity.getAssets().open(name + "/" + file);
			imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
			inputStream.close();
		}
		catch (IOException e)
		{
			imageView.setImageBitmap(null);
		}
	}

	public void setOnFrameAnimationListener(OnFrameAnimationListener onFrameAnimationListener)
	{
		this.onFrameAnimationListener = onFrameAnimationListener;
	}

	// ==============================================================================================
	// Interface listener
	// ==============================================================================================

	public interface OnFrameAnimationListener
	{
		public void onSlide(int slide);

		public void onAnimationFinish(int animationID);

		public void onResourceLoaded();
	}
}
