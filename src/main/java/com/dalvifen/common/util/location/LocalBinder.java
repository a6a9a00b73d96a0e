/*
 * Binder returned by BackgroundLocationService.onBind that keeps a reference to that service
 * instance.
 */
package com.dalvifen.common.util.location;

import android.os.Binder;

public class LocalBinder extends Binder{
     final BackgroundLocationService service;

     public LocalBinder(BackgroundLocationService service) {
         this.service = service;
     }
}
