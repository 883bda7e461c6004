/*
 * Gathers the checks and requests a screen needs before it uses Bluetooth: runtime permissions,
 * adapter state, location services and discoverability. Requests that need a user reply go out
 * through startActivityForResult on the given fragment, so the caller must match the request code
 * in its own result handling. The runtime permission request reports back through resultLiveData
 * instead. hasAllPermissions joins the location, adapter and permission checks into one answer.
 */
package com.e.debugger.viewmodels

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.json.PermissionResult
import c5.h_2
import c5.o0_2
import com.app.debugger.EDebuggerApplication
import app.ble.gatt.AppInfo
import x2.a_2
import spp.SppManager

class PermissionViewModel: ViewModel() {

    private val appInfo: AppInfo
        get() = AppInfo

    val resultLiveData: MutableLiveData<PermissionResult> = MutableLiveData()

    /**
     * 请求蓝牙可发现性
     * */
    fun requestBluetoothDiscoverable(fragment: Fragment, requestCode: Int){
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
        // Asks for 120 seconds of discoverability. The dialog's reply comes back to the fragment
        // under requestCode.
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * 请求运行时权限
     * */
    private var requested = false

    /** Whether a permission request went out through this model. */
    fun isRequested(): Boolean = requested

    fun requestPermissions(activity: Activity, permissions: Array<String>){
        // Set before the request goes out and never reset, so after the first call isRequested
        // stays true for the model's lifetime.
        requested = true
        o0_2.p(activity).o().i(permissions).j(object :
            h_2 {
            // This override posts a result with nothing allowed, the given list as denied, and its
            // boolean passed straight into never.
            override fun a(denyList: MutableList<String>, quick: Boolean) {
                super.a(denyList, quick)
                resultLiveData.value = PermissionResult(
                    requestPermissions = permissions,
                    allowPermissions = arrayListOf(),
                    denyPermissions = denyList as ArrayList<String>,
                    isAllGranted = false,
                    never = quick,
                )
            }

            override fun b(grantedList: MutableList<String>, isAll: Boolean) {
                // The denied list is the requested array minus the granted list. For example,
                // asking for coarse and fine location with only coarse granted gives fine as
                // denied.
                val deniedPermissions = arrayListOf<String>()
                permissions.forEach {
                    if (!grantedList.contains(it))
                        deniedPermissions.add(it)
                }
                // Because of the short-circuit, o0_2.c is consulted only when something was
                // denied, so a full grant always reports never as false.
                val shouldGuide = deniedPermissions.isNotEmpty() && o0_2.c(activity, deniedPermissions)
                resultLiveData.value = PermissionResult(
                    requestPermissions = permissions,
                    allowPermissions = grantedList as ArrayList<String>,
                    denyPermissions =deniedPermissions,
                    isAllGranted = isAll,
                    never = shouldGuide
                )
            }
        })
    }

    fun isBluetoothEnabled() = a_2.k().w()

    fun isBluetoothSupported() = SppManager.getInstance().isBluetoothSupported()

    fun isBluetoothFeatureEnabled() = a_2.k().x()

    fun hasRuntimePermissions():Boolean {
        val list = arrayListOf<String>()
        list.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        list.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The location permissions are checked on every version. The three Bluetooth permissions
        // are added only from API level S onward.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.S){
            list.add(android.Manifest.permission.BLUETOOTH_SCAN)
            list.add(android.Manifest.permission.BLUETOOTH_ADVERTISE)
            list.add(android.Manifest.permission.BLUETOOTH_CONNECT)
        }
        return o0_2.g(EDebuggerApplication.instance, list.toTypedArray())
    }

    fun isLocationReady():Boolean{
        // When AppInfo reports that location isn't needed, the location switch is not checked at
        // all.
        if(!appInfo.needsLocation(EDebuggerApplication.instance))
            return true
        return appInfo.isLocationEnabled()
    }

    /**
     * 启用蓝牙
     * */
    fun enableBluetooth(fragment: Fragment, requestCode: Int){
        // A failure to start the request is caught and dropped, so no result reaches the fragment
        // and the caller gets no signal.
        try{
            fragment.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode)
        }catch (_: Throwable){
        }
    }

    fun enableLocation(fragment: Fragment, requestCode: Int){
        // Failures are caught and dropped here too, so the caller must not wait for a result under
        // requestCode.
        try{
            appInfo.openLocationSettings(fragment, requestCode)
        }catch (_: Throwable){
        }
    }

    /**
     * 是否具备所有权限
     * */
    fun hasAllPermissions(): Boolean = isLocationReady() && isBluetoothEnabled() && hasRuntimePermissions()
}
