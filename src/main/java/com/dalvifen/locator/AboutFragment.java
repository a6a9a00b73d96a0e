/*
 * Builds an About screen from a DeveloperInfo. onCreateView fills the text fields with its values
 * and the app version, applies one font to them and to three labels, and hides each social icon
 * whose value is empty. It then tints all six icons and attaches click listeners that each receive
 * this fragment. showExitDialog asks the user to confirm before leaving for a URL, handing that
 * URL to UrlOpenListener on Yes and to UrlCancelListener on No. onStart reports the screen under a
 * fixed name.
 */
package com.dalvifen.locator;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvifen.common.UiHelper;
import com.dalvifen.common.util.DeveloperInfo;
import com.dalvifen.common.util.FontUtils;

public class AboutFragment extends Fragment {

	public static final String TAG = AboutFragment.class.getSimpleName();

	/**
	 * Set in onCreateView to the host activity. FontUtils and UiHelper.setTintedImage take it, so
	 * it is null until the view has been created.
	 */
	Context context;

	DeveloperInfo developerInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with attachToRoot false, because the fragment manager adds the returned view to
		// container itself.
		View view = inflater.inflate(R.layout.fragment_about, container, false);
		context = getActivity();
		developerInfo = new DeveloperInfo();
		// A new DeveloperInfo is built on each onCreateView call, and init() runs before any of
		// its getters below is read.
		developerInfo.init();

		UiHelper.setBackgroundColorSafe(view, "#FFFFFF");

		((TextView) view.findViewById(R.id.txtAboutDeveloperInfo))
				.setText(developerInfo.getInfo());
		((TextView) view.findViewById(R.id.txtAboutDeveloperName))
				.setText(developerInfo.getName());
		((TextView) view.findViewById(R.id.txtAboutDeveloperEmailAddress))
				.setText(developerInfo.getEmail());
		((TextView) view.findViewById(R.id.txtAboutDeveloperVersion))
				.setText("Locator Ver "
						+ getString(R.string.app_version_name));
		((TextView) view.findViewById(R.id.txtAboutDeveloperPhone))
				.setText(developerInfo.getPhone());
		((TextView) view.findViewById(R.id.txtAboutDeveloperTitle))
				.setText(developerInfo.getTitle());
		((TextView) view.findViewById(R.id.txtAboutDeveloperWebsite))
				.setText(developerInfo.getWebsite());

		// The same Roboto-Regular.ttf asset is applied to the seven developer text views and then
		// to the three labels below.
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperVersion),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperInfo),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperName),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperEmailAddress),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperPhone),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperTitle),
				context, "Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.txtAboutDeveloperWebsite),
				context, "Roboto-Regular.ttf");

		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.label), context,
				"Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.label1), context,
				"Roboto-Regular.ttf");
		FontUtils.applyFontToTextView(
				(TextView) view.findViewById(R.id.label2), context,
				"Roboto-Regular.ttf");

		// TextUtils.isEmpty is true for both null and "", so a missing or blank value removes its
		// icon. GONE also frees the icon's space in the layout.
		if (TextUtils.isEmpty(developerInfo.getFacebook())) {
			((ImageView) view.findViewById(R.id.imgAboutFacebook))
					.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(developerInfo.getLinkedin())) {
			((ImageView) view.findViewById(R.id.imgAboutLinkedin))
					.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(developerInfo.getTwitter())) {
			((ImageView) view.findViewById(R.id.imgAboutTwitter))
					.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(developerInfo.getYoutube())) {
			((ImageView) view.findViewById(R.id.imgAboutYoutube))
					.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(developerInfo.getGooglePlus())) {
			((ImageView) view.findViewById(R.id.imgAboutGooglePlus))
					.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(developerInfo.getSkype())) {
			((ImageView) view.findViewById(R.id.imgAboutSkype))
					.setVisibility(View.GONE);
		}

		// All six icons get the same tint whether or not they were hidden above. A GONE icon keeps
		// its tint but stays out of view.
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutFacebook), "#F71424", context,
				R.drawable.ic_facebook_round);
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutTwitter), "#F71424", context,
				R.drawable.ic_twitter_round);
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutGooglePlus), "#F71424", context,
				R.drawable.ic_googleplus_round);
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutLinkedin), "#F71424", context,
				R.drawable.ic_linkedin_round);
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutSkype), "#F71424", context,
				R.drawable.ic_skype_round);
		UiHelper.setTintedImage((ImageView) view
				.findViewById(R.id.imgAboutYoutube), "#F71424", context,
				R.drawable.ic_youtube_round);

		((ImageView) view.findViewById(R.id.imgAboutFacebook))
				.setOnClickListener(new FacebookClickListener(this));

		((ImageView) view.findViewById(R.id.imgAboutLinkedin))
				.setOnClickListener(new LinkedinClickListener(this));

		((ImageView) view.findViewById(R.id.imgAboutGooglePlus))
				.setOnClickListener(new GooglePlusClickListener(this));

		((ImageView) view.findViewById(R.id.imgAboutTwitter))
				.setOnClickListener(new TwitterClickListener(this));

		((ImageView) view.findViewById(R.id.imgAboutYoutube))
				.setOnClickListener(new YoutubeClickListener(this));

		((ImageView) view.findViewById(R.id.imgAboutSkype))
				.setOnClickListener(new SkypeClickListener(this));

		((TextView) view.findViewById(R.id.txtAboutDeveloperEmailAddress))
				.setOnClickListener(new EmailClickListener(this));

		((TextView) view.findViewById(R.id.txtAboutDeveloperPhone))
				.setOnClickListener(new PhoneClickListener(this));

		((TextView) view.findViewById(R.id.txtAboutDeveloperWebsite))
				.setOnClickListener(new WebsiteClickListener(this));
		// By now each social icon, including any hidden one, has a listener bound to this
		// fragment. A GONE view receives no clicks, so only the visible icons respond.
		return view;
	}

	/**
	 * Shows a Yes/No dialog with the navigate_out_msg text: Yes passes url to UrlOpenListener, and
	 * No goes to UrlCancelListener. It needs an attached activity, because the builder is created
	 * from getActivity().
	 */
	public void showExitDialog(String url) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Add the buttons
		builder.setMessage(getString(R.string.navigate_out_msg)).setPositiveButton("Yes",
				new UrlOpenListener(this, url));
		builder.setNegativeButton("No", new UrlCancelListener(this));
		// Create the AlertDialog object and show it
		builder.create().show();

	}

	@Override
	public void onStart() {
		super.onStart();
		// The screen is reported under this fixed name each time onStart() runs.
		UiHelper.trackScreen(getActivity(), "About Screen");
	}

	/**
	 * Only defers to the superclass; nothing is released here.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}
}
