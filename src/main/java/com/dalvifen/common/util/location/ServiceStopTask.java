package com.dalvifen.common.util.location;

import com.dalvifen.common.AppConstants;

import java.util.TimerTask;

// Stops the service once location tracking has been switched off in the preferences.
class ServiceStopTask extends TimerTask {
	final LocationService service;
	
	ServiceStopTask(final LocationService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// A missing key reads as false, so the service also stops when the preference was never
		// written.
		boolean enabled=AppConstants.prefs.getBoolean(AppConstants.prefEnableLocKey, false);
		if(!enabled){
			service.stopSelf();
			// Cancelling keeps the task from running again after stopSelf.
			this.cancel();
		}
	}
}
