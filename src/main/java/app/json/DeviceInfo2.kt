/*
 * Describes one device row in a scan list, keyed by MAC address. equals and hashCode use only mac,
 * so collections treat repeated sightings of one address as the same device. itemType exposes type
 * so that a multi-type adapter can choose the row layout.
 */
package app.json

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quavelin.database.ConnectData
import java.io.Serializable

/**
 * @ClassName DeviceInfo2
 *
 * 设备信息封装对象
 *
 * 此类用于表征一台待连接的设备信息,
 * 换言之, 应当展现在 列表的一项中
 */
data class DeviceInfo2(
    var type: Int,
    var name: String?,
    var mac: String,
    var rssi: Int = -100,
    var isCollect: Boolean = false,
    val rssiList: ArrayList<BroadcastInfo> = ArrayList<BroadcastInfo>(),
    val connectData: ConnectData? = null ,
    var isVisible: Boolean = false,
    var isSelected: Boolean = false,
) : Serializable, MultiItemEntity , Cloneable{
    override val itemType: Int
        get() = type

    companion object

    public override fun clone(): DeviceInfo2 {
        // The copy shares the same rssiList object with the original and starts out not visible
        // and not selected.
        return DeviceInfo2(type,name,mac,rssi,isCollect,rssiList,connectData,false,false)
    }

    // Devices are identified by their MAC address only
    override fun equals(other: Any?): Boolean {
        return other is DeviceInfo2 && mac == other.mac
    }

    override fun hashCode(): Int {
        return mac.hashCode()
    }
}
