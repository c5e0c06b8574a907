package misavia.com.api_associates_lib.utils

/**
 * What the force-refresh screen shows: its texts and the seconds before it reloads.
 */
data class RefreshScreenData(
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val reloadTime: String?
)
