package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.marketing.Ad;
import com.selvoro.marketing.AppList;
import com.selvoro.marketing.Pread;
import com.selvoro.marketing.UserInfos;
import com.selvoro.marketing.VideoAd;
import com.selvoro.marketing.VideoInit;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

import java.util.ArrayList;

/**
 * Start screen for the ad build. While it is shown, it measures the peak microphone level and
 * passes a threshold derived from it to MainActivity as "auto". Without ads it goes straight to
 * MainActivity.
 */
public class StartActivity extends Activity implements View.OnClickListener {
    private FrameAnimation frameAnimation;
    private volatile boolean isRecording;
    private volatile AudioRecord audioRecord;
    private volatile int voiceSensity;
    private Ad ad;
    private final static int ITEMS_PER_LINE = 7;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(MyApplication.Ads) {
			setContentView(R.layout.start);
			
			Background.setResource(findViewById(R.id.ImageViewStartBackground), R.drawable.start_background);
			findViewById(R.id.ImageViewStartButton).setOnClickListener(this);
			findViewById(R.id.ImageViewStartAnimation).setOnClickListener(this);
			setInApps(findViewById(R.id.LinearLayoutStartInApps));
			
			frameAnimation = new FrameAnimation(this, findViewById(R.id.ImageViewStartAnimation), "start");
			frameAnimation.loadResource();
			
			ad = new Ad(this, findViewById(R.id.LinearLayoutStartAd));
			
			VideoInit.getInstance(this);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			// Request code 1 is checked in onActivityResult, which then opens AppList.
			startActivityForResult(new Intent(this, Pread.class), 1);
		}
		else {
			// finish() keeps the back button from returning to this empty screen.
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if(MyApplication.Ads) {
			// These are reset on every onStart, so the peak is measured again after the screen
			// comes back.
			voiceSensity = 0;
			isRecording = true;
			// AudioRecord.read blocks, so sampling runs off the UI thread until stopAudioRecording
			// clears isRecording or a newer thread takes audioRecord. The thread then releases its
			// own recorder.
			Thread audioRecordreadThread = new Thread() {
				@Override
				public void run() {
					int buffersizebytes = AudioRecord.getMinBufferSize(
							Voice.AUDIO_FREQUENCY_DEFAULT,
							AudioFormat.CHANNEL_IN_MONO,
							AudioFormat.ENCODING_PCM_16BIT);
					
					final AudioRecord audioRecord = StartActivity.this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 
							Voice.AUDIO_FREQUENCY_DEFAULT, 
							AudioFormat.CHANNEL_IN_MONO,
							AudioFormat.ENCODING_PCM_16BIT,
							buffersizebytes);
					
					if(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
						short[] buffer;
						int bufferReadResult;
						
						audioRecord.startRecording();
						buffer = new short[buffersizebytes];
						// This first buffer is read and thrown away; only later reads count toward
						// the peak.
						audioRecord.read(buffer, 0, buffersizebytes);
						
						// Keep the loudest sample measured while recording
						while(isRecording && audioRecord == StartActivity.this.audioRecord) {
							bufferReadResult = audioRecord.read(buffer, 0, buffersizebytes);
					
							// A negative read result (an error code) skips the loop, so the peak
							// stays unchanged.
							for (int i = 0; i < bufferReadResult; i++) {
								// Only positive sample values can raise the peak; the negative
								// half of the wave is ignored.
								if(buffer[i] > voiceSensity) {
									voiceSensity = buffer[i];
								}
							}
						}
						audioRecord.stop();
					}
					audioRecord.release();
				}
			};
			audioRecordreadThread.start();
			
			ad.start(60L);
		}
	}

	@Override
    protected void onResume() {
    	super.onResume();
    	
    	if(MyApplication.Ads) {
    		frameAnimation.play(0, -1);
    		ad.resume();
    	}
    }
    
	@Override
    protected void onPause() {
    	super.onPause();
    	
    	if(MyApplication.Ads) {
    		frameAnimation.stop();
    		ad.pause();
    	}
    }
    
	@Override
	public void onStop() {
		super.onStop();
		
		if(MyApplication.Ads) {
			// Recording stops in onStop and starts again in the next onStart.
			stopAudioRecording();
			ad.stop();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(MyApplication.Ads) {
			ad.destroy(true);
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored, so AppList opens however the Pread activity ended.
        if (requestCode == 1) {
			Intent intent = new Intent(this, AppList.class);
			intent.putExtra("CallBy", "FirstAd");
        	startActivity(intent);
        }
    }
	
	/**
	 * Add in-app-purchase images with onclick-listener to the screen
	 * @param inAppPurchaseLinearLayout of View to add programmatically new in-app-purchase-images
	 */
	private void setInApps(LinearLayout inAppPurchaseLinearLayout) {
		// Get density pixels for padding
		float scale = getResources().getDisplayMetrics().density;
		// 2dp is converted to pixels and rounded; at density 1.5 this gives 3.5, which truncates
		// to 3px.
		int paddingDP = (int) (2 * scale + 0.5f);
		final ArrayList<Integer> inAppPurchaseImageRessources = new ArrayList<Integer>();
			
		// Add In-App-Purchase-Packages to the pool
		for(int inApp : Hub.IMAGE_POOL) {
			inAppPurchaseImageRessources.add(inApp);
		}
		
		// Add facebook at the end of the list
		inAppPurchaseImageRessources.add(R.drawable.facebook_logo);
	
		ArrayList<LinearLayout> linearLayoutHorizontal = new ArrayList<LinearLayout>();
		
		// add images to screen
		for(int i = 0; i < inAppPurchaseImageRessources.size(); i++) {
			// create this image in In-App-Purchase-Pack-Layout
			ImageView inAppPurchaseImage = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
			inAppPurchaseImage.setLayoutParams(params);
			inAppPurchaseImage.setImageResource(inAppPurchaseImageRessources.get(i));
			inAppPurchaseImage.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
			
			final int position = i;
			inAppPurchaseImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Facebook is always the last item because it is appended after the pool.
					if((position + 1) == inAppPurchaseImageRessources.size()) { // Last item is the facebook link
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.android.vendor.example/android/ad/facebook/redirect.pl?" + UserInfos.UserParams(StartActivity.this))));
					} 
					else { // In-App-Purchase-Packages
						Intent intent = new Intent();
						intent.setClass(v.getContext(), VideoAd.class);	
						// position indexes INTENT_POOL and INTENT_EXTRA_POOL in parallel with
						// IMAGE_POOL, so the three pools must stay in the same order.
						intent.putExtra("ExtraActivityTarget", Hub.INTENT_POOL[position]);							
						// The extra is added only when the entry is exactly a key and value pair.
						if(Hub.INTENT_EXTRA_POOL[position].length == 2) {
							intent.putExtra(Hub.INTENT_EXTRA_POOL[position][0], 	// Key
									Hub.INTENT_EXTRA_POOL[position][1]); 		// Value
						}
						startActivity(intent);
					}
				}
			});
			
			// Build LinearLayouts (horizontal) in the X-Side of the main layout
			if((i % ITEMS_PER_LINE) == 0) {
				// add new Layer to the stack
				LinearLayout tmp = new LinearLayout(this);
				LinearLayout.LayoutParams paramsTmp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
				tmp.setLayoutParams(paramsTmp);
				linearLayoutHorizontal.add(tmp);
			}
			
			// add image
			linearLayoutHorizontal.get(linearLayoutHorizontal.size()-1).addView(inAppPurchaseImage);
			
			// if in last layer append dummy-images to get all in the size of max
			if(i + 1 == inAppPurchaseImageRessources.size()) {
				// Empty weighted images fill the last row up to ITEMS_PER_LINE so its icons match
				// the width of full rows. For example, 20 items give rows of 7, 7 and 6 plus one
				// filler.
				for(int j = linearLayoutHorizontal.get(linearLayoutHorizontal.size()-1).getChildCount(); j < ITEMS_PER_LINE; j++) {
					ImageView inAppPurchaseImageTmp = new ImageView(this);
					LinearLayout.LayoutParams paramsTmp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
					inAppPurchaseImageTmp.setLayoutParams(paramsTmp);
					linearLayoutHorizontal.get(linearLayoutHorizontal.size()-1).addView(inAppPurchaseImageTmp);
				}
			}
		}
		
		// add LinearLayouts (rows) to the layout
		for(LinearLayout lLayout : linearLayoutHorizontal) {
			inAppPurchaseLinearLayout.addView(lLayout);
		}
	}
	
	/**
	 * The isFinishing check stops a second click or back press from launching MainActivity twice.
	 */
	private void checkout() {
		if(!isFinishing()) {
			stopAudioRecording();
			
    		// The peak is raised to at least 2500, then 10% of its headroom to Short.MAX_VALUE is
    		// added, then it is capped at 22000. A peak of 2500 gives 2500 + (30267/100)*10 = 2500
    		// + 3020 = 5520. A peak of 30000 gives 30270, which is capped to 22000.
    		if(voiceSensity < Voice.AMPLITUDE_VERY_QUIET) {
    			voiceSensity = Voice.AMPLITUDE_VERY_QUIET;
    		}
    		
    		voiceSensity += ((Short.MAX_VALUE - voiceSensity) / 100) * 10;
    		if(voiceSensity > Voice.AMPLITUDE_MAXIMUM) {
    			voiceSensity = Voice.AMPLITUDE_MAXIMUM;
    		}
    		
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra(Voice.INTENT_EXTRA_AUTO, voiceSensity);
			startActivity(intent);
			
			frameAnimation.stop();
			finish();
		}
	}
	
	/**
	 * Repeated calls do nothing after the first. The sampling thread stops and releases its recorder
	 * when it sees the cleared flag.
	 */
	private void stopAudioRecording() {
		if(isRecording) {
			isRecording = false;
		}
	}
	
	@Override
	public void onBackPressed() {
		checkout();
	}

	@Override
	public void onClick(View v) {
		checkout();
	}
}
