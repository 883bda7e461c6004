/*
 * Exposes a caller-owned list of pre-built fragments to ViewPager2, one page per entry.
 */
package com.e.debugger.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 标签页包装
 */
class FragmentAdapter(private val fragments: ArrayList<Fragment>, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the existing instance rather than creating a new one.
        return fragments[position]
    }
}
