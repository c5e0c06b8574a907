/*
 * Gets the device's last known location from the fused provider and passes it to a
 * LocationListener, retrying on failure. Each getLocation() call makes a new client, a no-op
 * callback and a background thread. It asks for the last location and also requests fast updates
 * on that thread so the provider works toward a fix. Success reports the location and ends the
 * updates and the thread; failure ends them a second later on the main thread and retries.
 */
package misavia.com.api_associates_lib.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class LocationWorker(private val mContext: Context, private val mLocationListener: LocationListener) {
    private val lm: LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * False both when the GPS provider is off and when the query throws.
     */
    val isGpsEnabled: Boolean
        get() {
            var gpsEnabled = false
            try {
                gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
            }
            return gpsEnabled
        }
    val isNetworkEnabled: Boolean
        get() {
            var isNetworkEnabled = false
            try {
                isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
            }
            return isNetworkEnabled
        }

    /**
     * Reset only by a success, so after retries run out a later failing call makes a single
     * attempt.
     */
    private var failAttempts = 0

    private var mLocation: Location? = null

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    fun getLocation(context: Context) {

        // Exceptions here are caught and dropped: the listener is not called and no retry is
        // scheduled.
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)
            // Only needed to register and later remove the updates; results are taken from
            // lastLocation.
            mLocationCallback = object : LocationCallback() {}
            val request = LocationRequest.create()
            // Milliseconds: updates every 100 ms, never faster than 50 ms, batched for at most 100
            // ms.
            request.interval = 100
            request.fastestInterval = 50
            request.maxWaitTime = 100
            // Its looper delivers updates; it is quit after a successful read, or a second after a
            // failed one.
            val thread = HandlerThread("RequestLocation")
            thread.start()
            if (mFusedLocationClient != null) {
                val locationResult = mFusedLocationClient!!.lastLocation
                if (locationResult != null) {
                    // Runs on the main thread; a null result is handled as a failure.
                    locationResult.addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            mLocation = task.result
                            Log.e(TAG, "Location : " + mLocation?.latitude + " , " + mLocation?.longitude)
                            mLocationListener.onLocationSuccess(mLocation!!)
                            if (mFusedLocationClient != null) {
                                mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
                            }
                            thread.quit()
                            failAttempts = 0
                        } else {
                            Log.e(TAG, "Failed to get location.")

                            // This attempt's updates run one more second so the provider can get a
                            // fix. Then they and their thread end, and up to MAX_ATTEMPTS attempts
                            // are made in all, each with a new client, callback and thread.
                            val client = mFusedLocationClient
                            val callback = mLocationCallback!!
                            Handler(Looper.getMainLooper()).postDelayed({
                                client?.removeLocationUpdates(callback)
                                thread.quit()
                                // With MAX_ATTEMPTS 10, failures one to nine raise the count to 1
                                // through 9 and retry; the tenth raises it to 10 and stops.
                                if (++failAttempts < MAX_ATTEMPTS) {
                                    getLocation(context)
                                }
                            }, 1000)
                        }
                    }
                }
            }
            // Updates arrive on the HandlerThread's looper rather than the caller's thread.
            if (mFusedLocationClient != null) {
                mFusedLocationClient!!.requestLocationUpdates(
                    request,
                    mLocationCallback!!,
                    thread.looper
                )
            }
        } catch (ex: Exception) {
        }
    }

    companion object {
        private val TAG = "LocationWorker"
        private const val MAX_ATTEMPTS = 10
    }
}
