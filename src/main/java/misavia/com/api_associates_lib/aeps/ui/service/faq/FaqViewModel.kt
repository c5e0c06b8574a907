package misavia.com.api_associates_lib.aeps.ui.service.faq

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
            if (isDownloadable) (view.context as BaseActivity).callDownload(link, false, "") else Utility.launchUrl(link, view.context)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            Toast.makeText(view.context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val TYPE_BANNER = "Banner"
        const val TYPE_DOWNLOAD = "Download"
        const val TYPE_LINK = "Link"
    }
}
