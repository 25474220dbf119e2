/*
 * Runs the main screen of a talking-character app. onCreate builds the helpers (vibration, frame
 * animation, sound, modus, voice, piano, ad spots) and routes touch and click views to this
 * activity. Every character reaction goes through playAnimation, which stops vibration and sound,
 * and voice for most animations, then starts sound, vibration and the frame animation for an ID
 * taken from Animations tables indexed by modus.getType(). Voice callbacks drive a cycle: a
 * recording start shows a listen animation, a recording stop shows a talk animation that replays
 * the last recording, and a playback stop or error returns to a wait animation. Lifecycle methods
 * start, pause, stop and release the helpers in matching pairs.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.selvoro.marketing.Ad;
import com.selvoro.marketing.AppList;
import com.selvoro.marketing.AppSpot;
import com.selvoro.marketing.AppSpotIntern;
import com.selvoro.marketing.Postad;
import com.selvoro.marketing.Rating;
import com.selvoro.marketing.TubeOverviewActivity;
import com.selvoro.marketing.UserInfos;
import com.selvoro.marketing.VideoAd;
import com.selvoro.marketing.VideoSpot;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

import java.util.Random;

//
// MAIN
//

public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener, Voice.OnVoiceListener
{
	private FrameAnimation	frameAnimation;			// the animation of the character
	private Sound			sound;					// playing sounds on animations
	private Vibration		vibration;				// the system vibrator
	private Voice			voice;					// recording and playing voices, calculation and display of the amplitudes
	private Modus			modus;					// the appearance of the character
	private Piano			piano;					// the piano/keyboard to play sounds
	private Ad				ad;
	/**
	 * Slot 0 is filled only when Ads is on, and slot 1 only when AppSpotIntern is unavailable, so
	 * either entry may stay null and every loop over the array checks for null.
	 */
	private AppSpot[]		appSpots = new AppSpot[2];
	/**
	 * Stays null unless Ads is on and AppSpotIntern.isAvailable returned true; onStart and onStop
	 * check for null before using it.
	 */
	private AppSpotIntern	appSpotIntern;
	private VideoSpot		videoSpot;
	private ToolbarGame 	toolbarGame;
	/**
	 * Opened as the file named package name plus "_preferences". It is passed to Vibration and
	 * also holds the ShowRating flag that checkout reads and clears.
	 */
	private SharedPreferences	sharedPreferences;
	
	// Lifecycle will be called when program starts
	//
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Preferences
		sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
		
		// Vibrator
		vibration = new Vibration(this, sharedPreferences);
		
		// Character animation
		frameAnimation = new FrameAnimation(this, findViewById(R.id.ImageViewMainAnimation), "main");
		// Whatever animation finishes, the listener falls back to the wait animation of the
		// current character, so the character keeps moving between touches.
		frameAnimation.setOnFrameAnimationListener(new FrameAnimation.OnFrameAnimationListener()
		{
			@Override
			public void onSlide(int slide)
			{
				// do nothing
			}
	
			@Override
			public void onAnimationFinish(int animationID)
			{
				// A repeat count of -1 is passed here, but playAnimation replaces it with a random
				// 2 to 4 whenever Animations.isWaitAnimation accepts the ID.
				playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);				
			}
			
			@Override
			public void onResourceLoaded()
			{
				// do nothing
			}
		});
		frameAnimation.loadResource();
		
		// Sound
		sound = new Sound(getApplicationContext());

		// AppList
		ImageView imageViewAppList = findViewById(R.id.ImageViewMainAppList);
		// Without ads, the app-list view keeps its layout image and gets no click handler, so the
		// AppList case in onClick cannot fire.
		if (MyApplication.Ads)
		{
			imageViewAppList.setImageResource(com.selvoro.inapp.ape.R.drawable.applist);
			imageViewAppList.setOnClickListener(this);
		}
		
		// Background
		Background.setResource(findViewById(R.id.ImageViewMainBackground), R.drawable.background);

		// Modus
		modus = new Modus(this, findViewById(R.id.ImageViewMainBackground), findViewById(R.id.ImageViewMainProduct));
		
		// Voice
		voice = new Voice(this, findViewById(R.id.ImageViewTalk));
		// Passes -1 when the launching intent carries no Voice.INTENT_EXTRA_AUTO extra.
		voice.setAmplitudeLimitAutomatically(getIntent().getIntExtra(Voice.INTENT_EXTRA_AUTO, -1));

		// Touch
		for (int i = 1; i < 99; i ++)
		{
			// Touch views are found by id name ViewMainTouch1, ViewMainTouch2 and onward, up to
			// 98. The loop stops at the first missing number, so the ids must be numbered without
			// gaps.
			int resourceIdentifier = getResources().getIdentifier("ViewMainTouch" + i, "id", getPackageName());
			if (resourceIdentifier != 0)
			{
				findViewById(resourceIdentifier).setOnTouchListener(this);
			}
			else
			{
				break;
			}
		}
		
		// Touch functions
		for (int i = 1; i < 99; i ++)
		{
			// Same gap-free discovery for the icon views ImageViewMainTouchIcon1 and onward; the
			// found icons are dispatched by id in onClick.
			int resourceIdentifier = getResources().getIdentifier("ImageViewMainTouchIcon" + i, "id", getPackageName());
			if (resourceIdentifier != 0)
			{
				findViewById(resourceIdentifier).setOnClickListener(this);
			}
			else
			{
				break;
			}
		}

		// Preferences
		findViewById(R.id.ImageViewMainPreferences).setOnClickListener(this);
		
		// Piano
		piano = new Piano(findViewById(R.id.ImageViewMainPiano), findViewById(R.id.LinearLayoutMainPiano), this, modus);
		// A piano key plays its animation once (repeats 1, no sound loop).
		piano.setOnPianoListener(new Piano.OnPianoListener()
		{
			@Override
			public void OnClick(int animationID)
			{
				playAnimation(animationID, 1, false);
			}
		});

	    // Game Hub
	    findViewById(R.id.ImageViewMainGameHub).setOnClickListener(this);
	    
		// Ad
		ad = new Ad(this, findViewById(R.id.LinearLayoutMainAd));
		
		// VideoSpot
		videoSpot = new VideoSpot(findViewById(R.id.ImageViewMainVideoList));
		
		// AppSpot
		if (MyApplication.Ads)
		{
			appSpots[0] = new AppSpot(this, findViewById(R.id.ImageViewMainAppSpot), "TalkingMain1");
		}

		// Appspot Intern
		ImageView imageViewAppSpotIntern = findViewById(R.id.ImageViewMainAppSpotIntern);
		if (MyApplication.Ads)
		{
			String callBy = "TalkingMain2";
			// The second ad view gets either an AppSpotIntern or, as a fallback, a plain AppSpot
			// in slot 1, under the same call label.
			if (AppSpotIntern.isAvailable(this))
			{
				appSpotIntern = new AppSpotIntern(this, imageViewAppSpotIntern, callBy);
			}
			else
			{
				appSpots[1] = new AppSpot(this, imageViewAppSpotIntern, callBy);
			}
		}
		else
		{
			// Without ads this view is hidden, and neither appSpots[1] nor appSpotIntern is
			// created.
			imageViewAppSpotIntern.setVisibility(View.GONE);
		}
		
		// ToolbarGame
		toolbarGame = new ToolbarGame(this);
		
		// Lautstärke-Knöpfe für unser Spiel verwenden
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Keep the screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
}

	@Override
	public void onStart()
	{
		super.onStart();
		videoSpot.start();
		ad.start(60);
		for (AppSpot appSpot : appSpots)
		{
			if (appSpot != null)
			{
				appSpot.start(500);
			}
		}
		if (appSpotIntern != null)
		{
			appSpotIntern.start(500);
		}
		// The volume check runs on every start, so the hint can reappear each time the activity
		// becomes visible.
		checkVolume();
		toolbarGame.scrollBottomAndTop();
	}
		
	@Override
	protected void onResume()
	{
		super.onResume();
		// Voice and vibration settings are re-read on every resume, so changes saved while the
		// activity was paused take effect.
		voice.readPreferences();
		voice.setRandom(true);
		// The listener is set only while resumed and cleared in onPause, so voice callbacks reach
		// this activity only in the foreground.
		voice.setOnVoiceListener(this);
		vibration.readPreferences();
		playAnimation(Animations.ANIMATION_WAIT[modus.getType()], 1, false);
		ad.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The listener is cleared before voice.stop(), so any callback raised while stopping is
		// not delivered and cannot start a new animation during pause.
		voice.setOnVoiceListener(null);
		voice.stop();
		vibration.stop();
		sound.stop();
		frameAnimation.stop();
		ad.pause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		ad.stop();
		for (AppSpot appSpot : appSpots)
		{
			if (appSpot != null)
			{
				appSpot.stop();
			}
		}
		if (appSpotIntern != null)
		{
			appSpotIntern.stop();
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		sound.destroy();
		voice.release();
		ad.destroy(false);
	}
	
	@Override
	public void onBackPressed()
	{
		// With ads, back opens a three-button dialog: positive exits through checkout, neutral
		// runs a Quit task posting user parameters to a server, and negative just closes the
		// dialog. Without ads, back behaves normally.
		if (MyApplication.Ads)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.all_quit_title);
			builder.setMessage(R.string.all_quit_text);
			builder.setPositiveButton(R.string.all_quit_btn_positive, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					checkout();
				}
			});
			builder.setNeutralButton(R.string.all_quit_btn_neutral, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Quit quit = new Quit(MainActivity.this, false);
					quit.execute("https://quit.app.example/android/ad/quit/more_apps.pl", "pl=y&" + UserInfos.UserParams(MainActivity.this).toString());
					dialog.cancel();
				}
			});
			builder.setNegativeButton(R.string.all_quit_btn_negative, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	// ====================================================================================================
	// Methods
	// ====================================================================================================
	
	// Check the volume of music and give a hint if it is too low
	//
	private void checkVolume()
	{
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Any music-stream volume index below 2 triggers the hint. For example, 1 shows the toast
		// and 2 does not.
		if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 2)
		{
			Toast.makeText(this, R.string.toast_volume_increase, Toast.LENGTH_LONG).show();
		}
	}
	
	// Play character animation and sounds, vibrate
	// Handler for touching the character
	//
	private void playAnimation(int characterAnimationID, int defaultRepeats, boolean defaultLoop)
	{
		// stop all actions
		stopAnimation(characterAnimationID);						
		
		// stopAnimation runs first, so the previous sound and vibration are cut off before the new
		// ones start. A wait animation also ignores the caller's repeat count.
		if (Animations.isWaitAnimation(characterAnimationID))
		{
			// nextInt(3) yields 0, 1 or 2, so the wait animation repeats 2 to 4 times. For
			// example, a draw of 1 gives 3 repeats.
			defaultRepeats = new Random().nextInt(3) + 2;			// 2-4
			voice.listen(false);
		}
		else
		if (Animations.isListenAnimation(characterAnimationID))
		{
			// do nothing
		}
		else
		if (Animations.isTalkAnimation(characterAnimationID))
		{
			// Replay last sound recording
			voice.play(voice.getLastVoiceID(), Voice.AUDIO_FREQUENCY_OUT[modus.getType()], 0);
		}
		else
		{
			// do nothing
		}
			
		// play sounds
		sound.play(characterAnimationID, defaultLoop);
		 		
		// vibrate key
		vibration.vibrate(characterAnimationID);							
				
		// show animation immediately
		frameAnimation.play(characterAnimationID, defaultRepeats);		
	}
	
	// Stop character animation and sounds
	//
	private void stopAnimation(int characterAnimationID)
	{
		// stop recording if no record or listen sequence occurs
		if (!Animations.isListenAnimation(characterAnimationID) && !Animations.isTalkAnimation(characterAnimationID))
		{
			// Listen and talk animations leave voice running, so the recording or replay that
			// triggered them is not cut off.
			voice.stop();
		}
		vibration.stop();
		sound.stop();
	}
	
	// Exit app
	//
    private void checkout()
    {
    	// ShowRating defaults to true, so the first exit opens the Rating screen and stores false.
    	// Every later exit opens Postad instead.
    	if (sharedPreferences.getBoolean("ShowRating", true))
    	{
    		// Rating
	    	Intent intentDialog = new Intent(this, Rating.class);
	    	startActivity(intentDialog);

	    	// Mark as shown	
	    	SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("ShowRating", false);
			// commit writes synchronously, so the flag is stored before finish ends the activity.
			editor.commit();
    	}
    	else
    	{
    		Intent intentGallery = new Intent(this, Postad.class);
    		startActivity(intentGallery);
    	}
    	// finish runs after either screen is started, so the chosen screen replaces this activity.
    	finish();
    }
    
	// ====================================================================================================
    // Handler for all events
	// ====================================================================================================

    // Touch on character pictures
    //
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Only ACTION_DOWN reacts. The view's tag must be an integer string, used as the
			// second index. For example, tag "2" while modus is DONKEY (2) plays
			// ANIMATION_TOUCH[2][2].
			playAnimation(Animations.ANIMATION_TOUCH[modus.getType()][Integer.valueOf(view.getTag().toString())], 1, false);
			break;
		}
		// Returning true for every action consumes the whole gesture, so the following move and up
		// events also come to this listener.
		return true;
	}

	// Click on touch-icons
	//
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// Icons 1 to 6 switch the character (setType also swaps the background image) and then
		// show that character's wait animation.
		case R.id.ImageViewMainTouchIcon1:
			modus.setType(Modus.BABSY);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;
		case R.id.ImageViewMainTouchIcon2:
			modus.setType(Modus.SQUIRREL);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;
		case R.id.ImageViewMainTouchIcon3:
			modus.setType(Modus.DONKEY);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;	
		case R.id.ImageViewMainTouchIcon4:
			modus.setType(Modus.ALAN);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;
		case R.id.ImageViewMainTouchIcon5:
			modus.setType(Modus.PENGU);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;
		case R.id.ImageViewMainTouchIcon6:
			modus.setType(Modus.DOG);
			playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
			break;
		case R.id.ImageViewMainTouchIcon7:
			// Icon 7 opens VideoAd and passes TubeOverviewActivity's class name as the target
			// activity in an extra.
			Intent videoIntent = new Intent(this, VideoAd.class);
			videoIntent.putExtra("ExtraActivityTarget", TubeOverviewActivity.class.getName());
			startActivity(videoIntent);
			break;
		case R.id.ImageViewMainGameHub:
			Intent intent = new Intent(this, Hub.class);
			startActivity(intent);
			break;
		// Reachable only when Ads is on, because onCreate registers this click listener only in
		// that case.
		case R.id.ImageViewMainAppList:
			Intent intentList = new Intent(this, AppList.class);
			intentList.putExtra("CallBy", "Talking");
			startActivity(intentList);
			break;
		case R.id.ImageViewMainPreferences:
			Intent intentPreferences = new Intent(this, UserPreferencesActivity.class);
			startActivity(intentPreferences);
			break;
		}
	}
	
	// ====================================================================================================
	// Handler for voice input
	// ====================================================================================================
    
	// Voice input start
	//
	@Override
	public void OnRecordStart()
	{
		// A recording start switches the character to its listen animation; stopAnimation keeps
		// voice running for it.
		playAnimation(Animations.ANIMATION_LISTEN[modus.getType()], -1, false);		
	}

	// Voice input stop
	//
	@Override
	public void OnRecordStop()
	{
		// A talk animation makes playAnimation replay the last recording at the current
		// character's output frequency.
		playAnimation(Animations.ANIMATION_TALK[modus.getType()], -1, false);
	}
		
	// Voice output start
	//
	@Override
	public void OnPlayStart(int sequence)
	{
		// do nothing
	}

	// Voice output stop
	//
	@Override
	public void OnPlayStop(int sequence)
	{
		// After playback ends, the character returns to waiting, which also calls
		// voice.listen(false) again.
		playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
	}

	// Voice input not possible
	//
	@Override
	public void OnError()
	{
		// On a voice error the character simply returns to its wait animation.
		playAnimation(Animations.ANIMATION_WAIT[modus.getType()], -1, false);
	}
	
	// ====================================================================================================
	
	private static void logMessage(String logMessage)
	{
		// Logs under the default tag "Stars".
		logMessage("Stars", logMessage);
	}
	
	/**
	 * Multi-line messages are split and each line gets a "+" after the tag. For example, "a\nb"
	 * prints "[Stars+] a" and "[Stars+] b", while "a" prints "[Stars] a".
	 */
	private static void logMessage(String logTag, String logMessage)
	{
		if (logMessage.indexOf("\n") > -1)
		{
			String[] logMessages = logMessage.split("\n");
			for (int i = 0; i < logMessages.length; i++)
			{
				System.out.println("[" + logTag + "+] " + logMessages[i]);
			}
		}
		else
		{
			System.out.println("[" + logTag + "] " + logMessage);
		}
	}
}
