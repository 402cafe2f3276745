/*
 * Handles a search response for SearchActivity. On error it shows the error message. On success it
 * puts zero or one results into the activity's searchAdapter, with an empty-state view in place
 * for the case where there are none.
 */
package app.search

import android.view.ViewGroup
import app.network.SocketCallback
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.ErrorInfo
import com.obnotro.vayaalite.entity.SearchData
import com.obnotro.vayaalite.views.activity.SearchActivity

class SearchObserver(private val activity: SearchActivity) : SocketCallback<SearchData>() {

    override fun onError(errorInfo: ErrorInfo) {
        // The default SocketCallback handling runs first, then the message is shown to the user.
        super.onError(errorInfo)
        activity.showMessage(errorInfo.errorMsg)
    }

    override fun onNext(data: SearchData) {
        activity.apply {
            with(searchAdapter) {
                // A new empty view is inflated for each response, using the recycler view only for
                // layout params and not attaching it.
                val view = layoutInflater.inflate(R.layout.empty_view, getBinding().recyclerView as ViewGroup, false)
                setEmptyView(view)
                // A result without rid is not shown; the list is then emptied.
                setList(if (data.rid != null) arrayListOf(data) else arrayListOf())
            }
        }
    }
}
