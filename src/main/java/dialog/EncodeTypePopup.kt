/*
 * Lists SelectInfo entries in a RecyclerView inside the popup and reports the tapped entry
 * together with its position. The adapter is built in setupViews, which runs during the base
 * constructor, so setList and the other members work right after construction. A tap passes the
 * item to the registered listener and then closes the popup, which also fires the base dismiss
 * callback.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.e.debugger.adapters.EncodeTypeListAdapter
import com.e.debugger.databinding.LayoutEncodeSelectListBinding
import app.json.SelectInfo

class EncodeTypePopup(context: Context) : BasePopup<LayoutEncodeSelectListBinding>(context) {
    /**
     * Must stay lateinit with no initializer. It is assigned during the base constructor, and an
     * initializer here would run afterwards and overwrite it.
     */
    private lateinit var selectListAdapter: EncodeTypeListAdapter
    private var onItemSelected: ((SelectInfo, Int) -> Unit)? = null

    override fun inflateBinding(context: Context) =
        LayoutEncodeSelectListBinding.inflate(LayoutInflater.from(context))


    override fun setupViews() {
        selectListAdapter = EncodeTypeListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = selectListAdapter

        selectListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemSelected?.invoke(selectListAdapter.data[position], position)
        dismiss()
    }


    /**
     * Returns a new list holding the same SelectInfo objects, so adding or removing entries in it
     * leaves the adapter's data unchanged.
     */
    fun getItems(): ArrayList<SelectInfo> {
        val items = ArrayList<SelectInfo>()
        items.addAll(selectListAdapter.data)
        return items
    }

    fun setBackgroundRes(@DrawableRes backgroundId: Int) {
        binding.container.setBackgroundResource(backgroundId)
    }

    fun setOnItemSelectedListener(listener: ((SelectInfo, Int) -> Unit)?) {
        onItemSelected = listener
    }

    fun setList(list: ArrayList<SelectInfo>) {
        selectListAdapter.setList(list)
    }

    fun setListWidth(width: Int) {
        val lp: ViewGroup.LayoutParams = binding.recyclerView.layoutParams
        lp.width = width
        binding.recyclerView.layoutParams = lp
    }

}
