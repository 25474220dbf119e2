/*
 * Loads one SoundPool sound for each animation id that has a raw resource and plays it on request.
 * Only the latest stream is remembered, so stop() stops only that one. destroy() releases the
 * pool, and the object is not used after that.
 */
package com.selvoro.talking;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

//
// Sound
// Plays the sound of an animation, the raw resource a<id>
//

public class Sound
{
	/**
	 * At most 4 streams play at once, on the music stream.
	 */
	private SoundPool		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private SparseIntArray	soundIDs = new SparseIntArray();	// animation id -> sound of the pool
	private int				streamID;							// the stream playing, 0 for none

	// Load the sound of each animation id that has one
	//
	public Sound(Context context)
	{
		for (int i = 0; i < Animations.ANIMATION_COUNT; i++)
		{
			int resourceIdentifier = context.getResources().getIdentifier(Animations.ANIMATION_ID + i, "raw", context.getPackageName());
			// getIdentifier returns 0 when no such resource exists, so ids without a sound are
			// skipped.
			if (resourceIdentifier != 0)
			{
				soundIDs.put(i, soundPool.load(context, resourceIdentifier, 1));
			}
		}
	}

	// Play the sound of an animation, nothing for an id without one
	//
	public void play(int animationID, boolean loop)
	{
		// SparseIntArray gives 0 for a missing id, which the check below treats as no sound.
		int soundID = soundIDs.get(animationID);
		if (soundID != 0)
		{
			streamID = soundPool.play(soundID, 1, 1, 1, loop ? -1 : 0, 1);
		}
	}

	// Stop the sound playing
	//
	public void stop()
	{
		if (streamID != 0)
		{
			soundPool.stop(streamID);
			streamID = 0;
		}
	}

	public void destroy()
	{
		soundPool.release();
	}
}
