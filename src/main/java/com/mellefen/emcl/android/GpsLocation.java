/*
 * Tracks the device position through Android's LocationManager. init casts the context, fetches
 * the location service and picks a provider. It then registers a MyLocationListener that asks for
 * updates at most every 2000 ms, with no distance minimum. The listener callbacks store latitude
 * and longitude, which the two getters return; both stay null until the first fix arrives. close
 * unregisters the listener and clears initFlag so that init can run again.
 */
package com.mellefen.emcl.android;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GpsLocation {

	public final static long MINIMUM_DISTANCE_FOR_UPDATE = 0;
	public final static long MINIMUM_TIME_FOR_UPDATE = 2 * 1000;
	
	private LocationManager locationManager = null;
	/**
	 * Static, so every instance shares it, and the last provider chosen applies to all of them.
	 */
	private static String PROVIDER = null;
	private Double latitude = null;
	private Double longitude = null;
	private Context context;
	private boolean initFlag = false;
	private boolean isProviderSet = false;
	private MyLocationListener listener = null;
	
	private final static String GPSLOCATION_LOG = "EMCLGpsLocation";
	private ELogger log = null;
	
	public boolean init(Object ctx,Object l,String prefferedProvider)
	{
		boolean defstatus = true;
		// A second init without a close in between returns false.
		if(initFlag)
		{
			if (log != null)
				log.error("GpsLocation is already inialised");
			
				
			return false;
		}
		else
		{
			if (l == null) {
				log = new ELogger();
				log.setTag(GPSLOCATION_LOG);
			} else
				log = (ELogger) l;

			log.info("init: Initialising the GpsLocation");
			
			context = (Context)ctx;
			 locationManager = (LocationManager) context
		    		.getSystemService(Context.LOCATION_SERVICE);
			
			
			// The provider is picked only on this instance's first init. A re-init after close
			// reuses the shared PROVIDER, whichever instance set it.
			if(!isProviderSet)// Provider not set yet, so set it now
				setPreferredProvider(prefferedProvider);
			else{}
			
	        try
	        {
	        	// Returning here leaves initFlag false, so init can be retried.
	        	if(locationManager == null)        	
	        	{
	        		log.error("init: LocationListener could not registered with LocationManager");
	        		return false;
	        	}
	        	else{}
	        	listener = new MyLocationListener();
	        	// A missing location permission or an unknown provider throws here and is caught
	        	// below, so init returns false.
	        	locationManager.requestLocationUpdates(PROVIDER, MINIMUM_TIME_FOR_UPDATE,
	                                                 MINIMUM_DISTANCE_FOR_UPDATE, 
	                                              listener);
				
	        }
	        catch( Exception exc)
	        {
	        	System.out.println("There is problem to register listener with loaction manager");
	        	exc.printStackTrace();  
	        	return false;
	        	
	        }
	        initFlag = defstatus;
	        log.info("init: Initialisation is successfully completed");
	        
	        return defstatus;
			
		}
	}
	
	/**
	 * Stops the location updates that init registered; init may then be called again.
	 */
	public boolean close()
	{
		// Returns false when nothing is registered, and locationManager is only used after init
		// has succeeded.
		if(!initFlag)
			return false;
		locationManager.removeUpdates(listener);
		listener = null;
		initFlag = false;
		log.info("close: Location updates stopped");
		return true;
	}
	
	/**
	 * Null until onLocationChanged has run at least once.
	 */
	public Double currentLocLat()
	{
		if (latitude == null)
			log.info("showCurrentLocation: Provider is in initialisation phase");
		
		return latitude;
	}
	
	/**
	 * Also null before the first fix, but without a log line.
	 */
	public Double currentLocLongi()
	{
		return longitude;
	}
	
	/**
	 * <B>Description:</B>
	 * <br>Function to set the preferred provider and enable it</br>
	 *
	 * @param pName
	 */
	private void setPreferredProvider(String pName)
	{
		// The match is case-insensitive, so "GPS" and "gps" both choose GPS. A null name also
		// chooses GPS, and any other text chooses the network provider.
		if(pName != null)
		{
			if(pName.equalsIgnoreCase("gps"))
			{
				PROVIDER = LocationManager.GPS_PROVIDER;
				locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}
			else // if Network provider is passed or garbage is passed or even it is set as passive provider
				PROVIDER = LocationManager.NETWORK_PROVIDER;
		}
		else	
		{
			PROVIDER = LocationManager.GPS_PROVIDER;
			locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		isProviderSet = true;
	}

	
	private class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location location) { 
			// The two fields are written together here and are the only source of the values the
			// getters return.
			latitude = location.getLatitude();
			longitude = location.getLongitude(); 
			log.info("MyLocationListener: now device location has changed");
			
		}

		@Override
		public void onProviderDisabled(String provider) {
			
			log.info("MyLocationListener: Prefered provider is now disabled by user");
			
		}

		@Override
		public void onProviderEnabled(String provider) {
			
			log.info("MyLocationListener: Prefered provider is now enabled by user");
			
		}

		/**
		 * Status changes are ignored, and the last known position is kept.
		 */
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) { 
			
		}

		
	
	}
}
