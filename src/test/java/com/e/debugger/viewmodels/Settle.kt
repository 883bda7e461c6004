package com.e.debugger.viewmodels

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the view model's launched work (IO, then Main) has finished. */
fun ViewModel.settle() {
    val job = viewModelScope.coroutineContext.job
    val end = System.currentTimeMillis() + 10_000
    // Watches only viewModelScope's children; other work needs await or waitUntil. After 10 s it
    // gives up without failing.
    while (job.children.any { it.isActive } && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // One last pass delivers what the last child posted to main as it finished.
    shadowOf(Looper.getMainLooper()).idle()
}
