/*
 * Shows a video chat's gift grid, four gifts per row, with a recharge link and a balance line.
 * create() sets the gift list, the callback and the recharge listener as fields, so they exist
 * only on the instance it built. Once the view exists, the dialog asks its hosting
 * VideoChatActivity, if that is the host, to fetch the balance, and setCoins writes the answer in
 * later.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.DataCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.vayaalite.R
import com.obnotro.vayaalite.entity.Gift
import com.obnotro.vayaalite.views.activity.VideoChatActivity

/** The video chat's gift panel: a tapped gift goes to [callback]; the balance, and a recharge link. */
class GiftDialogs : DialogFragment() {

    companion object {
        @JvmStatic
        fun create(gifts: MutableList<Gift>, callback: DataCallback<Gift>, onRecharge: View.OnClickListener) =
            GiftDialogs().apply {
                // The caller's list object itself is kept, and gift taps are looked up in it.
                this.gifts = gifts
                this.callback = callback
                this.onRecharge = onRecharge
            }
    }

    private var gifts: MutableList<Gift> = ArrayList()
    private var callback: DataCallback<Gift>? = null
    private var onRecharge: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_video_gift_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a layout without tv_recharge fail here at once; a null listener leaves the
        // link without a click action.
        view.findViewById<TextView>(R.id.tv_recharge)!!.setOnClickListener(onRecharge)
        val giftAdapter = object : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_home_gift, gifts) {
            override fun convert(holder: BaseViewHolder, item: Gift) {
                Glide.with(context).load(item.gicon).into(holder.getView<ImageView>(R.id.iv_gift))
                // Every cell hides its count text, so the panel shows only icons.
                holder.setGone(R.id.tv_num, true)
            }
        }
        // The tapped position indexes the same list the adapter was built on.
        giftAdapter.setOnItemClickListener { _, _, position -> callback?.onData(gifts[position]) }
        view.findViewById<RecyclerView>(R.id.rv_gifts)!!.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = giftAdapter
        }
        (activity as? VideoChatActivity)?.let { VideoChatActivity.updateCoin(it) }
    }

    /** Shows the user's balance. */
    fun setCoins(coins: String) {
        // Does nothing once the view is gone, so a balance that arrives after the dialog closes is
        // dropped.
        view?.findViewById<TextView>(R.id.tv_coins)?.text = "$coins ${getString(R.string.coins)}"
    }
}
