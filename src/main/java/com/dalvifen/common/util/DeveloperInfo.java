/*
 * Holds the maker's name, contact details and social links as plain strings. init must run before
 * the getters, since until then every field is null. The getters only return the fields, and
 * AboutTest expects exactly the values that init sets, shown on the About screen and opened as
 * links.
 */
package com.dalvifen.common.util;

/**
 * The maker's details that the About screen shows and links to. The values are placeholders:
 * fill in the maker's own; an empty link hides its icon.
 */
public class DeveloperInfo {
	String name, title, info, email, phone, website;
	String facebook, linkedin, twitter, youtube, googlePlus, skype;

	/**
	 * Each field is overwritten, so a second call only sets the same values again.
	 */
	public void init() {
		name = "Your Name";
		title = "Android Developer";
		info = "Locator finds the places you need near you: ATMs, banks, hospitals, hotels and more.";
		email = "contact@example.com";
		phone = "+1 555 0100";
		website = "https://www.example.com/";
		facebook = "https://www.example.com/facebook";
		linkedin = "https://www.example.com/linkedin";
		twitter = "https://www.example.com/twitter";
		youtube = "https://www.example.com/youtube";
		googlePlus = "https://www.example.com/googleplus";
		skype = "example.user";
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getInfo() {
		return info;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getWebsite() {
		return website;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getLinkedin() {
		return linkedin;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getYoutube() {
		return youtube;
	}

	public String getGooglePlus() {
		return googlePlus;
	}

	public String getSkype() {
		return skype;
	}
}
