/*
 * Holds an inflated log item binding and adds no behavior of its own.
 */
package com.e.debugger.adapters

import com.e.debugger.databinding.RvItemBluetoothLogBinding

class SelectViewHolder(val binding: RvItemBluetoothLogBinding) {
}
