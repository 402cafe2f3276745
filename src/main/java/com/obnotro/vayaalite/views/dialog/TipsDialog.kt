/*
 * A confirm dialog configured before showing. newInstance keeps the FragmentManager, the setters
 * and message fill fields, and onViewCreated copies them into the dialog_tips layout once. The
 * negative button is set up only after setNegativeButton was called, and it then just dismisses.
 * The positive button gets positiveText and, on tap, runs the listener if one was set and
 * dismisses.
 */
package com.obnotro.vayaalite.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obnotro.vayaalite.R

/** A question with a cancel and a confirm button; confirm runs the caller's listener, both close. */
class TipsDialog : DialogFragment() {

    companion object {
        fun newInstance(manager: FragmentManager) = TipsDialog().apply { this.manager = manager }
    }

    private lateinit var manager: FragmentManager
    private var titleText = ""
    var message = ""
    private var negativeText: String? = null
    private var positiveText = ""
    private var positiveListener: View.OnClickListener? = null

    fun setTitle(title: String) {
        titleText = title
    }

    fun setNegativeButton(text: String) {
        negativeText = text
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener) {
        positiveText = text
        positiveListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = titleText
        view.findViewById<TextView>(R.id.tv_message)!!.text = message
        // This branch sets VISIBLE explicitly, so without a negative text the button keeps
        // whatever visibility the layout gives it.
        negativeText?.let { text ->
            view.findViewById<TextView>(R.id.btn_negative)!!.apply {
                this.text = text
                visibility = View.VISIBLE
                setOnClickListener { dismiss() }
            }
        }
        view.findViewById<TextView>(R.id.btn_positive)!!.apply {
            text = positiveText
            setOnClickListener {
                positiveListener?.onClick(it)
                dismiss()
            }
        }
    }

    /**
     * Uses the manager passed to newInstance; on an instance not made by newInstance the lateinit
     * manager is unset and this throws.
     */
    fun show() = show(manager, "TipsDialog")
}
