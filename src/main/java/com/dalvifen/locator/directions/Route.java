/*
 * Builds one route from a directions JSON object. Its legs become RouteLeg objects, and only the
 * first leg supplies the start and end addresses. Duration, distance, locations and bounds are
 * read only when present. The encoded overview polyline is decoded into LatLng points, which
 * getPoints returns. A JSONException stops parsing at that point and is printed, leaving any
 * fields already read set.
 */
package com.dalvifen.locator.directions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Route {

	private String startAddress, endAddress, duration, distance;
	
	private LatLng startLocation, endLocation;
	private LatLngBounds bounds;
	
	private ArrayList points = new ArrayList();
	
	private ArrayList legs = new ArrayList();
	
	public Route(JSONObject jRoute){
		parseRoute(jRoute);
	}
	
	private void parseRoute(JSONObject jRoute){
		
		try{
			
			if(!jRoute.isNull("legs")){
				JSONArray jLegs = jRoute.getJSONArray("legs");
				
				for(int i = 0; i < jLegs.length(); i++){
					JSONObject o = jLegs.getJSONObject(i);
					
					if(i == 0){
						if(!o.isNull("start_address"))
							this.startAddress = o.getString("start_address");
						if(!o.isNull("end_address"))
							this.endAddress = o.getString("end_address");
					}
					
					RouteLeg l = new RouteLeg(o);
					this.legs.add(l);
				}
			}
			
			// Each array element overwrites duration, so only the last element's text remains;
			// distance below works the same way.
			if(!jRoute.isNull("duration")){
				JSONArray jDuration = jRoute.getJSONArray("duration");
				
				for(int i = 0; i < jDuration.length(); i++){
					JSONObject o = jDuration.getJSONObject(i);
					this.duration = o.getString("text");
				}
			}
			
			if(!jRoute.isNull("distance")){
				JSONArray jDistance = jRoute.getJSONArray("distance");
				
				for(int i = 0; i < jDistance.length(); i++){
					JSONObject o = jDistance.getJSONObject(i);
					this.distance = o.getString("text");
				}
			}
			
			if(!jRoute.isNull("start_location")){
				JSONObject o = jRoute.getJSONObject("start_location");
				this.startLocation = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
			}
			
			if(!jRoute.isNull("end_location")){
				JSONObject o = jRoute.getJSONObject("end_location");
				this.endLocation = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
	
			}
			
			if(!jRoute.isNull("bounds")){
				JSONObject o = jRoute.getJSONObject("bounds");
				LatLng southwest = null, northeast = null;
				
				if(!o.isNull("southwest")){
					JSONObject oSouthwest = o.getJSONObject("southwest");
					southwest = new LatLng(oSouthwest.getDouble("lat"), oSouthwest.getDouble("lng"));
				}

				if(!o.isNull("northeast")){
					JSONObject oNortheast = o.getJSONObject("northeast");
					northeast = new LatLng(oNortheast.getDouble("lat"), oNortheast.getDouble("lng"));
				}
				
				// Bounds are built only when both corners were present; otherwise the field stays
				// null.
				if(southwest != null && northeast != null)
					this.bounds = new LatLngBounds(southwest, northeast);
			}
			
			if(!jRoute.isNull("overview_polyline")){
				JSONObject o = jRoute.getJSONObject("overview_polyline");
				String encodedString = o.getString("points");
				decodePolyline(encodedString);
			}
		}catch(JSONException e){e.printStackTrace();}
	}
	
	/**
	 * Reads each coordinate as 5-bit groups, low group first, where bit 0x20 means more groups
	 * follow; odd sums are negative. For example, character code 67 gives 67-63=4, adding 4>>1=2,
	 * while code 66 gives 3, adding ~1=-2. Values are deltas from the previous point, divided by
	 * 1E5, so a running lat of 3850000 becomes 38.5. A string ending mid-point makes charAt throw
	 * StringIndexOutOfBoundsException, which is not a JSONException.
	 */
	private void decodePolyline(String encodedPath){
		
		int len = encodedPath.length();
		
		int lat = 0, lng = 0;
		
		for(int i = 0; i < len; ){
			
			int temp = 0;
			int shift = 0;
			int result = 0;
			
			do{
				temp = encodedPath.charAt(i++) - 63;
				result |= (temp & 0x1f) << shift;
				shift += 5;
			}while(temp >= 0x20);
			
			lat += (result & 1) != 0? ~(result >> 1) : (result >> 1);
			shift = 0;
			result = 0;
			
			do{
				temp = encodedPath.charAt(i++) - 63;
				result |= (temp & 0x1f) << shift;
				shift += 5;
			}while(temp >= 0x20);
			
			lng += (result & 1) != 0? ~(result >> 1) : (result >> 1);
			
			LatLng position = new LatLng((double)lat / 1E5, (double)lng / 1E5);
			this.points.add(position);
		}
	}
	
	public ArrayList getPoints(){
		return this.points;
	}
}
