/*
 * Holds a photo's height and reference from one photos entry; readFrom fills them, with missing
 * keys giving 0 and an empty string.
 */
package com.dalvifen.locator.places;

import java.io.Serializable;

import org.json.JSONObject;

public class PlacePhoto implements Serializable {
	int height=0;
	String photoReference="";
	
	void readFrom(JSONObject obj){
		try{
			 height=obj.optInt("height");
			 
			 photoReference=obj.optString("photo_reference");
			 
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public String getPhotoReference(){
		return photoReference;
	}
}
