/*
 * A list dialog of report reasons. Its rows are whatever strings are put into the public
 * reasonAdapter, each shown as one simple_list_item_1 line, under the title. showDialog shows it
 * through the FragmentManager given to newInstance. A tap passes the row's position, not its text,
 * to the listener and closes the dialog, so the receiver maps the position back to the list it
 * supplied.
 */
package com.obnotro.vayaalite.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R

/** Lists report reasons; a tap hands the reason's index to [listener] and closes the dialog. */
class ReportTipsDialog : DialogFragment() {

    companion object {
        fun newInstance(manager: FragmentManager) = ReportTipsDialog().apply { this.manager = manager }
    }

    interface OnReasonClickListener {
        fun onReasonClick(reason: Int)
    }

    private lateinit var manager: FragmentManager
    var title: String = ""
    var listener: OnReasonClickListener? = null

    val reasonAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<RecyclerView>(R.id.rv_reasons)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reasonAdapter
        }
        // The position is the adapter index, so the first reason gives 0; with no listener set,
        // the tap still dismisses.
        reasonAdapter.setOnItemClickListener { _, _, position ->
            listener?.onReasonClick(position)
            dismiss()
        }
    }

    fun showDialog() = show(manager, "ReportTipsDialog")
}
