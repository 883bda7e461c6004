/*
 * Shows EditInfo entries in a popup list: tapping a row selects it, and tapping its right icon
 * removes it. selectListAdapter is assigned only in setupViews, so setupViews must run before
 * setItems, getItems, selectById or removeItem. A row tap sends the entry to the select callback,
 * makes it the only selected entry by id, and closes the popup. An icon tap sends the entry to the
 * child callback and then drops it from the list.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.app.debugger.R
import com.e.debugger.databinding.LayoutSelectListBinding
import com.e.debugger.widget.SelectListAdapter
import app.json.EditInfo

class SelectListDialog(context: Context) :
    BasePopup<LayoutSelectListBinding>(context) {
    private var selectCallback: ((EditInfo, Int) -> Unit)? = null
    private var childClickCallback: ((EditInfo, Int) -> Unit)? = null
    private lateinit var selectListAdapter: SelectListAdapter


    override fun setupViews() {
        this.selectListAdapter = SelectListAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectListDialog.context)
            adapter = selectListAdapter
        }

        selectListAdapter.addChildClickViewIds(R.id.iv_right)
        selectListAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // The callback runs before removal, so position and entry still point to the
                // tapped row.
                getChildClickCallback()?.invoke(selectListAdapter.data[position], position)
                removeItem(selectListAdapter.data[position] as EditInfo)
            }
        })
        selectListAdapter.setOnItemClickListener { _, _, position ->
            selectCallback?.invoke(selectListAdapter.data[position], position)
            selectById((selectListAdapter.data[position] as EditInfo).getId())
            dismiss()
        }
    }


    override fun inflateBinding(context: Context): LayoutSelectListBinding {
        return LayoutSelectListBinding.inflate(LayoutInflater.from(context))
    }

    fun getChildClickCallback(): ((EditInfo, Int) -> Unit)? {
        return childClickCallback
    }

    fun getItems(): ArrayList<EditInfo> {
        val items = ArrayList<EditInfo>()
        // Copies into a new list, so adding or removing items in the result leaves the adapter's
        // data unchanged.
        items.addAll(selectListAdapter.data)
        return items
    }

    fun removeItem(editInfo: EditInfo) {
        selectListAdapter.remove(editInfo)
    }

    /**
     * Rewrites every item's flag and returns the text of the last item whose id matches, or an
     * empty string if none does; with ids a, b, c and id b, only b ends up selected and its text
     * is returned.
     */
    fun selectById(id: String): String {
        var str = ""
        selectListAdapter.data.forEach {
            it.setSelected(it.getId() == id)
            if (it.isSelected()) {
                str = it.getText()
            }
        }
        // Refreshes every row, because any number of selection flags may have changed.
        selectListAdapter.notifyDataSetChanged()
        return str
    }

    fun setChildClickCallback(childClickCallback: ((EditInfo, Int) -> Unit)?) {
        this.childClickCallback = childClickCallback
    }

    fun setSelectCallback(selectCallback: ((EditInfo, Int) -> Unit)?) {
        this.selectCallback = selectCallback
    }

    fun setItems(items: ArrayList<EditInfo>) {
        selectListAdapter.setList(items)
    }

    /**
     * Sets only the list's width, not the popup's.
     */
    fun setWidth(width: Int) {
        val layoutParams = binding.recyclerView.layoutParams
        layoutParams.width = width
        binding.recyclerView.layoutParams = layoutParams
    }
}
