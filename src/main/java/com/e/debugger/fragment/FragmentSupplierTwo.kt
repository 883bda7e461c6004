/*
 * Supplies one fixed fragment instance, returning it unchanged on every call.
 */
package com.e.debugger.fragment

import androidx.fragment.app.Fragment

class FragmentSupplierTwo(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
