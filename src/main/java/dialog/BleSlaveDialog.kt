/*
 * Edits the settings a BLE peripheral uses: device name, advertising UUID, service UUID,
 * characteristic UUID, and the characteristic's initial value with its encoding. The settings
 * object is loaded once, at construction. It comes from the JSON saved under "ble_slave_config",
 * or from a default built from the current Bluetooth name and the BleSlave UUIDs. Each show()
 * copies that object into the input fields. Confirm validates every field, writes the edited
 * values back into the same object, saves it as JSON and hands it to the confirm callback. Cancel
 * only closes the dialog and runs its optional callback.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ble.BleSlave
import bluetooth.BluetoothUtils
import com.app.debugger.R
import com.e.debugger.data.EncodeType
import com.e.debugger.data.getTextString
import com.e.debugger.data.isEditTextEmpty
import com.e.debugger.databinding.DialogBleSlaveBinding
import java.util.UUID
import app.json.BleSlaveInfo
import app.json.JsonUtils
import app.ble.gatt.AppPrefs
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

/**
 * BLE从机配置对话框
 * 用于配置和管理BLE从机(外设)的各种参数，包括设备名称、UUID和特征值等
 */
class BleSlaveDialog(context: Context) {

    /**
     * 数据绑定对象，用于访问UI组件
     */
    private val binding: DialogBleSlaveBinding = DialogBleSlaveBinding.inflate(LayoutInflater.from(context))

    /**
     * 对话框对象
     */
    private val dialog: Dialog

    /**
     * BLE从机配置信息
     */
    private val config: BleSlaveInfo = buildDefaultConfig()

    /**
     * 取消按钮回调
     */
    private var cancelCallback: (() -> Unit)? = null

    /**
     * 确认按钮回调，回调传递配置好的BleSlaveInfo对象
     */
    private var confirmCallback: ((BleSlaveInfo) -> Unit)? = null

    init {
        // 初始化对话框并设置内容视图
        dialog = Dialog(context, R.style.b)
        // The content view is the root of the binding inflated in the property initializer, not a
        // layout id.
        dialog.setContentView(binding.root)

        // 设置对话框不可通过点击外部或返回键取消
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // 设置按钮点击事件
        binding.cancelButton.setOnClickListener { view -> this.onCancelClick(view) }
        binding.confirmButton.setOnClickListener { view -> this.onConfirmClick(view) }
    }

    /**
     * 取消按钮点击处理
     */
    private fun onCancelClick(v: View) {
        // 关闭对话框并触发取消回调
        dismiss()
        cancelCallback?.invoke()
    }

    /**
     * 确认按钮点击处理
     * 验证所有输入字段，并在验证通过后保存配置
     */
    private fun onConfirmClick(v: View) {
        // 验证设备名称不为空
        if (binding.etName.isEditTextEmpty()) {
            // Fields are checked top to bottom: name, advertising UUID, service UUID,
            // characteristic UUID, then value. The first failure shows its toast and returns,
            // leaving the dialog open.
            ToastHelper.show(ResourceHelper.getString(R.string.x))
            return
        }

        // 验证广播UUID格式
        if (!isValidUuid(binding.etBroadcastUuid.getTextString())) {
            ToastHelper.show(ResourceHelper.getString(R.string.v))
            return
        }

        // 验证服务UUID格式
        if (!isValidUuid(binding.etServiceUuid.getTextString())) {
            ToastHelper.show(ResourceHelper.getString(R.string.y))
            return
        }

        // 验证特征UUID格式
        if (!isValidUuid(binding.etCharacteristicUuid.getTextString())) {
            ToastHelper.show(ResourceHelper.getString(R.string.w))
            return
        }

        // 验证特征值不为空
        val characteristicValue = binding.configView.getRawText()

        // The emptiness check uses getRawText(), while the stored value comes from encodeText();
        // both are calls on configView.
        if (characteristicValue.isEmpty()) {
            ToastHelper.show(ResourceHelper.getString(R.string.z))
            return
        }

        // 更新配置信息，名称取自输入框
        config.name = binding.etName.getTextString()
        config.broadcastUUID = binding.etBroadcastUuid.getTextString()
        config.serviceUUID = binding.etServiceUuid.getTextString()
        config.characteristicUUID = binding.etCharacteristicUuid.getTextString()
        // The value and its encode type are stored together so populateFields() can later pass
        // both to decodeAndShow().
        config.characteristicValue = binding.configView.encodeText()
        config.characteristicValueEncodeType = binding.configView.getEncodeType()
        val json = JsonUtils.toJson(config)

        // 保存配置
        AppPrefs.putString("ble_slave_config", json)

        // 关闭对话框并触发确认回调
        dismiss()
        // The same config instance is saved and passed out. A caller that keeps it sees it change
        // when this dialog is confirmed again.
        confirmCallback?.invoke(this@BleSlaveDialog.config)
    }

    /**
     * 验证字符串是否为有效的UUID格式
     */
    private fun isValidUuid(uuid: String): Boolean {
        return try {
            // UUID.fromString throws for text it cannot parse, and any exception here counts as
            // invalid.
            UUID.fromString(uuid)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 设置确认回调函数
     *
     * @param confirmCallback 当用户确认时调用的回调函数，传递配置好的BleSlaveInfo对象
     */
    fun setConfirmCallback(confirmCallback: ((BleSlaveInfo) -> Unit)?) {
        this.confirmCallback = confirmCallback
    }

    /**
     * 填充字段
     * 将配置信息应用到UI组件
     */
    fun populateFields() {
        binding.etName.setText(config.name)
        // Each setSelection moves the cursor to the end of the text just set. For example, a
        // 36-character UUID gets selection 36.
        binding.etName.setSelection(binding.etName.text.toString().length)
        binding.etBroadcastUuid.setText(config.broadcastUUID)
        binding.etBroadcastUuid.setSelection(binding.etBroadcastUuid.text.toString().length)
        binding.etServiceUuid.setText(config.serviceUUID)
        binding.etServiceUuid.setSelection(binding.etServiceUuid.text.toString().length)
        binding.etCharacteristicUuid.setText(config.characteristicUUID)
        binding.etCharacteristicUuid.setSelection(binding.etCharacteristicUuid.text.toString().length)

        // 设置特征值和编码类型
        binding.configView.decodeAndShow(config.characteristicValue, config.characteristicValueEncodeType)
    }

    /**
     * 显示对话框
     */
    fun show() {
        // Returning early while visible keeps text the user has typed from being overwritten by
        // populateFields().
        if (dialog.isShowing) {
            return
        }

        // 显示前填充字段
        populateFields()
        dialog.show()
    }

    companion object {
        /**
         * 构建默认配置
         * 如果没有保存的配置，则使用默认值
         */
        fun buildDefaultConfig(): BleSlaveInfo {
            // Runs on every construction, so a new dialog always starts from the last saved
            // settings. The default object is serialised to JSON and used as the fallback for the
            // preference lookup. Both the saved and the default paths therefore go through the
            // same gson.fromJson parse.
            val gson = JsonUtils.gson

            // 获取当前BLE配置
            val currentName: String = BluetoothUtils.getInstance().getBluetoothName()
            // The defaults copy the UUIDs BleSlave currently holds and the system Bluetooth name,
            // with the value "1" in hex encoding.
            val currentBroadcastUuid: String = BleSlave.broadcastServiceUuid.toString()
            val currentServiceUuid: String = BleSlave.serviceUuid.toString()
            val currentCharacteristicUuid: String = BleSlave.characteristicUuid.toString()

            // 生成默认配置JSON
            val defaultInfo = JsonUtils.toJson(
                BleSlaveInfo(
                    currentName,
                    currentBroadcastUuid,
                    currentServiceUuid,
                    currentCharacteristicUuid, "1", EncodeType.HexType.type
                )
            )

            // 读取已保存的配置，没有时使用默认值
            val string = AppPrefs.getString("ble_slave_config", defaultInfo)

            // 解析JSON为配置对象
            return gson.fromJson(string, BleSlaveInfo::class.java)
        }
    }
}
