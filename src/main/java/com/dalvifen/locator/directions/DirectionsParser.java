/*
 * Turns a directions JSON response into Route objects at construction time, one for each element
 * of its routes array. A null string or a missing routes entry leaves the list empty. On a
 * JSONException the trace is printed and any routes already added are kept.
 */
package com.dalvifen.locator.directions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser {

	private String json;
	private ArrayList routes = new ArrayList();
	
	public DirectionsParser(String json){
		this.json = json;
		
		if(json != null){
			parseRoutes();
		}
	}
	
	private void parseRoutes(){
		try {
			JSONObject jObject = new JSONObject(json);

			if(!jObject.isNull("routes")){
				JSONArray jRoutes = jObject.getJSONArray("routes");

				for(int i = 0; i < jRoutes.length(); i++){
					JSONObject jRoute = jRoutes.getJSONObject(i);
					
					Route r = new Route(jRoute);
					routes.add(r);
				}
			}

		} catch (JSONException e) {e.printStackTrace();}
	}
	
	public ArrayList getRoutes(){
		return this.routes;
	}
}
