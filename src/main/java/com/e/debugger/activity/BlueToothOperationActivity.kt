package com.e.debugger.activity

import ads.RewardAdListener
import androidx.lifecycle.Observer
import com.e.debugger.data.CustomerCommand
import com.google.gson.reflect.TypeToken
import app.json.WriteOperation
import utils.ItemSelector

// Gson type of the stored command list
class CustomerCommandListType : TypeToken<ArrayList<CustomerCommand>>()

class AdCallback(private val activity: BlueToothOperationActivity) : RewardAdListener {

    override fun onAdShow() {
        activity.adViewModel.onAdShown()
    }
}

class ItemSelectListener(private val activity: BlueToothOperationActivity) :
    ItemSelector.OnItemSelectListener() {

    override fun onClear() {
        // Clearing the selection resets type to 0 before the UUID is refreshed.
        activity.type = 0
        activity.setUuid()
    }

    override fun onSelect(index: Int) {
        // The selected index is stored directly as the type, so list order must match the type
        // values.
        activity.type = index
        activity.setUuid()
    }
}

class WriteOperationObserver : Observer<WriteOperation> {

    override fun onChanged(operation: WriteOperation?) {
        // A null operation is ignored; any other value runs as soon as it is emitted.
        operation?.execute()
    }
}
