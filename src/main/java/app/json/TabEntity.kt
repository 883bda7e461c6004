package app.json

import com.flyco.tablayout.listener.CustomTabEntity

/** One tab of a CommonTabLayout: its title and its icons when not selected and selected. */
class TabEntity(
    private val title: String,
    private val unselectedIcon: Int,
    private val selectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    /**
     * The constructor takes the unselected icon first, then the selected one.
     */
    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
