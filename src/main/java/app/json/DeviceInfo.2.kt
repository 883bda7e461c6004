package app.json

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quavelin.database.ConnectData
import java.io.Serializable

/**
 * @ClassName DeviceInfo
 *
 * 设备信息封装对象
 *
 * 此类用于表征一台待连接的设备信息,
 * 换言之, 应当展现在 列表的一项中
 */
data class DeviceInfo(
    private var type: Int,
    private var name: String?,
    private var mac: String,
    private var rssi: Int = -100,
    private var collect: Boolean = false,
    private var rssiList: ArrayList<Int> = ArrayList<Int>(),
    private var connectData: ConnectData? = null ,
    private var visible: Boolean = false,
    private var selected: Boolean = false,
) : Serializable, MultiItemEntity , Cloneable{
    override fun getItemType(): Int {
        return type
    }

    companion object

    /**
     * The copy shares the same rssiList and connectData objects, so changes to the list show in
     * both copies; visible and selected always restart as false.
     */
    public override fun clone(): DeviceInfo {
        return DeviceInfo(type,name,mac,rssi,collect,rssiList,connectData,false,false)
    }

    // Devices are identified by their MAC address only
    override fun equals(other: Any?): Boolean {
        return other is DeviceInfo && mac == other.mac
    }

    override fun hashCode(): Int {
        return mac.hashCode()
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getMac(): String {
        return mac
    }

    fun setMac(mac: String) {
        this.mac = mac
    }

    fun getRssi(): Int {
        return rssi
    }

    fun setRssi(rssi: Int) {
        this.rssi = rssi
    }

    fun isCollect(): Boolean {
        return collect
    }

    fun setCollect(collect: Boolean) {
        this.collect = collect
    }

    /**
     * Returns the live list itself, so callers append readings straight into this device's
     * history.
     */
    fun getRssiList(): ArrayList<Int> {
        return rssiList
    }

    fun getConnectData(): ConnectData? {
        return connectData
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
