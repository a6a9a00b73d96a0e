/*
 * Reads one step's travel mode, instructions, start and end locations, and its duration and
 * distance texts from the step's JSON object.
 */
package com.dalvifen.locator.directions;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteStep {

	private String travelMode, duration, distance, instructions;
	private LatLng startLocation, endLocation;
	
	public RouteStep(JSONObject jStep){
		parseStep(jStep);
	}
	
	private void parseStep(JSONObject jStep){
		try{
			
			// travel_mode is required: if it is absent, getString throws and none of this step's
			// fields is set.
			this.travelMode = jStep.getString("travel_mode");
			
			if(!jStep.isNull("start_location")){
				JSONObject jStartLocation = jStep.getJSONObject("start_location");
				this.startLocation = new LatLng(jStartLocation.getDouble("lat"), jStartLocation.getDouble("lng"));
			}
			
			if(!jStep.isNull("end_location")){
				JSONObject jEndLocation = jStep.getJSONObject("end_location");
				this.endLocation = new LatLng(jEndLocation.getDouble("lat"), jEndLocation.getDouble("lng"));
			}
			
			if(!jStep.isNull("duration"))
				this.duration = jStep.getJSONObject("duration").getString("text");
			
			if(!jStep.isNull("distance"))
				this.distance = jStep.getJSONObject("distance").getString("text");
			
			// This is read last, so a missing html_instructions throws after the other fields are
			// already set.
			this.instructions = jStep.getString("html_instructions");
			
			
		}catch(JSONException e){e.printStackTrace();}
	}
}
