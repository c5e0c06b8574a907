/*
 * Callback that receives a location once LocationWorker obtains one.
 */
package misavia.com.api_associates_lib.utils

import android.location.Location

interface LocationListener {
    fun onLocationSuccess(location: Location)
}
