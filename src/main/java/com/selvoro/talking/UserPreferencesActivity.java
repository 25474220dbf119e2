/*
 * Shows the settings screen from preferences_main. When MyApplication.Ads is set, it also adds a
 * premium category and a tappable footer text. Tapping the footer passes a redirect URL to Quit,
 * along with a query of user parameters and a URL-encoded store link to the premium package.
 */
package com.selvoro.talking;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvoro.marketing.UserInfos;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;
import com.selvoro.util.Store;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserPreferencesActivity extends PreferenceActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_main);
	
		if(MyApplication.Ads) {
			addCategoryPremium();
		}
	}
	
	private void addCategoryPremium() {
		PreferenceCategory preferenceCategoryPremium = new PreferenceCategory(this);
		preferenceCategoryPremium.setTitle("No Ads - Premium");
		getPreferenceScreen().addPreference(preferenceCategoryPremium);
		
		ListView listView = getListView();
		
		TextView textView = new TextView(this);
		float scale = getResources().getDisplayMetrics().density;
		// Converts 10 dp to rounded pixels: at a density of 1.5 this is (int)(15.5) = 15.
		int paddingDP = (int) (10 * scale + 0.5f);
		textView.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
		textView.setText("You don't like ads? Then play the deluxe version of this app. Tap here to play the deluxe version.");
		textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// URLEncoder.encode with a named charset declares UnsupportedEncodingException. If
				// it is thrown, the tap does nothing.
				try {
					String packageName = Store.getPremiumPackageId(getPackageName());
					// The store link is URL-encoded so its own query characters stay inside the
					// market parameter.
					new Quit(UserPreferencesActivity.this, false).execute("https://premium.android.vendor.example/android/ad/noads_redirect.pl", 
							"pl=y&" + 
							UserInfos.UserParams(UserPreferencesActivity.this).toString() + 
							"&market=" + URLEncoder.encode(Store.getProductLink(packageName, "Premium"), "UTF-8"));
				} catch (UnsupportedEncodingException e) {

				}
			}	
		});

		// Added as a list footer, so the text appears below every preference row.
		listView.addFooterView(textView);
	}
}
