/*
 * A one-button prompt that is configured before it is shown. newInstance stores the
 * FragmentManager, then the caller fills title, content (or its alias message), config.cancelable
 * and the positive button, and calls showDialog or show. The fields are copied into the view only
 * when it is created, so they must be set before showing; later changes don't reach a view already
 * built. Tapping the button runs the listener, if any, and then dismisses.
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

/** A recharge prompt: title, text and one button that runs the caller's listener and closes. */
class RechargeTipsDialog : DialogFragment() {

    companion object {
        fun newInstance(manager: FragmentManager) = RechargeTipsDialog().apply { this.manager = manager }
    }

    class Config {
        var cancelable = true
    }

    private lateinit var manager: FragmentManager
    val config = Config()
    var title = ""
    var content = ""

    /** The same text as [content]. */
    var message: String
        get() = content
        set(value) {
            content = value
        }

    private var positiveText = ""
    private var positiveListener: View.OnClickListener? = null

    fun setPositiveButton(text: String, listener: View.OnClickListener) {
        positiveText = text
        positiveListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read here rather than at construction, so a config change made between newInstance and
        // showing still takes effect.
        isCancelable = config.cancelable
        return inflater.inflate(R.layout.dialog_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = title
        view.findViewById<TextView>(R.id.tv_message)!!.text = content
        view.findViewById<TextView>(R.id.btn_positive)!!.apply {
            text = positiveText
            setOnClickListener {
                positiveListener?.onClick(it)
                dismiss()
            }
        }
    }

    fun showDialog() = show(manager, "RechargeTipsDialog")

    fun show() = showDialog()
}
