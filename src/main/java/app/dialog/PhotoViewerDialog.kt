/*
 * Full-screen dialog that pages through images whose URLs arrive in the "IMAGE_URLS" argument,
 * starting at the "index" argument. A page-change callback keeps a "current/total" counter up to
 * date.
 */
package app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.dialog.base.BaseDialog
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.views.adapter.HomePhotoAdapter

class PhotoViewerDialog: BaseDialog() {

    private val photoAdapter = HomePhotoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog window exists, for the
        // full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.blak)!!.setOnClickListener {
            dismiss()
        }

        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)!!
        viewPager.adapter = photoAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so selecting position 2 of 5 images shows "3/5".
                requireView().findViewById<TextView>(R.id.tv_number)!!.text = "${position + 1}/${photoAdapter.data.size}"
            }
        })


        // A missing argument passes null to the adapter.
        photoAdapter.setList(
            arguments?.getStringArrayList(
                "IMAGE_URLS"
            )
        )

        // Set after the list is loaded so the requested page exists; the index defaults to 0 when
        // the key is absent.
        viewPager.currentItem = arguments?.getInt("index", 0) as Int

    }

}
