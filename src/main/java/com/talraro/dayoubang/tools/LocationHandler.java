package com.talraro.dayoubang.tools;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 定位: 取一次当前位置, 用 Geocoder 查出省、市和地址, 再交给 LocationCallback.
 */
public class LocationHandler
{
	private static LocationHandler instance;

	private Context context;
	private LocationCallback callback;
	private LocationManager manager;
	private boolean running;

	private LocationListener listener = new LocationListener()
	{
		@Override
		public void onLocationChanged(Location location)
		{
			if (running)
			{
				stop();
				new GeocodeTask().execute(location);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		@Override
		public void onProviderEnabled(String provider)
		{
		}

		@Override
		public void onProviderDisabled(String provider)
		{
		}
	};

	private LocationHandler(Context context)
	{
		this.context = context.getApplicationContext();
		manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static synchronized LocationHandler getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new LocationHandler(context);
		}
		return instance;
	}

	public void setLocationCallback(LocationCallback callback)
	{
		this.callback = callback;
	}

	public void start()
	{
		String provider = null;
		if (manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		{
			provider = LocationManager.NETWORK_PROVIDER;
		}
		else if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			provider = LocationManager.GPS_PROVIDER;
		}
		if (provider == null)
		{
			fail("定位服务未开启");
			return;
		}
		try
		{
			running = true;
			manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
		}
		catch (SecurityException e)
		{
			running = false;
			fail("没有定位权限");
		}
	}

	public void stop()
	{
		running = false;
		if (manager != null)
		{
			manager.removeUpdates(listener);
		}
	}

	private void fail(String reason)
	{
		if (callback != null)
		{
			callback.onLocateFailed(reason);
		}
	}

	// 在后台查地址, 查到后在主线程回调
	private class GeocodeTask extends AsyncTask<Location, Void, LocationB>
	{
		@Override
		protected LocationB doInBackground(Location... params)
		{
			try
			{
				List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(params[0].getLatitude(), params[0].getLongitude(), 1);
				if (list != null && !list.isEmpty())
				{
					Address a = list.get(0);
					LocationB b = new LocationB();
					b.firstClassArea = a.getAdminArea();
					b.twoStageArea = a.getLocality();
					b.address = a.getAddressLine(0);
					return b;
				}
			}
			catch (Exception e)
			{
				// 查不到地址时当作定位失败
			}
			return null;
		}

		@Override
		protected void onPostExecute(LocationB result)
		{
			if (result == null)
			{
				fail("定位失败");
			}
			else if (callback != null)
			{
				callback.onLocated(result);
			}
		}
	}

	/** 定位结果: 省、市和地址 */
	public static class LocationB
	{
		private String firstClassArea;
		private String twoStageArea;
		private String address;

		public String getFirstClassArea()
		{
			return firstClassArea;
		}

		public String getTwoStageArea()
		{
			return twoStageArea;
		}

		public String getAddress()
		{
			return address;
		}
	}
}
