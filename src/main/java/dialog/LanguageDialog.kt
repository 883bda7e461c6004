/*
 * Offers a radio list of Simplified Chinese, Traditional Chinese and English, preselecting the
 * option that matches the app's current locale. A new choice is reported to a callback as a locale
 * string. Picking an option fires the callback and closes the dialog at once. The dialog can also
 * be dismissed by tapping outside it or pressing back.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.RadioGroup
import com.app.debugger.R
import java.util.Locale
import app.ble.gatt.LocaleHelper

/**
 * 语言选择对话框组件
 * 用于切换应用的显示语言
 */
class LanguageDialog(context: Context) {

    // 对话框主体视图
    private val dialog: Dialog
    // 语言选择单选组
    private val languageGroup: RadioGroup

    // 语言变更回调，传递新的语言代码
    private var languageCallback : ((String) -> Unit)? = null

    init {
        // 初始化对话框
        dialog = Dialog(context, R.style.b)
        dialog.setContentView(R.layout.N)

        // 绑定语言选择组
        languageGroup = dialog.findViewById(R.id.Q4)

        // 设置可点击外部关闭，可取消
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)

        // 根据当前语言设置选中状态
        val locale: Locale = LocaleHelper.getLocale(context)
        // Language and country are joined, for example "zh" + "CN" gives "zhCN". This is compared
        // with the same join for each Chinese locale. Anything else, such as "en" or "zhHK",
        // selects the English option.
        val currentLanguage: String = locale.getLanguage() + locale.getCountry()
        when {
            currentLanguage == Locale.SIMPLIFIED_CHINESE.language + Locale.SIMPLIFIED_CHINESE.country -> {
                languageGroup.check(R.id.B4)
            }
            currentLanguage == Locale.TRADITIONAL_CHINESE.language + Locale.TRADITIONAL_CHINESE.country -> {
                languageGroup.check(R.id.J4)
            }
            else -> {
                languageGroup.check(R.id.n4)
            }
        }

        // 设置语言选择变更监听
        languageGroup.setOnCheckedChangeListener { radioGroup, checkedId -> this.onLanguageChecked(radioGroup, checkedId) }
    }

    /**
     * 语言选择变更处理
     */
    private fun onLanguageChecked(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.B4 -> {
                // Locale.toString joins language and country with an underscore, so the callback
                // receives "zh_CN" or "zh_TW". The English option passes just "en".
                languageCallback?.invoke(Locale.SIMPLIFIED_CHINESE.toString())
            }
            R.id.J4 -> {
                languageCallback?.invoke(Locale.TRADITIONAL_CHINESE.toString())
            }
            R.id.n4 -> {
                languageCallback?.invoke(Locale.ENGLISH.language.toString())
            }

        }

        // 选择后自动关闭对话框
        dismiss()
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        if(dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 设置语言变更回调
     */
    fun setLanguageCallback(languageCallback: ((String) -> Unit)?) {
        this.languageCallback = languageCallback
    }

    /**
     * 显示对话框
     */
    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
