/*
 * Shows a collect screen with two tabs, each a BlueToothCollectFragment in a ViewPager2. The tab
 * strip and the pager are kept in step by two listeners: a tab click moves the pager and a page
 * change moves the tab. setupTabs must run after the adapter is set, and it opens on the second
 * page.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ble.gatt.ResourceHelper
import app.json.TabEntity
import app.json.ViewConfig
import com.app.debugger.R
import com.e.debugger.adapters.FragmentAdapter
import com.e.debugger.databinding.ActivityCollectBinding
import com.e.debugger.fragment.BlueToothCollectFragment
import com.e.debugger.viewmodels.EmptyViewModel
import com.flyco.tablayout.listener.OnTabSelectListener

class CollectActivity :BaseActivity<ActivityCollectBinding,EmptyViewModel>(){

    /**
     * Titles and icon arrays are read by the same index, so all three must have the same length.
     */
    private val tabTitles = arrayOf("BLE", "Classic")
    private val selectedIcons = intArrayOf(R.drawable.tab_icon, R.drawable.tab_icon)
    private val unselectedIcons = intArrayOf(R.drawable.tab_icon, R.drawable.tab_icon)
    private val tabEntities: ArrayList<TabEntity> = ArrayList<TabEntity>()
    companion object{
        fun start(context: Context){
            val intent = Intent(context,CollectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitViews() {

        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(ResourceHelper.getString(R.string.title_collect))
            setChecked(true)
        })
        binding.titleLayout.backButton.setOnClickListener { v -> onBackClick(this, v) }

        for (i in tabTitles.indices) {
            // Entities are appended on each call, so the list is only correct when onInitViews
            // runs once.
            tabEntities.add(TabEntity(tabTitles[i], unselectedIcons[i], selectedIcons[i]))
        }

        //初始化ViewPager
        binding.viewPager.setAdapter(FragmentAdapter(arrayListOf<Fragment>(
            BlueToothCollectFragment.create(4),
            BlueToothCollectFragment.create(5),
        ), this))
        // With two pages and a limit of 1, both fragments stay created while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(1)
        // After the adapter is set: the pager ignores setCurrentItem while it has none.
        setupTabs()
    }

    private fun onBackClick(activity: CollectActivity, view: View) {
        activity.finish()
    }

    override fun getPageName(): String="PageCollect"

    override fun createBinding(): ActivityCollectBinding {
        return DataBindingUtil.setContentView(this,R.layout.activity_collect)
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    override fun createViewModel(): EmptyViewModel
            =ViewModelProvider(this).get(EmptyViewModel::class.java)

    /**
     * Builds the tab strip from a copy of tabEntities and links it to the pager in both
     * directions.
     */
    fun setupTabs() {
        //初始化标签栏
        binding.tabLayout.setTabData(ArrayList(tabEntities))
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) { }
        })
        // A page change from swiping or from setCurrentItem goes back to the tab strip; setting a
        // tab that is already current only updates the same state.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }
        })
        // Opens on index 1, the second tab; this triggers onPageSelected, which also selects that
        // tab.
        binding.viewPager.setCurrentItem(1)
    }

}
