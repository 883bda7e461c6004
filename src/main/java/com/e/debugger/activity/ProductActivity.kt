/*
 * Runs the purchase flow: it lists products in a horizontal row, lets the user pick a payment
 * type, fetches order parameters, starts payment, verifies the order, then reloads the user and ad
 * config before closing. Control passes through LiveData observers in a fixed order: the pay click
 * calls loadOrderParams, orderParamsData leads to startPay, payInProgress leads to checkOrder,
 * checkResult leads to loadUser, and userLiveData leads to fetchConfig and finish. The observers
 * read the fields selectedPayType and orderParams, which earlier steps set. When the "google_o_to"
 * preference is non-empty, the screen skips products entirely and only registers a callback with
 * the view model, closing on result 1.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debugger.R
import com.e.debugger.adapters.ProductAdapter
import com.e.debugger.data.OrderParams
import com.e.debugger.data.Product
import com.e.debugger.databinding.ActivityProductBinding
import com.e.debugger.viewmodels.MeViewModel
import com.e.debugger.viewmodels.ProductViewModel
import dialog.ConfirmDialog
import app.json.ViewConfig
import app.ble.gatt.AppInfo
import app.ble.gatt.AppPrefs
import util.DimenHelper
import app.ble.gatt.LocaleHelper
import app.ble.gatt.ResourceHelper
import app.ble.gatt.ToastHelper

class ProductActivity : BaseActivity<ActivityProductBinding, ProductViewModel>() {
    /**
     * Assigned in onInitViews with the computed item width; reading it earlier throws.
     */
    private lateinit var productAdapter: ProductAdapter
    /**
     * Set when order parameters arrive. checkOrder sends its orderId, or an empty string while it
     * is null.
     */
    private var orderParams: OrderParams? = null

    /**
     * 支付方式：1、2 对应两个支付选项，3 为两者都未选中时的支付方式
     */
    private var selectedPayType = 1


    /**
     * Lazy, so MeViewModel is created only on first use, from this activity's ViewModelProvider.
     */
    private val meViewModelLazy = lazy { ViewModelProvider(this).get(MeViewModel::class.java) }

    /**
     * Built once, on first show. The right button shows loading and runs the order check again.
     */
    private val dialogLazy = lazy {
        ConfirmDialog(this).apply {
            setTitle(ResourceHelper.getString(R.string.t3))
            setContent(
                ResourceHelper.getString(R.string.u3)
            )
            setButtons(
                ResourceHelper.getString(R.string.V2),
                ResourceHelper.getString(R.string.s3),
            )
            setRightCallback { checkOrderAgain() }
        }
    }

    fun getMeViewModel(): MeViewModel {
        return meViewModelLazy.value
    }

    override fun getPageName(): String {
        return "PageProduct"
    }

    override fun createBinding(): ActivityProductBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_product)
    }

    override fun createViewModel(): ProductViewModel {
        return ViewModelProvider(this).get(ProductViewModel::class.java)
    }

    override fun onInitViews() {
        super.onInitViews()

        // 顶部
        binding.titleLayout.setConfig(ViewConfig().apply {
            setTitle(
                if (AppInfo.isGlobal()) ResourceHelper.getString(R.string.b4) else ResourceHelper.getString(
                    R.string.p3
                ))
            setChecked(true)
        })
        binding.titleLayout.backButton.setOnClickListener { finish() }

        // Subtracts three 16dp gaps from the screen width and divides by 3.2. For example, at
        // 1080px wide with dp(16) = 48px, (1080 − 144) / 3.2 = 292.5, which truncates to 292px per
        // item.
        val width: Int = ((DimenHelper.screenWidth()
                - DimenHelper.dp(16) * 3
                ) / 3.2).toInt()
        productAdapter = ProductAdapter(width)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.recyclerView.adapter = productAdapter
        // A tap only marks the item as checked. The chosen id is read from
        // productAdapter.productId when Pay is pressed.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            productAdapter.check(position)
        }
        // Loading stays visible until showProducts or the registered callback hides it.
        setLoading(true)
        showLoading()

        // For global builds both boxes start unchecked, so a pay click computes type 3. The change
        // listeners are attached only later, so this cannot trigger their re-check logic.
        if (AppInfo.isGlobal()) {
            binding.checkPayType1.isChecked = false
            binding.checkPayType2.isChecked = false
        }

        // When the preference is non-empty, products are not loaded. The callback closes the
        // screen on result 1 and otherwise shows an error toast.
        if (AppPrefs.getString("google_o_to").isNotEmpty()) {
            viewModel.registerCallback { isSuccess ->
                hideLoading()
                if (isSuccess == 1) {
                    finish()
                } else {
                    ToastHelper.showRes(
                        R.string.K
                    )
                }
            }
        } else {
            // 获取产品信息
            viewModel.loadProductData()
        }

        // A pay click takes the same preference branch as startup, re-registering the callback
        // with loading shown.
        binding.btnPay.setOnClickListener {
            if (AppPrefs.getString("google_o_to").isNotEmpty()) {
                showLoading()
                viewModel.registerCallback { isSuccess ->
                    hideLoading()
                    if (isSuccess == 1) {
                        finish()
                    } else {
                        ToastHelper.showRes(
                            R.string.K
                        )
                    }
                }
            } else {
                // The agreement is enforced only while its layout is visible, which showProducts
                // does only for non-global builds.
                if (binding.layoutAgreement.visibility == View.VISIBLE
                    && !binding.checkAgreement.isChecked
                ) {
                    ToastHelper.showRes(R.string.h2)
                    return@setOnClickListener
                }

                val productId = productAdapter.productId
                // A productId of -1 means no product is selected, and the click is ignored without
                // any message.
                if (productId == -1) {
                    return@setOnClickListener
                }

                // Type 1 wins when its box is checked, type 2 applies when only box 2 is checked,
                // and 3 applies when neither is checked.
                selectedPayType =
                    if (binding.checkPayType1.isChecked) 1 else (if (binding.checkPayType2.isChecked) 2 else 3)

                showLoading()
                viewModel.loadOrderParams(productId, selectedPayType)
            }
        }

        // Tapping a row forwards to its checkbox, so the change listener below handles the state.
        binding.layoutPayType1.setOnClickListener { binding.checkPayType1.performClick() }
        // Checking one box unchecks the other. Unchecking the currently selected box re-checks it,
        // so a selected type cannot be cleared by tapping. selectedPayType is set before the other
        // box is unchecked; otherwise that box's listener would still see itself as selected and
        // re-check itself.
        binding.checkPayType1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedPayType = 1
                binding.checkPayType2.isChecked = false
            } else {
                if (selectedPayType == 1) {
                    binding.checkPayType1.isChecked = true
                }
            }
        }
        binding.layoutPayType2.setOnClickListener { binding.checkPayType2.performClick() }
        binding.checkPayType2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedPayType = 2
                binding.checkPayType1.isChecked = false
            } else {
                if (selectedPayType == 2) {
                    binding.checkPayType2.isChecked = true
                }
            }
        }

        // The protocol name is inserted into the formatted sentence, and both spans cover the
        // first occurrence of protocolText found by indexOf.
        val protocolText = ResourceHelper.getString(R.string.O5)
        val text =
            ResourceHelper.getString(
                R.string.N5,
                protocolText
            )
        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        this@ProductActivity,
                        ResourceHelper.getString(R.string.P5),
                        "https://www.appsite.example/resource/${LocaleHelper.localeTag}/vip_protocol.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            text.indexOf(protocolText),
            text.indexOf(protocolText) + protocolText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Colors the same range as the clickable span.
        spannableString.setSpan(
            ForegroundColorSpan(ResourceHelper.getColor(R.color.w)),
            text.indexOf(protocolText),
            text.indexOf(protocolText) + protocolText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvProtocol.text = spannableString
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvProtocol.movementMethod = android.text.method.LinkMovementMethod.getInstance()

    }

    override fun onInitData() {
        // Product data is ignored while the preference is set, matching the callback branch in
        // onInitViews.
        viewModel.productData.observe(this, {
            if (AppPrefs.getString("google_o_to").isEmpty()) {
                showProducts(it as ArrayList<Product>?)
            }
        })
        // A null result shows an error toast. Otherwise the params are kept for the later order
        // check. Global builds overwrite their orderParams with the selected product's price
        // before payment starts with the pay type captured at the click.
        viewModel.orderParamsData.observe(this, {
            hideLoading()
            if (it == null) {
                ToastHelper.show(ResourceHelper.getString(R.string.x0))
            } else {
                orderParams = it
                if (AppInfo.isGlobal()) {
                    it.orderParams = productAdapter.price
                }
                showLoading()
                viewModel.startPay(this, it, selectedPayType)
            }
        })
        // On success, type 3 closes at once, while types 1 and 2 go on to verify the order. On
        // failure, loading is hidden and only type 3 shows a toast.
        viewModel.payInProgress.observe(this, {
            if (it) {
                if (selectedPayType == 3) {
                    hideLoading()
                    finish()
                } else {
                    showLoading()
                    checkOrder()
                }
            } else {
                hideLoading()
                if (selectedPayType == 3) {
                    ToastHelper.showRes(
                        R.string.K
                    )
                }
            }
        })
        // A successful check reloads the user; the user observer below then reloads the ad config
        // and closes the screen. An unpaid answer asks whether the payment was made, to check again.
        viewModel.checkResult.observe(this, {
            if (it) {
                getMeViewModel().loadUser()
            } else {
                hideLoading()
                dialogLazy.value.show()
            }
        })
        getMeViewModel().userLiveData.observe(this, {
            adConfigViewModel.fetchConfig {
                hideLoading()
                finish()
            }
        })
    }

    override fun isNetworkCheckEnabled(): Boolean {
        return false
    }

    override fun getRootView(): View {
        return binding.titleLayout.root
    }

    /**
     * Sends the order id from the last received order params, or an empty string if none have
     * arrived.
     */
    private fun checkOrder() {
        viewModel.checkOrder(orderParams?.orderId ?: "")
    }

    /**
     * Used by the dialog's right button so that a repeat check shows loading like the first one.
     */
    private fun checkOrderAgain() {
        showLoading()
        checkOrder()
    }

    /**
     * A null or empty list only hides loading. Otherwise the first product is preselected before
     * the list reaches the adapter. Non-global builds also reveal the pay-type rows and the
     * agreement, and every build reveals the pay button and the bottom bar.
     */
    fun showProducts(productData: ArrayList<Product>?) {
        hideLoading()
        if (productData.isNullOrEmpty()) {
        } else {
            productData[0].isSelected = true
            productAdapter.setNewInstance(productData)
            if (!AppInfo.isGlobal()) {
                binding.payMethodLabel.visibility = View.VISIBLE
                binding.payMethodLine.visibility = View.VISIBLE
                binding.layoutPayType1.visibility = View.VISIBLE
                binding.layoutPayType2.visibility = View.VISIBLE
                binding.layoutAgreement.visibility = View.VISIBLE
            }
            binding.btnPay.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ProductActivity::class.java))
        }
    }
}
