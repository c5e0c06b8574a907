// Stand-in for play-services-location 21.0.1, only the members utils/LocationWorker.kt calls.
// Under Robolectric the real fused client can't give a fix (its lastLocation task fails with
// GooglePlayServicesMissingManifestValueException: there are no Google Play services here), so
// these same-named classes in a test source root shadow the AAR's at test run time and answer from
// Android's LocationManager, whose fix the run and the tests set.
@file:JvmName("FusedLocationStandIn")

package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = LocationManagerClient(context)
}

interface FusedLocationProviderClient {
    fun getLastLocation(): Task<Location>
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void>
    fun removeLocationUpdates(callback: LocationCallback): Task<Void>
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class LocationRequest private constructor() {
    internal var intervalMillis = 0L

    fun setInterval(millis: Long): LocationRequest = apply { intervalMillis = millis }
    fun setFastestInterval(millis: Long): LocationRequest = this
    fun setMaxWaitTime(millis: Long): LocationRequest = this

    companion object {
        @JvmStatic
        fun create() = LocationRequest()
    }
}

/** The newest fix of the enabled providers; updates come from the GPS provider. */
private class LocationManagerClient(context: Context) : FusedLocationProviderClient {
    private val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, android.location.LocationListener>()

    override fun getLastLocation(): Task<Location> = Tasks.forResult(
        lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time })

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = android.location.LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper)
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { lm.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
