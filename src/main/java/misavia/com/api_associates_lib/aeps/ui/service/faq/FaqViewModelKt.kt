@file:JvmName("FaqViewModelKt")

package misavia.com.api_associates_lib.aeps.ui.service.faq

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import misavia.com.api_associates_lib.aeps.data.TitleAndLink

/**
 * Runs on every view model change (and once with a null model): rebuilds the rows from
 * viewModel.dataList; a null model shows no rows.
 */
@BindingAdapter("viewModel")
fun setAdapter(recyclerView: RecyclerView, viewModel: FaqViewModel?) {
    if (recyclerView.layoutManager == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
    recyclerView.adapter = FaqAdapter(viewModel?.dataList ?: ArrayList(), object : FaqAdapter.FaqListener {
        override fun onFaqClick(view: View, titleAndLink: TitleAndLink) {
            viewModel?.onItemClick(view, titleAndLink)
        }
    })
}
