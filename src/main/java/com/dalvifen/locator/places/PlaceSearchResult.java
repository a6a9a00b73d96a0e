/*
 * Parses a nearby-search response into NearbyPlace objects plus the token for the next page.
 * loadFromJson parses the text, reads next_page_token, then readPlaces appends each entry. The
 * list is never cleared, so loading successive pages gathers all their places in one vector, which
 * the shared distanceComparator can sort.
 */
package com.dalvifen.locator.places;

import java.util.Comparator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceSearchResult {

	
	/**
	 * Raw-typed and stateless, so one instance is shared by all callers.
	 */
	public static final  Comparator distanceComparator = new DistanceComparator();
	
	Vector<NearbyPlace> places=null;
	String nextPageToken="";
	
	
	public PlaceSearchResult(){
		initPlaces();
	}
		public void initPlaces(){
			places=new Vector<NearbyPlace>();
		}
		
		
		public void loadFromJson(String payload){
			JSONObject resultsObj=null;
			try{
				resultsObj=new JSONObject(payload);
				}catch(Exception e){
					
				}			
			// Without a "results" array, or with text that is not JSON, nothing is read, and
			// nextPageToken keeps its earlier value.
			try{
				// getJSONArray throws when "results" is missing, so the token is only updated when
				// there are results to read.
				JSONArray arr=resultsObj.getJSONArray("results");
				nextPageToken=resultsObj.
						optString("next_page_token");
				readPlaces(arr);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		
		public void readPlaces(JSONArray arr){
			for(int ww=0;ww<arr.length();ww++){
				try{
					// An entry that is not a JSON object fails the cast and is skipped; later
					// entries are still added.
					JSONObject obj=(JSONObject) arr.opt(ww);
					NearbyPlace place=new NearbyPlace();
					place.readFrom(obj);
					places.add(place);
				}catch(Exception e){
					
				}
			}
		}
		
		
		public Vector<NearbyPlace> getPlaces(){
			return places;
		}
		public String getNextPageToken(){
			return nextPageToken;
		}
	 
}
