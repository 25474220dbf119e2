/*
 * Runs Voice inside MainActivity under Robolectric and reads its state from the character view:
 * the listen, talk and wait animation frames stand for recording, playback and done. Reflection
 * reaches the activity's private voice field and Voice's private audioTrack. The tests cover a
 * recording ended by quiet, a held talk button, a quick tap, the order that picks the amplitude
 * limit, and a slot that stops at once. The helpers donkey, plays and playback are shared by the
 * first three tests.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvoro.talking.besttalkingstarsallinone.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VoiceTest extends AppTest {

	// The main screen with the Donkey, whose voice plays back at 8000 Hz
	private MainActivity donkey() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainTouchIcon3).performClick();
		return main;
	}

	private static boolean plays(MainActivity main, int animationID) {
		// Compares with ==, so it holds only when the view shows the very frame object that frame
		// returns for that animation.
		return shown(MainActivityTest.character(main)) == frame(main, animationID);
	}

	// The track that plays the recording back, once it plays
	private static AudioTrack playback(MainActivity main) {
		Voice voice = ReflectionHelpers.getField(main, "voice");
		// The field is read anew on every check, so a track assigned after the wait began is still
		// found and returned.
		until(() -> ReflectionHelpers.<AudioTrack>getField(voice, "audioTrack").getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
		return ReflectionHelpers.getField(voice, "audioTrack");
	}

	@Test
	public void loudVoiceIsRepeatedInCharacterVoice() {
		MainActivity main = donkey();
		// A high level with no touch is expected to start a recording, shown by the listen
		// animation and the recording drawable on the talk button.
		level = 12000;
		until(() -> plays(main, Animations.ANIMATION_LISTEN[Modus.DONKEY]));
		ImageView talk = main.findViewById(R.id.ImageViewTalk);
		assertEquals(R.drawable.btn_talk_recording, shadowOf(talk.getDrawable()).getCreatedFromResId());

		// quiet ends the recording, which is played back in the character's voice
		level = 0;
		until(() -> plays(main, Animations.ANIMATION_TALK[Modus.DONKEY]));
		AudioTrack track = playback(main);
		// Playback uses the Donkey's output rate from AUDIO_FREQUENCY_OUT, not the rate used for
		// recording.
		assertEquals(Voice.AUDIO_FREQUENCY_OUT[Modus.DONKEY], track.getSampleRate());

		// the track reaches its end marker
		ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
				ClassParameter.from(Object.class, new WeakReference<>(track)), ClassParameter.from(int.class, 3),
				ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, null));
		// idle(0) lets the queued end event be handled before the check, which expects the
		// character back on its wait animation.
		idle(0);
		assertEquals(frame(main, Animations.ANIMATION_WAIT[Modus.DONKEY]), shown(MainActivityTest.character(main)));
	}

	@Test
	public void heldTalkButtonRecordsUntilReleased() throws InterruptedException {
		MainActivity main = donkey();
		Voice voice = ReflectionHelpers.getField(main, "voice");
		// The touch is sent only once Voice reports isListening, so ACTION_DOWN reaches a Voice
		// that is already listening.
		until(() -> voice.isListening);
		View talk = main.findViewById(R.id.ImageViewTalk);
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		until(() -> plays(main, Animations.ANIMATION_LISTEN[Modus.DONKEY]));
		Thread.sleep(2500);	// quiet does not end a held recording
		// Runs pending tasks, so a stop caused by the quiet would show up before the assert.
		idle(0);
		assertEquals(frame(main, Animations.ANIMATION_LISTEN[Modus.DONKEY]), shown(MainActivityTest.character(main)));
		talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		until(() -> plays(main, Animations.ANIMATION_TALK[Modus.DONKEY]));
		assertEquals(Voice.AUDIO_FREQUENCY_OUT[Modus.DONKEY], playback(main).getSampleRate());
	}

	@Test
	public void quickTapOnTalkButtonEndsRecording() {
		MainActivity main = donkey();
		MainActivityTest.touch(main.findViewById(R.id.ViewMainTouch1));	// stops listening
		MainActivityTest.touch(main.findViewById(R.id.ImageViewTalk));	// pressed and released at once
		// A recording that ends right after it starts still leads to playback, seen as the talk
		// animation.
		until(() -> plays(main, Animations.ANIMATION_TALK[Modus.DONKEY]));
	}

	@Test
	public void limitComesFromSettingThenAutoThenMedium() {
		MainActivity main = launch(MainActivity.class, null);
		// A second Voice apart from the activity's own, with null as its second argument; it is
		// released at the end.
		Voice voice = new Voice(main, null);
		// With the automatic value at -1 and no stored setting, the limit is expected to fall back
		// to AMPLITUDE_MEDIUM.
		voice.setAmplitudeLimitAutomatically(-1);
		voice.readPreferences();
		assertEquals(Voice.AMPLITUDE_MEDIUM, voice.amplitudeLimit);
		// A non-negative automatic value becomes the limit as long as no setting is stored.
		voice.setAmplitudeLimitAutomatically(5520);
		voice.readPreferences();
		assertEquals(5520, voice.amplitudeLimit);
		// The setting lives as a string in the app's default preferences file, named after the
		// package plus "_preferences". Once it is present it wins over the automatic 5520, and
		// this value is expected to give AMPLITUDE_MAXIMUM.
		main.getSharedPreferences(main.getPackageName() + "_preferences", 0).edit().putString(Voice.PREFERENCES_VOICE_SENSITY, "22000").commit();
		voice.readPreferences();
		assertEquals(Voice.AMPLITUDE_MAXIMUM, voice.amplitudeLimit);
		// Sets the automatic value back to -1, undoing the 5520 stored above.
		voice.setAmplitudeLimitAutomatically(-1);
		voice.release();
	}

	@Test
	public void unknownSlotStopsAtOnce() {
		MainActivity main = launch(MainActivity.class, null);
		Voice voice = new Voice(main, null);
		List<Integer> stopped = new ArrayList<>();
		voice.setOnVoiceListener(new Voice.OnVoiceListener() {
			public void OnRecordStart() {}
			public void OnRecordStop() {}
			public void OnPlayStart(int sequence) {}
			// Records each sequence that OnPlayStop reports, in order.
			public void OnPlayStop(int sequence) { stopped.add(sequence); }
			public void OnError() {}
		});
		// The assert follows with no waiting, so OnPlayStop(7) must be called during play itself,
		// and only once.
		voice.play(voice.getVoiceLength(), Voice.AUDIO_FREQUENCY_DEFAULT, 7);
		assertEquals(List.of(7), stopped);
		voice.release();
	}
}
