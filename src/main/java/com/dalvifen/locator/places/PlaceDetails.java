/*
 * Parses a place-details response. loadFromJson takes the text's "result" object and passes it to
 * readResult, which copies the scalar fields and then fills the review and photo lists through
 * readReviews and readPhotos. The lists are created once in the constructor and only appended to,
 * so loading twice keeps the entries from both loads. Parse failures are caught and printed, and
 * fields set before the failure stay set.
 */
package com.dalvifen.locator.places;

import java.util.Vector;

import com.dalvifen.common.UiHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetails {
	String formattedAddress="";
	String formattedPhoneNumber="";
	String internationalPhoneNumber="";
	String latitude="";
	String longitude="";
	String name="-NA-";
	String vicinity="-NA-";
	String url="";
	int userRatingsTotal=0;
	String utcOffset="";
	String website="";
	float rating=0;
	
	/**
	 * Raw vectors: reviews holds PlaceReview objects and photos holds PlacePhoto objects, added in
	 * response order.
	 */
	Vector reviews=null;
	Vector photos=null;
	
	/**
	 * Lists must exist before any read, since readReviews and readPhotos append without checking
	 * for null.
	 */
	public PlaceDetails(){
		initLists();
		
	}
	void initLists(){
		reviews=new Vector();
		photos=new Vector();
		
	}
	
	public void loadFromJson(String payload){
		try{
		JSONObject itemObj=new JSONObject(payload);
		// Without a "result" key this is null, and readResult then throws on its first read; its
		// catch leaves every field unchanged.
		JSONObject resultObj=itemObj.optJSONObject("result");
		readResult(resultObj);
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	
	
	public void readResult(JSONObject obj){
		try{
			
			formattedAddress=obj.optString("formatted_address");
			formattedPhoneNumber=obj.optString("formatted_phone_number");
			
			
			 internationalPhoneNumber=obj.optString("international_phone_number");
			
			latitude=obj.optJSONObject("geometry").
					optJSONObject("location").optString("lat");
			longitude=obj.optJSONObject("geometry").
					optJSONObject("location").optString("lng");
			
			 name=obj.optString("name");
			vicinity=obj.optString("vicinity");
			
			url=obj.optString("url");
			
			// A missing or non-numeric count gives 0.
			userRatingsTotal=obj.optInt("user_ratings_total");
			
			utcOffset=obj.optString("utc_offset");
			website=obj.optString("website");
			// A missing rating gives an empty string here, which falls back to 0.
			rating=UiHelper.parseFloatOrDefault(obj.optString("rating"),0);
			
			JSONArray reviewArr=obj.optJSONArray("reviews");
			JSONArray photosArr=obj.optJSONArray("photos");
			// A place without reviews still has its photos read.
			if(reviewArr!=null){
				readReviews(reviewArr);
			}
			// When "photos" is absent, arr is null and readPhotos throws at arr.length(); the
			// catch below takes it after every other field is already set.
			readPhotos(photosArr);
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public void readReviews(JSONArray arr){
		
		// Each entry has its own try, so an entry that is not a JSON object fails the cast and is
		// skipped while later entries are still read.
		for(int ww=0;ww<arr.length();ww++){
			try{
				JSONObject obj=(JSONObject)arr.opt(ww);
				PlaceReview revObj=new PlaceReview();
				revObj.readFrom(obj);
				
				reviews.add(revObj);
			}catch(Exception e){
				
			}
		}
	}
	
	public void readPhotos(JSONArray arr){
		// As with reviews, a bad entry is dropped and the loop continues.
		for(int ww=0;ww<arr.length();ww++){
			try{
				JSONObject obj=(JSONObject)arr.opt(ww);
				PlacePhoto photo=new PlacePhoto();
				photo.readFrom(obj);
				photos.add(photo);
			}catch(Exception e){
				
			}
		}
	}
	
	public String getFormattedAddress(){
		return formattedAddress;
	}

	public String getFormattedPhoneNumber(){
		return formattedPhoneNumber;
	}

	public String getInternationalPhoneNumber(){
		return internationalPhoneNumber;
	}

	public String getLatitude(){
		return latitude;
	}
	public String getLongitude(){
		return longitude;
	}

	public String getName(){
		return name;
	}
	
	
	public String getWebsite(){
		return website;
	}
	public Vector getReviews(){
		return reviews;
	}

	public float getRating(){
		return rating;
	}
	public Vector getPhotos(){
		return photos;
	}
}
