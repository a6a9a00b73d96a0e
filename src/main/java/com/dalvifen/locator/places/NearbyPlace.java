/*
 * Holds one place entry from a search response, filled by readFrom, plus its distance from the
 * stored last fix, which the distance comparator sorts on. If a step in readFrom throws, fields
 * read after it keep their defaults.
 */
package com.dalvifen.locator.places;

import com.google.android.gms.maps.model.LatLng;

import com.dalvifen.common.AppConstants;
import com.dalvifen.common.UiHelper;

import org.json.JSONObject;

public class NearbyPlace {
	String name="-NA-";
	String vicinity="-NA-";
	String latitude="";
	String longitude="";
	String placeId="";
	String icon="";
	
	
	double distance=0;
	
		public void readFrom(JSONObject obj){
			try{
				// optString gives an empty string for a missing key, so the -NA- defaults are
				// replaced even when name or vicinity is absent.
				name=obj.optString("name");
				vicinity=obj.optString("vicinity");
				
				 icon=obj.optString("icon");
				// A missing geometry or location object throws here, and the catch leaves
				// latitude, longitude and placeId at their defaults.
				latitude=obj.optJSONObject("geometry").
						optJSONObject("location").optString("lat");
				longitude=obj.optJSONObject("geometry").
						optJSONObject("location").optString("lng");
				placeId=obj.optString("place_id");
				// The first point is the last fix. If the coordinates cannot be parsed, distance stays 0, so the
				// place sorts first by distance.
				distance=UiHelper.distanceBetween(new LatLng(
						AppConstants.latitude,AppConstants.longitude),
						new LatLng(Double.parseDouble(latitude)
								,Double.parseDouble(longitude)));
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		public String getName(){
			return name;
		}

		public String getVicinity(){
			return vicinity;
		}

		public String getLatitude(){
			return latitude;
		}
		
		public String getLongitude(){
			return longitude;
		}
	
		
		public String getPlaceId(){
			return placeId;
		}
		public String getIcon(){
			return icon;
		}
		
		
		public double getDistance(){
			return distance;
		}
}
