/*
 * Runs as a long-lived service that, when Google Play services are present, connects a
 * LocationClient and asks it to send balanced-power fixes as broadcasts to LocationReceiver.
 * onCreate builds the request and the client and checks availability once. onStartCommand starts
 * the connection, guarded by requestingUpdates. onConnected registers the PendingIntent, and
 * onDisconnected drops the client so the next start rebuilds it. Lifecycle events are appended
 * with a timestamp to a log file, and each fix passed to onLocationChanged is appended as
 * "lat,lng" to location.txt in the app's files directory.
 */
package com.dalvifen.common.util.location;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class BackgroundLocationService extends Service implements GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener,LocationListener{


/**
 * Returned by onBind; it holds a reference back to this service instance.
 */
IBinder binder=new LocalBinder(this);
private LocationClient locationClient;
private LocationRequest locationRequest;
/**
 * Set once in onCreate; a result of 0 from isGooglePlayServicesAvailable counts as available.
 */
private Boolean playServicesAvailable = false;
/**
 * Set to true before locationClient.connect() is called, so repeated start commands don't call it again.
 * onDestroy, onDisconnected and onConnectionFailed set it back to false.
 */
private boolean requestingUpdates;

	@Override
	public void onCreate() {
		super.onCreate();
		requestingUpdates=false;
		locationRequest=LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		// Interval and fastest interval are both 30000 ms, so updates come at most once every 30
		// seconds.
		locationRequest.setInterval(30000L);
		locationRequest.setFastestInterval(30000L);
		playServicesAvailable=isPlayServicesAvailable();
		locationClient = new LocationClient(this, this,this);
	}
	
	private boolean isPlayServicesAvailable(){
		int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		return isAvailable == ConnectionResult.SUCCESS;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		if(playServicesAvailable){
			// the client is dropped on disconnect, so recreate it before use
			ensureLocationClient();
			if(!locationClient.isConnected() && !requestingUpdates){
				ensureLocationClient();	
				if(!locationClient.isConnected() || (!locationClient.isConnecting() && !requestingUpdates)){
					appendToFile(DateFormat.getDateTimeInstance().format(new Date())+": Started", "sdcard/log.txt");
					requestingUpdates=true;
					locationClient.connect();
				}
			}
		}
		// START_STICKY asks the system to recreate the service after it is killed; onCreate then
		// runs again and checks Play services again.
		return START_STICKY;
	}
	
	private void ensureLocationClient(){
		if(locationClient==null){
			locationClient = new LocationClient(this, this,this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Latitude and longitude are joined as plain Double strings, e.g. 12.5 and 77.25 give
		// "12.5,77.25".
		String str = Double.toString(location.getLatitude())+","+Double.toString(location.getLongitude());
		Log.e("debug",str);
		appendToFile(str,new File(getFilesDir(),"location.txt").getPath());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	/**
	 * Appends one line to filePath, creating the file first when it is absent. IOExceptions from
	 * the create or the write are printed and go no further, so a failed write never reaches the
	 * caller.
	 */
	public void appendToFile(String dataToAppend,String filePath) {
		File file=new File(filePath);
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// FileWriter opens in append mode, and try-with-resources closes the writer, which flushes
		// the line, even when append throws.
		try(BufferedWriter out = new BufferedWriter(new FileWriter(file,true))){
		    out.append(dataToAppend);
		    out.newLine();
		}
		catch(IOException ie){ie.printStackTrace();};
	}
	
	@Override
	public void onDestroy() {
		requestingUpdates=false;
		// The client is released only when Play services were available, because only then does
		// onStartCommand connect it.
		if(playServicesAvailable && locationClient!=null){
			locationClient.removeLocationUpdates(this);
			locationClient=null;
		}
		appendToFile(DateFormat.getDateTimeInstance().format(new Date())+": Stopped", "sdcard/log.txt");
		super.onDestroy();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Intent intent=new Intent(this, LocationReceiver.class);
		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so
		// each connection registers a fresh one.
		PendingIntent pendingIntent=PendingIntent.getBroadcast(getApplicationContext(), 14872, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		locationClient.requestLocationUpdates(locationRequest,pendingIntent);
		appendToFile(DateFormat.getDateTimeInstance().format(new Date())+": Connected", "sdcard/log.txt");
	}

	@Override
	public void onDisconnected() {
		requestingUpdates=false;
		// Nulling the client lets ensureLocationClient build a new one on the next start command.
		locationClient=null;
		appendToFile(DateFormat.getDateTimeInstance().format(new Date())+": Disconnected", "sdcard/log.txt");
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		requestingUpdates=false;
		connectionResult.hasResolution();
	}
}
