/*
 * Holds the settings that a custom list item view reads: title and subtitle text, icon and
 * background resources, padding, height, and flags for enabled, expanded, checked and dismissable.
 * Every field starts with a default and has a setter, so a caller only needs to set the values
 * that differ.
 */
package app.json

import util.DimenHelper
import com.app.debugger.R

/**
 * 配置平台自定义视图参数
 */
class ViewConfig {
    /**
     * Both text fields start as empty strings rather than null.
     */
    private var title: String = "" // 标题

    private var subtitle: String = "" // 副标题 || 详情内容

    private var iconResId: Int = R.mipmap.ic_default_icon // 左侧icon

    /**
     * The default is whatever DimenHelper.dp returns for 16, and the height default below is built
     * the same way from 55.
     */
    private var paddingDp: Int = DimenHelper.dp(16) // 内边距

    private var heightDp: Int = DimenHelper.dp(55) // 高度

    private var backgroundResId: Int = R.drawable.bg_default_item // 背景资源

    /**
     * This flag and the three flags below all start false until their setters change them.
     */
    private var enabled: Boolean = false // 是否可交互

    private var expanded: Boolean = false // 是否展开了子布局

    private var checked: Boolean = false // 是否选中了

    private var dismissable: Boolean = false // 是否可关闭

    fun isChecked(): Boolean {
        return checked
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun getIconResId(): Int {
        return iconResId
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getPaddingDp(): Int {
        return paddingDp
    }

    fun isDismissable(): Boolean {
        return dismissable
    }

    fun getBackgroundResId(): Int {
        return backgroundResId
    }

    fun getSubtitle(): String {
        return subtitle
    }

    fun getTitle(): String {
        return title
    }

    /**
     * Setters only store the new value and do not refresh any view.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    fun setIconResId(iconResId: Int) {
        this.iconResId = iconResId
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setPaddingDp(paddingDp: Int) {
        this.paddingDp = paddingDp
    }

    fun setDismissable(dismissable: Boolean) {
        this.dismissable = dismissable
    }

    fun setBackgroundResId(backgroundResId: Int) {
        this.backgroundResId = backgroundResId
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setHeightDp(heightDp: Int) {
        this.heightDp = heightDp
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
