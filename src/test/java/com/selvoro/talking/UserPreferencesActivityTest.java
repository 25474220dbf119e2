/*
 * Checks that settings changed in UserPreferencesActivity take effect in MainActivity after its
 * next resume. It also checks that the ad build's premium entry leads to a store link for the
 * premium package.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ListAdapter;

import com.selvoro.marketing.UserInfos;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;

public class UserPreferencesActivityTest extends AppTest {

	@Test
	public void settingsAreReadOnResume() {
		// start keeps the controller, so the test can pause and resume MainActivity itself.
		ActivityController<MainActivity> controller = start(MainActivity.class, null);
		MainActivity main = controller.get();
		main.findViewById(R.id.ImageViewMainPreferences).performClick();
		UserPreferencesActivity settings = follow(main, UserPreferencesActivity.class);
		((ListPreference) settings.findPreference("VoiceListen")).setValue("2");
		((ListPreference) settings.findPreference("VoiceSensity")).setValue("2500");
		((CheckBoxPreference) settings.findPreference("VibrationSet")).setChecked(false);
		// Returning from the settings screen is played as a pause and resume, which is when the
		// test expects the values to be read.
		controller.pause().resume();

		Voice voice = ReflectionHelpers.getField(main, "voice");
		// VoiceListen 2 is expected as 2 * 1000 / 4 = 500, and VoiceSensity 2500 as the amplitude
		// limit.
		assertEquals(2 * 1000 / 4, voice.voiceQuietTime);
		assertEquals(2500, voice.amplitudeLimit);
		MainActivityTest.touch(main.findViewById(R.id.ViewMainTouch1));
		// With VibrationSet off, a touch must not start the vibrator.
		assertFalse(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}

	@Test
	public void adBuildOffersPremium() throws Exception {
		UserPreferencesActivity settings = launch(UserPreferencesActivity.class, null);
		assertEquals("No Ads - Premium", settings.getPreferenceScreen().getPreference(3).getTitle());
		ListAdapter adapter = settings.getListView().getAdapter();
		// The last list row is the premium entry; clicking it starts the redirect.
		adapter.getView(adapter.getCount() - 1, null, settings.getListView()).performClick();
		// Built as Store.getProductLink does for GOOGLE with getPremiumPackageId, then URL-encoded
		// as the market parameter.
		String market = "market://details?id=" + settings.getPackageName() + ".premium&referrer=utm_campaign%3DPremium";
		assertEquals("https://premium.android.vendor.example/android/ad/noads_redirect.pl?pl=y&" + UserInfos.UserParams(settings)
				+ "&market=" + URLEncoder.encode(market, "UTF-8"), shadowOf(settings).getNextStartedActivity().getDataString());

		MyApplication.Ads = false;
		// The premium build drops that entry, leaving 3 preferences.
		assertEquals(3, launch(UserPreferencesActivity.class, null).getPreferenceScreen().getPreferenceCount());
	}
}
