/*
 * Records microphone audio into memory and plays it back through an AudioTrack at a sample rate
 * the caller picks, while swapping the image of one talk button. A session starts from listen or
 * from a press on the attached view. A Timer thread then reads AudioRecord samples and switches
 * from listening to recording when a sample reaches amplitudeLimit or the button is held. The
 * session ends when isListening is cleared by the release, the quiet timer or the 15-second limit.
 * The finished samples go into a voices slot, and play copies them to a new AudioTrack on its own
 * Timer thread. Worker threads reach the OnVoiceListener through handler posts.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.AudioTrack.OnPlaybackPositionUpdateListener;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.selvoro.talking.besttalkingstarsallinone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Voice implements OnTouchListener {
	/**
	 * The status values 0 to 2 also index imagePool and timerListen, so they must stay in step
	 * with both three-entry arrays.
	 */
	private static final int STATUS_LISTEN = 0;
	private static final int STATUS_RECORDING = 1;
	private static final int STATUS_STOP = 2;
	/**
	 * Milliseconds; after this long the recording timer sets isListening false.
	 */
	private static final int RECORD_MAX_TIME = 15000;
	/**
	 * Links voiceQuietTime to the number of samples trimmed at playback: readPreferences divides
	 * by it and play multiplies by it.
	 */
	private static final int VOICE_TOO_LONG_CUTTER = 4;
	
	public static final String PREFERENCES_VOICE_LISTEN = "VoiceListen";
	public static final String PREFERENCES_VOICE_SENSITY = "VoiceSensity";
	
	/**
	 * Thresholds compared against raw signed 16-bit samples. Only AMPLITUDE_MEDIUM is read here,
	 * as the fallback limit.
	 */
	public static final int AMPLITUDE_VERY_QUIET = 2500;
	public static final int AMPLITUDE_MEDIUM = 10000;
	public static final int AMPLITUDE_MAXIMUM = 22000;
	
	private static final int VOICE_QUIET_TIME_DEFAULT = 4;
	/**
	 * Number of stored recording slots; the constructor creates one entry per slot in voices and
	 * voicesCut.
	 */
	private static final int VOICE_MAXIMUM = 1;
	
	/**
	 * Candidate rates in Hz, each probed for input and output by checkFrequencies.
	 */
	private static final int[] AUDIO_FREQUENCIES = new int[] { 8000, 11025, 16000, 22050, 24000, 32000, 40000, 44100, 48000 };

	public static final int AUDIO_FREQUENCY_DEFAULT = AUDIO_FREQUENCIES[0];

    /**
     * Recording rate; updateFrequencies replaces it in place with AUDIO_FREQUENCY_DEFAULT when the
     * probe fails, since the array is final but its elements are not.
     */
    public static final int[]AUDIO_FREQUENCY_IN = new int[] { AUDIO_FREQUENCIES[1] };

    /**
     * Playback rates, checked the same way. Against an 11025 Hz recording, a 16000 entry plays
     * about 1.45 times faster and higher, and an 8000 entry about 0.73 times.
     */
    public static final int[] AUDIO_FREQUENCY_OUT = new int[] { AUDIO_FREQUENCIES[2],AUDIO_FREQUENCIES[2],AUDIO_FREQUENCIES[0], AUDIO_FREQUENCIES[2],AUDIO_FREQUENCIES[2],AUDIO_FREQUENCIES[0] };

	public static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	
	private static final int AMPLITUDE_LIMIT_AUTOMATICALLY = -1;
	/**
	 * Static, so a value given to setAmplitudeLimitAutomatically is seen by every instance; -1
	 * means none has been set.
	 */
	private static int amplitudeLimitAutomatically = AMPLITUDE_LIMIT_AUTOMATICALLY;
	
	public static final String INTENT_EXTRA_AUTO = "auto";
		
	private int status;
	
	private static final int[] imagePool = { R.drawable.btn_talk_listening, R.drawable.btn_talk_recording, R.drawable.btn_talk_talking };
		
	/**
	 * One sample list per slot. The constructor seeds each slot with a single zero sample, so a
	 * slot is never empty before the first recording.
	 */
	private ArrayList<ArrayList<Short>> voices = new ArrayList<ArrayList<Short>>();
	/**
	 * Per slot: true when the recording was voice-triggered and its trailing quiet is trimmed on
	 * playback, false when the button was held.
	 */
	private HashMap<Integer, Boolean> voicesCut = new HashMap<Integer, Boolean>();
	/**
	 * Starts at 1, so getLastVoiceID returns 1 until the first recording, and isVoiceIDValid
	 * rejects that id.
	 */
	private int voiceId = 1;
	
	/**
	 * Milliseconds of quiet that end a voice-triggered recording; set by readPreferences.
	 */
	public int voiceQuietTime;	
	public int amplitudeLimit;
	/**
	 * Written by the timers, the touch handler and stop, and read by the listening thread's loop,
	 * hence volatile.
	 */
	public volatile boolean isListening;
	/**
	 * True for a held-button recording: it forces the switch to recording and keeps the quiet
	 * timer from being armed.
	 */
	protected boolean isRecording;
	/**
	 * True while a quiet timer is pending, so a run of quiet samples arms only one.
	 */
	private boolean quietMode;
	
	private OnVoiceListener onVoiceListener;
	private Activity activity;
	private ImageView imageView;
	private Handler handler = new Handler();
	private Timer timerListen[] = new Timer[3];
	private int lastStatus = -1;
	private AudioTrack audioTrack;
	/**
	 * Holds the playback thread's timer so that stopPlaying can cancel it.
	 */
	private Timer timerPlay[] = new Timer[1];
	private boolean random;
	/**
	 * Last sequence passed to play, echoed back in OnPlayStart and OnPlayStop.
	 */
	private int sequence = -1;
	
	/**
	 * Probe results keyed by rate and shared by all instances; an empty map means no probe has run
	 * yet.
	 */
	private static HashMap<Integer, Boolean> audioFrequencyInWorking = new HashMap<Integer, Boolean>();
	private static HashMap<Integer, Boolean> audioFrequencyOutWorking = new HashMap<Integer, Boolean>();
	
	/**
	 * handler binds to the constructing thread's Looper, so that thread needs one, and every
	 * posted callback runs there.
	 */
	public Voice(Activity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
		
		for (int i = 0; i < VOICE_MAXIMUM; i++) {
			ArrayList<Short> temp = new ArrayList<Short>(1);
			temp.add((short) 0);
			voices.add(temp);
			voicesCut.put(i, true);
		}
		
		// Only the first instance in the process probes the hardware and rewrites the rate arrays.
		if (audioFrequencyInWorking.size() == 0) {
			checkFrequencies();
			updateFrequencies();
		}
		
		if (imageView != null)
			imageView.setOnTouchListener(this);
		
		// This initial track is released by the first stop(), and play builds a fresh one on its
		// worker thread.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_FREQUENCY_OUT[0], AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING, AudioTrack.getMinBufferSize(AUDIO_FREQUENCY_OUT[0], AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING), AudioTrack.MODE_STREAM);
		audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
	}
	
	public void readPreferences() {
		// Both settings are stored as strings in the package's default preferences file.
		SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		
		// The preference holds seconds; the default 4 gives 4 * 1000 / 4 = 1000 ms. A non-numeric
		// value makes Integer.valueOf throw NumberFormatException.
		voiceQuietTime = Integer.valueOf(sharedPreferences.getString(PREFERENCES_VOICE_LISTEN, String.valueOf(VOICE_QUIET_TIME_DEFAULT))) * 1000 / VOICE_TOO_LONG_CUTTER;
		amplitudeLimit = Integer.valueOf(sharedPreferences.getString(PREFERENCES_VOICE_SENSITY, String.valueOf(AMPLITUDE_LIMIT_AUTOMATICALLY)));
		// -1 means automatic: the shared value from setAmplitudeLimitAutomatically is used, or
		// AMPLITUDE_MEDIUM (10000) when none is set.
		if (amplitudeLimit == AMPLITUDE_LIMIT_AUTOMATICALLY) {
			if (amplitudeLimitAutomatically == AMPLITUDE_LIMIT_AUTOMATICALLY) {
				amplitudeLimit = AMPLITUDE_MEDIUM;
			} else {
				amplitudeLimit = amplitudeLimitAutomatically;
			}
		}
	}
	
	/**
	 * With record true (button held), recording starts at the first sample and ends only on
	 * release or the time limit. With false, it waits for a sample at or above amplitudeLimit and
	 * ends after voiceQuietTime of quiet.
	 */
	public void listen(final boolean record) {
		
		stop();
		
		// The new session's state is set before its thread starts, so a release that comes first
		// is kept.
		isRecording = record;
		isListening = true;
		status = STATUS_LISTEN;
		final Timer timer = new Timer();
		this.timerListen[STATUS_LISTEN] = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				int buffersizebytes = AudioRecord.getMinBufferSize(AUDIO_FREQUENCY_IN[0], AudioFormat.CHANNEL_IN_MONO, AUDIO_ENCODING);
				AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, AUDIO_FREQUENCY_IN[0], AudioFormat.CHANNEL_IN_MONO, AUDIO_ENCODING, buffersizebytes);
								
				quietMode = false;
				
				short[] buffer = new short[buffersizebytes]; 
				
				// If the recorder cannot open, the thread ends with isListening false and no
				// callback fires.
				if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
					audioRecord.release();
					isListening = false;
					return;
				}
				
				ArrayList<Short> voice = new ArrayList<Short>();
				
				// A held recording skips the listening image, because its first sample switches
				// straight to the recording image.
				if (!isRecording) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							setImage(STATUS_LISTEN);	
						}
					});
				}
				audioRecord.startRecording();
				// The first buffer is read and dropped before any sample is inspected.
				audioRecord.read(buffer, 0, buffersizebytes);
				
				while (isListening) {
					int bufferReadResult = audioRecord.read(buffer, 0, buffersizebytes); 
					// A newer listen owns the shared state now, so this loop ends and leaves it alone.
					if (timer != timerListen[STATUS_LISTEN])
						break;
					
					logMessage("status: " + status);
					logMessage("amplitudeLimit: " + amplitudeLimit);
					for (int i = 0; i < bufferReadResult; i++) {
						logMessage("buffer[i]: " + buffer[i]);
											
						// This switch happens once per session: status then stays RECORDING, so
						// later samples are only appended.
						if (status == STATUS_LISTEN && (buffer[i] >= amplitudeLimit || isRecording)) {
							status = STATUS_RECORDING;
							// setImage and the listener are posted to run on the handler's thread,
							// not on this worker thread.
							handler.post(new Runnable() {
								@Override
								public void run() {
									setImage(STATUS_RECORDING);
									
									if (onVoiceListener != null)
										onVoiceListener.OnRecordStart();
									
									// Slot STATUS_RECORDING ends recording after RECORD_MAX_TIME
									// (15000 ms). Slot STATUS_LISTEN is the listening thread and
									// slot STATUS_STOP is the quiet timer.
									timerListen[STATUS_RECORDING] = new Timer();
									timerListen[STATUS_RECORDING].schedule(new TimerTask() {
										@Override
										public void run() {
											if (timerListen[STATUS_STOP] != null)
												timerListen[STATUS_STOP].cancel();
											
											isListening = false;
										}
									}, RECORD_MAX_TIME);

								}
							});
						}
						
						if (status == STATUS_RECORDING){ 
							voice.add(buffer[i]);
		
							// Each sample below the limit arms the quiet timer and each one at or
							// above disarms it. Negative samples count as quiet, so recording ends
							// voiceQuietTime after the first quiet sample that follows the last
							// loud one.
							if (!isRecording) {
								if (buffer[i] < amplitudeLimit) {
									quietMode(true);
								} else {
									quietMode(false);
								}
							}
						}
					}
				}
				
				if (timerListen[STATUS_RECORDING] != null)
					timerListen[STATUS_RECORDING].cancel();
	
				if (timerListen[STATUS_STOP] != null)
					timerListen[STATUS_STOP].cancel();
							

				audioRecord.stop();
				audioRecord.release();
				
				// STATUS_STOP here, or a newer listen, means stop() ran during the loop. The captured
				// samples are then discarded and no callbacks fire.
				if (status != STATUS_STOP && timer == timerListen[STATUS_LISTEN]) {
					if (status == STATUS_RECORDING) {
						// With VOICE_MAXIMUM 1 the id goes 1 to 2, wraps to 0, and later goes 0 to
						// 1 and back to 0, so every recording lands in slot 0.
						voiceId++;
					
						if (voiceId >= VOICE_MAXIMUM)
							voiceId = 0;
					
						voices.get(voiceId).clear();
						voices.set(voiceId, voice);

						if (isRecording) {
							voicesCut.put(voiceId, false);
						} else {
							voicesCut.put(voiceId, true);
						}
					}

					// Status is set to STOP before the posted stop(), so that stop() only resets
					// the image and audio and does not discard what was just saved.
					status = STATUS_STOP;
					handler.post(new Runnable() {
						@Override
						public void run() {
							stop();

							if (onVoiceListener != null)
								onVoiceListener.OnRecordStop();
						}
					});
				}
			}
		}, 0);
	}
	
	/**
	 * true arms a one-shot timer that clears isListening after voiceQuietTime ms, and false
	 * cancels it. Repeating the current state does nothing.
	 */
	private void quietMode(boolean start) {
		if (start && !quietMode) {
			quietMode = true;
		
			timerListen[STATUS_STOP] = new Timer();
			timerListen[STATUS_STOP].schedule(new TimerTask() {
				@Override
				public void run() {
					isListening = false;
				}
			}, voiceQuietTime);
		} else if (!start && quietMode) {
			if (timerListen[STATUS_STOP] != null)
				timerListen[STATUS_STOP].cancel();
			
			quietMode = false;
		}
	}
	
	/**
	 * Tries each rate as mono 16-bit input and output at its minimum buffer size and records
	 * whether the object came up initialised.
	 */
	private void checkFrequencies() {
		for (int i = 0; i < AUDIO_FREQUENCIES.length; i++) {
			// A rate counts as unsupported when the constructor throws IllegalArgumentException or
			// leaves the probe uninitialised. Each probe is released at once.
			try {
				AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, AUDIO_FREQUENCIES[i], AudioFormat.CHANNEL_IN_MONO, AUDIO_ENCODING, AudioRecord.getMinBufferSize(AUDIO_FREQUENCIES[i], AudioFormat.CHANNEL_IN_MONO, AUDIO_ENCODING));
				audioFrequencyInWorking.put(AUDIO_FREQUENCIES[i], audioRecord.getState() == AudioRecord.STATE_INITIALIZED);
				audioRecord.release();
			} catch (IllegalArgumentException e) {
				audioFrequencyInWorking.put(AUDIO_FREQUENCIES[i], false);
			}
			
			try {
				AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_FREQUENCIES[i], AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING, AudioTrack.getMinBufferSize(AUDIO_FREQUENCIES[i], AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING), AudioTrack.MODE_STREAM);
				audioFrequencyOutWorking.put(AUDIO_FREQUENCIES[i], audioTrack.getState() == AudioTrack.STATE_INITIALIZED);
				audioTrack.release();
			} catch (IllegalArgumentException e) {
				audioFrequencyOutWorking.put(AUDIO_FREQUENCIES[i], false);
			}
		}
	}
	
	/**
	 * Every configured rate comes from AUDIO_FREQUENCIES, so each map lookup finds an entry.
	 */
	private void updateFrequencies() {		
		for (int i = 0; i < AUDIO_FREQUENCY_IN.length; i++) {
			if (!audioFrequencyInWorking.get(AUDIO_FREQUENCY_IN[i]))
				AUDIO_FREQUENCY_IN[i] = AUDIO_FREQUENCY_DEFAULT;
		}
		
		for (int i = 0; i < AUDIO_FREQUENCY_OUT.length; i++) {
			if (!audioFrequencyOutWorking.get(AUDIO_FREQUENCY_OUT[i]))
				AUDIO_FREQUENCY_OUT[i] = AUDIO_FREQUENCY_DEFAULT;
		}
	}
	
	/**
	 * A frequencyOut that differs from the recording rate changes pitch and speed together.
	 */
	public void play(final int voiceId, final int frequencyOut, final int sequence) {
		
		this.sequence = sequence;

		stop();
		
		// An id at or past VOICE_MAXIMUM, or an empty slot, ends here, and OnPlayStop is called
		// directly on the caller's thread instead of through handler.
		if (voiceId >= VOICE_MAXIMUM || voices.get(voiceId).size() == 0) {
			if (onVoiceListener != null)
				onVoiceListener.OnPlayStop(sequence);
			
			return;
		}
		
		timerPlay[0] = new Timer();
		timerPlay[0].schedule(new TimerTask() {
			@Override
			public void run() {
				// A new track for each call, because stop() just released the previous one.
				audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, frequencyOut, AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING, AudioTrack.getMinBufferSize(frequencyOut, AudioFormat.CHANNEL_OUT_MONO, AUDIO_ENCODING), AudioTrack.MODE_STREAM);
				audioTrack.setStereoVolume(AudioTrack.getMaxVolume(), AudioTrack.getMaxVolume());
				
				// The marker ends playback early for voice-triggered recordings, trimming the
				// trailing quiet. With voiceQuietTime 1000, the last 1000 * 4 = 4000 samples are
				// skipped. Recordings made by holding the button are not cut and play to the end. A
				// recording shorter than the cut stops after its first sample.
				audioTrack.setNotificationMarkerPosition(Math.max(1, voices.get(voiceId).size() - (voicesCut.get(voiceId) ? voiceQuietTime * VOICE_TOO_LONG_CUTTER : 0)));
				audioTrack.setPlaybackPositionUpdateListener(new OnPlaybackPositionUpdateListener() {
					@Override
					public void onPeriodicNotification(AudioTrack track) {}
					
					@Override
					public void onMarkerReached(AudioTrack track) {
						if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
							track.stop();
						
						// Stopping and flushing at the marker drops the samples still buffered
						// past it, which is what removes the trimmed tail.
						track.flush();
						
						handler.post(new Runnable() {
							@Override
							public void run () {
								if (onVoiceListener != null)
									onVoiceListener.OnPlayStop(sequence);
							}
						});
					}
				});
										
			    // The boxed list is copied into a short array, because AudioTrack.write takes
			    // primitives.
			    short[] voicePlay = new short[voices.get(voiceId).size()];
			    for (int i = 0; i < voices.get(voiceId).size(); i++) {
			    	voicePlay[i] = voices.get(voiceId).get(i);
			    }
			    
			    if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
			    	audioTrack.play(); 
			    	// In stream mode write blocks until every sample is queued, so OnPlayStart is
			    	// posted only after that.
			    	audioTrack.write(voicePlay, 0, voicePlay.length);

			    	handler.post(new Runnable() {
						@Override
						public void run() {
							if (onVoiceListener != null)
								onVoiceListener.OnPlayStart(sequence);
						}
			    	});
			    } else {
			    	handler.post(new Runnable() {
						@Override
						public void run() {
							if (onVoiceListener != null)
								onVoiceListener.OnError();
						}
			    	});
			    }
			}
		}, 0);
	}
	
	/**
	 * Ends any listening session, discarding its samples, and any playback. It updates the image
	 * through setImage, so it belongs on the thread that owns imageView.
	 */
	public void stop() {
		stopListening();
		stopPlaying();
		
		System.gc();
	}
	
	private void stopListening() {
		// Setting STATUS_STOP tells a running listen loop to discard its recording. The cancelled
		// timer's thread ends with its loop.
		if (timerListen[STATUS_LISTEN] != null)
			timerListen[STATUS_LISTEN].cancel();
		status = STATUS_STOP;
		isListening = false;
		setImage(STATUS_STOP);
	}
	
	/**
	 * Timer.cancel does not interrupt a write already running. The track is stopped, flushed and
	 * released, but the field keeps the released object until play replaces it.
	 */
	private void stopPlaying() {
		for (Timer t: timerPlay) {
			if (t != null)
				t.cancel();
		}
		
		if (audioTrack != null){
			if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
				audioTrack.stop();
			
			audioTrack.flush();
			audioTrack.release();
		}
	}
	
	/**
	 * Teardown: cancels every listening timer, then releases the player and clears the field.
	 */
	public void release() {
		for (Timer t: timerListen) {
			if (t != null)
				t.cancel();
		}
		
		if (audioTrack != null) {
			audioTrack.release();
			audioTrack = null;
		}
	}
	
	private void setImage(int status) {
		// Repeated requests for the image already shown are skipped; status must be 0 to 2 to
		// index imagePool.
		if (status == lastStatus)
			return;
		
		lastStatus = status;
		
		if (imageView != null)
			imageView.setImageResource(imagePool[status]);
	}
	
	/**
	 * Sets the shared limit used when the sensitivity preference is automatic; it takes effect at
	 * the next readPreferences.
	 */
	public void setAmplitudeLimitAutomatically (int amplitudeLimit) {
		amplitudeLimitAutomatically = amplitudeLimit;
	}
	
	public int getLastVoiceID() {
		return voiceId;
	}
	
	/**
	 * Returns the slot count, not a sample length.
	 */
	public int getVoiceLength() {
		return VOICE_MAXIMUM;
	}
	
	public int getSequence() {
		return sequence;
	}
	
	public void setRandom(boolean voiceRandom) {
		this.random = voiceRandom;
	}
	
	public boolean getRandom() {
		return this.random;
	}
	
	/**
	 * An id is valid below VOICE_MAXIMUM when its slot holds at least one sample.
	 */
	public boolean isVoiceIDValid(int voiceId) {
		if (voiceId >= VOICE_MAXIMUM) {
			return false;
		} else {
			return voices.get(voiceId).size() > 0;
		}
	}
	
	public interface OnVoiceListener {
		public void OnRecordStart();
		
		public void OnRecordStop();
		
		public void OnPlayStart(int sequence);
		
		public void OnPlayStop(int sequence);
		
		public void OnError();
	}
	
	public void setOnVoiceListener(OnVoiceListener onVoiceListener) {
		this.onVoiceListener = onVoiceListener;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
        // A press during a voice-triggered session turns it into a held recording instead of
        // restarting it; otherwise a new held session starts.
        case MotionEvent.ACTION_DOWN:
        	if (isListening)
        		isRecording = true;
    		else
    			listen(true);
            break;
        case MotionEvent.ACTION_UP:
        	// Release ends the loop, which then saves the samples and fires OnRecordStop.
        	isListening = false;
            break;
        }
        // Returning true consumes the press, so the view keeps receiving the matching ACTION_UP.
        return true;
	}
	
	private static void logMessage(String message) {
		logMessage("Voice", message);
	}
	
	private static void logMessage(String tag, String message) {
		// Multi-line messages print one line at a time, and a '+' after the tag marks the split.
		if (message.indexOf("\n") > -1) {
			String[] lines = message.split("\n");
			
			for (int i = 0; i < lines.length; i++) {
				System.out.println("[" + tag + "+] " + lines[i]);
			}
		} else {
			System.out.println("[" + tag + "] " + message);
		}
		
	}
}
