/*
 * Drives an on-screen piano panel: tapping a toggle image shows or hides the key layout with slide
 * animations, and pressing a key sends an animation number to a registered listener. Each number
 * is the start value in Animations.ANIMATION_PIANO_START for the current modus type plus a fixed
 * offset. The eight ViewMainPiano1 keys use offsets 0–7, and the twelve ViewMainPiano2 views share
 * offsets 8–13 in pairs. A recentlyClicked flag is set on every key press and cleared when the
 * panel hides.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.talking.besttalkingstarsallinone.R;

public class Piano implements View.OnTouchListener, View.OnClickListener {
	/**
	 * Receives each key's animation number. It is null until setOnPianoListener is called, and
	 * onTouch calls it without a check.
	 */
	private OnPianoListener onPianoListener;
	private ImageView imageView;
	private LinearLayout linearLayout;
	/**
	 * Index 0 slides the key layout in from the bottom and index 1 slides it out. Both are loaded
	 * once, from the image view's context.
	 */
	private Animation animation[] = new Animation[2];
	/**
	 * Set on every key press and cleared when the panel hides, so a closed panel never reports a
	 * recent press.
	 */
	private boolean recentlyClicked;
	/**
	 * getType() is read on each touch, so a mode change takes effect on the next key press without
	 * rewiring the keys.
	 */
	private Modus modus;
	
	/**
	 * The key argument is the animation number, not a view id.
	 */
	public interface OnPianoListener {
		public void OnClick(int key);
	}
	
	Piano(ImageView imageView, LinearLayout linearLayout, Activity activity, Modus modus) {
		this.imageView = imageView;
		this.linearLayout = linearLayout;
		this.modus = modus;
		// Tapping the toggle image switches the panel between shown and hidden through onClick.
		this.imageView.setOnClickListener(this);
        animation[0] = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.slide_in_bottom);
        animation[1] = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.slide_out_bottom);
        
        // One listener serves every key; onTouch tells the keys apart by view id.
        activity.findViewById(R.id.ViewMainPiano1_1).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_2).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_3).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_4).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_5).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_6).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_7).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_8).setOnTouchListener(this);
        
        // These twelve views come in adjacent pairs (3/4, 6/7, 12/13, 15/16, 18/19, 23/24), and
        // each pair maps to a single offset in onTouch.
        activity.findViewById(R.id.ViewMainPiano2_3).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_4).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_6).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_7).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_12).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_13).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_15).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_16).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_18).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_19).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_23).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_24).setOnTouchListener(this);
        
        setRecentlyClicked(false);
	}
	
	/**
	 * The icon shows the opposite of the panel state: piano_off while the panel is shown and
	 * piano_on while it is hidden. On hide, the slide-out starts before the view goes GONE.
	 */
	private void setAvailability(boolean mode) {
		if(mode) {
			imageView.setImageResource(R.drawable.icon_piano_off);
			linearLayout.setVisibility(View.VISIBLE);
			linearLayout.startAnimation(animation[0]);
		}
		else {
			imageView.setImageResource(R.drawable.icon_piano_on);
			linearLayout.startAnimation(animation[1]);
			linearLayout.setVisibility(View.GONE);
			recentlyClicked = false;
		}
	}
	
	/**
	 * Runs the hide path unconditionally, even when the panel is already hidden.
	 */
	void reset() {
		setAvailability(false);
	}
	
	public boolean isPianoAvailable() {
		return linearLayout.getVisibility() == View.VISIBLE;
	}
	
	public void setRecentlyClicked(boolean mode) {
		recentlyClicked = mode;
	}
	
	public boolean isRecentlyClicked() {
		return recentlyClicked;
	}

	@Override
	public void onClick(View v) {
		if(linearLayout.getVisibility() == View.VISIBLE) {
			setAvailability(false);
		}
		else {
			setAvailability(true);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the press plays a note. Moves and releases fall through to the final return.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			recentlyClicked = true;
			
			switch(v.getId()) {
				case R.id.ViewMainPiano1_1:
					// Offset 0. If the start value for the current type is 40, this key sends 40,
					// 1_3 sends 42 and 1_8 sends 47.
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()]);
					break;
					
				case R.id.ViewMainPiano1_2:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 1);
					break;
					
				case R.id.ViewMainPiano1_3:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 2);
					break;
					
				case R.id.ViewMainPiano1_4:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 3);
					break;
					
				case R.id.ViewMainPiano1_5:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 4);
					break;
					
				case R.id.ViewMainPiano1_6:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 5);
					break;
					
				case R.id.ViewMainPiano1_7:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 6);
					break;
					
				case R.id.ViewMainPiano1_8:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 7);
					break;
					
				case R.id.ViewMainPiano2_3:
					// Both views of a pair send the same number. With a start value of 40, 2_3 and
					// 2_4 send 48, and 2_23 and 2_24 send 53.
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 8);
					break;
					
				case R.id.ViewMainPiano2_4:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 8);
					break;
					
				case R.id.ViewMainPiano2_6:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 9);
					break;
					
				case R.id.ViewMainPiano2_7:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 9);
					break;
					
				case R.id.ViewMainPiano2_12:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 10);
					break;
					
				case R.id.ViewMainPiano2_13:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 10);
					break;
					
				case R.id.ViewMainPiano2_15:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 11);
					break;
					
				case R.id.ViewMainPiano2_16:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 11);
					break;
					
				case R.id.ViewMainPiano2_18:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 12);
					break;
					
				case R.id.ViewMainPiano2_19:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 12);
					break;
					
				case R.id.ViewMainPiano2_23:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 13);
					break;
					
				case R.id.ViewMainPiano2_24:
					onPianoListener.OnClick(Animations.ANIMATION_PIANO_START[modus.getType()] + 13);
					break;

				// Any other view still sets recentlyClicked but sends nothing.
				default:
					break;
			}
		}
		
		// Returning true consumes every event of the gesture, so the key views get no click
		// handling of their own.
		return true;
	}
	
	/**
	 * Replaces any earlier listener. It must be set before the first key press.
	 */
	public void setOnPianoListener(OnPianoListener onPianoListener) {
		this.onPianoListener = onPianoListener;
	}

}
