package misavia.com.api_associates_lib.aeps.ui.service.faq

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.aeps.data.MasterTabData
import misavia.com.api_associates_lib.aeps.data.TitleAndLink
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Utility

/**
 * State of one Banner / Download / Links tab: its rows and whether a tap downloads the link
 * (Banner, Download) or opens it (Links).
 */
class FaqViewModel : BaseViewModel() {

    var isDownloadable: Boolean = false

    /**
     * "Banner", "Download" or "Link", as FaqFragment's "type" argument.
     */
    var type: String = TYPE_LINK

    /**
     * The binding listens to BR._all only, so every assignment notifies it to rebuild the list and
     * the no-data text.
     */
    var dataList: ArrayList<TitleAndLink> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR._all)
        }

    /**
     * Picks this tab's rows from the master data: Banner, Download, or Links for any other type.
     */
    fun loadData(masterTabData: MasterTabData?) {
        dataList = when (type) {
            TYPE_BANNER -> masterTabData?.Banner
            TYPE_DOWNLOAD -> masterTabData?.Download
            else -> masterTabData?.Links
        } ?: ArrayList()
    }

    fun onItemClick(view: View, titleAndLink: TitleAndLink) {
        // A missing link is reported like "NA": launchUrl shows invalid_url.
        val link = titleAndLink.link?.trim()
        if (link.isNullOrEmpty() || link == "NA") {
            Utility.launchUrl("NA", view.context)
            return
        }
        try {
            if (isDownloadable) download(view.context, link) else Utility.launchUrl(link, view.context)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            Toast.makeText(view.context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The home activities download through BaseActivity.callDownload (storage permission below API
     * 29, public Downloads, completion toast). Any other host gets a plain DownloadManager request
     * named after the URL's last path segment.
     */
    private fun download(context: Context, link: String) {
        if (context is BaseActivity) {
            context.callDownload(link, false, "")
            return
        }
        val uri = Uri.parse(link)
        val name = uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: "download"
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)?.enqueue(request)
    }

    companion object {
        const val TYPE_BANNER = "Banner"
        const val TYPE_DOWNLOAD = "Download"
        const val TYPE_LINK = "Link"
    }
}
