/*
 * Gson models for the device part of the master data, nested as DeviceMaster, Devices, DevicesData
 * and then one DeviceDetails per device. Every class is Serializable, so the whole tree can travel
 * in an Intent extra or a Bundle.
 */
package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The device choice of the master data: the current device, the scanner types and their devices.
 */
data class DeviceMaster(
    @SerializedName("currentDevice") var currentDevice: String? = null,
    @SerializedName("scannerTypes") var scannerTypes: ArrayList<ScannerTypes> = ArrayList(),
    @SerializedName("devices") var devices: Devices? = null
) : Serializable

data class Devices(
    @SerializedName("devicesData") var devicesData: DevicesData? = null
) : Serializable

/**
 * Devices are split by capture kind, fingerprint and iris, and each list starts empty.
 */
data class DevicesData(
    @SerializedName("biometric") var biometric: ArrayList<DeviceDetails> = ArrayList(),
    @SerializedName("iris") var iris: ArrayList<DeviceDetails> = ArrayList()
) : Serializable

data class DeviceDetails(
    @SerializedName("deviceName") var deviceName: String? = null,
    @SerializedName("deviceCode") var deviceCode: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
) : Serializable
