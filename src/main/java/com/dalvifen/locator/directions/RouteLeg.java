/*
 * Turns one leg's JSON into RouteStep objects, one per steps element; a missing steps entry leaves
 * the list empty, and a JSONException keeps steps already added.
 */
package com.dalvifen.locator.directions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteLeg {

	private ArrayList steps = new ArrayList();
	
	public RouteLeg(JSONObject jLeg){
		parseSteps(jLeg);
	}
	
	private void parseSteps(JSONObject jLeg){
		try{
			
			if(!jLeg.isNull("steps")){
				JSONArray jSteps = jLeg.getJSONArray("steps");
				
				for(int i = 0; i < jSteps.length(); i++){
					JSONObject jStep = jSteps.getJSONObject(i);
					RouteStep step = new RouteStep(jStep);
					steps.add(step);
				}
			}
			
		}catch(JSONException e){e.printStackTrace();}
	}
}
