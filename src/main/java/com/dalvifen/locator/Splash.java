/*
 * Starts Crashlytics, shows the splash layout and, after 3 seconds, runs SplashDelayRunnable.
 * showTermsOrProceed compares the installed version code with the one saved in the preferences.
 * When the app is new or updated it shows the terms in a WebView dialog; otherwise it opens the
 * home screen. The Agree and Disagree handlers receive this activity, and Agree also gets the
 * package info.
 */
package com.dalvifen.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.crashlytics.android.Crashlytics;
import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.LogUtil;

public class Splash extends Activity
{
	Context context=null;
	Handler handler;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Crashlytics.start(this);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_splash);
			context  = this;
			// Kept in a field so that onDestroy can remove the delayed runnable.
			handler=new Handler();
			handler.postDelayed(new SplashDelayRunnable(this),3000);
		}

		// Shows the terms once per new app version before opening the home screen.
		public void showTermsOrProceed(){
			try{
				PackageInfo	pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				int currentVersionCode = pInfo.versionCode;
				// A missing key reads as 0, so on a first install any real version code, e.g. 1,
				// is greater and the terms are shown.
				int prevVersionCode=AppConstants.prefs.getInt("versionCode", 0);
				if(prevVersionCode<currentVersionCode ){
					AlertDialog.Builder builder=new AlertDialog.Builder(this);
					builder.setTitle(getString(R.string.mobile_app_terms));
					LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View tariffView = inflater.inflate(R.layout.activity_tariff_book, null);
					WebView webView = (WebView)tariffView.findViewById(R.id.webview);
					webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
					String termsHtml=UiHelper.termsHtml;
					webView.setBackgroundColor(16777215);
					webView.loadData(termsHtml,"text/html", "");
					builder.setView(tariffView);
					builder.setPositiveButton("Agree",new SplashVersionListener(this,pInfo));
					builder.setNegativeButton("Disagree",new SplashExitListener(this));
					AlertDialog dialog=builder.create();
					dialog.show();
				}
				else{
					openHome();
				}
			}
			catch(Exception ex)
			{
				LogUtil.logError(""+ex.getMessage());
				ex.printStackTrace();
			}
		}
		
		@Override
		protected void onDestroy() {
			// Leaving the splash before the delay ends cancels the pending step.
			handler.removeCallbacksAndMessages(null);
			super.onDestroy();
		}

		public void openHome()
		{
			// finish runs before HomeScreenSlideActivity starts, so the splash is not left behind
			// it; the fade pair sets the transition.
			finish();
			Intent intent = new Intent(context,com.dalvifen.locator.HomeScreenSlideActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); 
			startActivity(intent);
		}
	}
