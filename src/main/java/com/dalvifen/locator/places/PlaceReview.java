/*
 * One review read from a JSON object. readFrom uses the opt getters, so a missing key gives an
 * empty string or 0 instead of an exception.
 */
package com.dalvifen.locator.places;

import java.io.Serializable;

import org.json.JSONObject;

import com.dalvifen.common.UiHelper;

/**
 * One review of a place. The time is in seconds, kept as text.
 */
public class PlaceReview implements Serializable {
	String authorName = "";
	String text = "";
	String time = "0";
	float rating = 0;

	void readFrom(JSONObject obj) {
		authorName = obj.optString("author_name");
		text = obj.optString("text");
		time = String.valueOf(obj.optLong("time"));
		// A missing rating gives "", which fails to parse and becomes 0; "4" becomes 4.0.
		rating = UiHelper.parseFloatOrDefault(obj.optString("rating"), 0);
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getTime() {
		return time;
	}

	public String getText() {
		return text;
	}

	public float getRating() {
		return rating;
	}
}
