/*
 * Sets up a screen that streams either a picked document, a chosen preset size or a typed size in
 * KB or MB to a connected device through the view model, then shows progress, speed and remaining
 * time. onInitViews restores the last saved settings from AppPrefs and wires every input so that
 * each edit is saved again and re-runs updateStartEnabled. onInitData attaches the transfer and
 * connection observers with observeForever, and release detaches them and stops any transfer, so
 * the two must stay paired. Sending goes through startSend, or for a BLE device whose packet size
 * exceeds the MTU payload, through retryWithMtu first and then startSend from the tip dialog.
 */
package com.e.debugger.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import ble.BleClient
import blecallback.MtuCallback
import com.app.debugger.EventTracker
import com.app.debugger.R
import com.e.debugger.adapters.QuickSizeAdapter
import com.e.debugger.data.formatTwoDigits
import com.e.debugger.databinding.ActivitySendFileBinding
import com.e.debugger.viewmodels.AbsDeviceViewModel
import com.e.debugger.viewmodels.BleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import z2.b_2 as WriteRequest
import dialog.ConfirmDialog
import dialog.TipDialog
import event.SendMessageEvent
import event.SendResultEvent
import bleexception.BleException
import app.json.BleState
import app.json.DeviceInfo2 as DeviceInfo
import app.json.SizeItem
import app.json.TransferProgress
import app.json.ViewConfig
import app.ble.gatt.AppPrefs
import app.ble.gatt.AppPrefs.getInt
import app.ble.gatt.AppPrefs.putInt
import app.ble.gatt.AppPrefs.putString
import app.ble.gatt.DeviceLabels
import util.DimenHelper.dp
import util.DimenHelper.screenWidth
import app.ble.gatt.FileNameResolver
import app.ble.gatt.FileStreams
import app.ble.gatt.NumberParser.parseInt
import app.ble.gatt.ResourceHelper.getString

/**
 * Shared state: startTime, elapsedMillis and lastSentBytes are written by startSend, the pause
 * button and transferObserver, and are read by transferObserver to work out speed and remaining
 * time.
 */
class SendFileActivity : BaseActivity<ActivitySendFileBinding, AbsDeviceViewModel>() {
    override fun onInitViews() {
        super.onInitViews()
        val title = binding!!.titleLayout
        val config = ViewConfig()
        config.setTitle(getString(R.string.H4))
        config.setPaddingDp(dp(16))
        config.setChecked(true)
        // Only when both isConnected and isScanning are false is the title action hidden and
        // attach called at once; otherwise the title action stays as the layout left it until
        // stateObserver changes it.
        if (!viewModel.isConnected() && !viewModel.isScanning()) {
            binding!!.titleLayout.tvAction.visibility = View.GONE
            viewModel.attach(deviceInfo)
        }
        config.setSubtitle(getString(R.string.g0))
        config.setEnabled(viewModel.isConnected())
        config.setPaddingDp(dp(16))
        title.setConfig(config)
        binding!!.titleLayout.backButton.setOnClickListener { view: View? -> onBackPressed() }
        // Tapping A resets the form and hides A again; A is shown only after the completion tip
        // (type "5") is confirmed.
        binding!!.A.setOnClickListener { v: View? ->
            resetUi()
            binding!!.A.visibility = View.GONE
        }
        // Manual reconnect: the action text is swapped for the progress view until stateObserver
        // reports Connected, ConnectFailed or Disconnected.
        binding!!.titleLayout.tvAction.setOnClickListener { v: View? ->
            binding!!.titleLayout.tvAction.visibility = View.GONE
            binding!!.titleLayout.progressView.visibility = View.VISIBLE
            viewModel.attach(deviceInfo)
        }
        // Four columns to match the item width given to quickAdapter, which is a quarter of the
        // screen width less 80 dp.
        binding!!.v.layoutManager = GridLayoutManager(this, 4)
        binding!!.v.setAdapter(quickAdapter)
        // Preset sizes in bytes, from 1 KB (1024) through 10 KB, 50 KB, 100 KB, 200 KB, 500 KB, 1
        // MB, 2 MB, 5 MB, 10 MB and 20 MB up to 30 MB (31457280); every item starts unselected,
        // and selectQuickValue marks one.
        val list: MutableList<SizeItem> = ArrayList<SizeItem>()
        list.add(SizeItem(1024, false))
        list.add(SizeItem(10240, false))
        list.add(SizeItem(51200, false))
        list.add(SizeItem(102400, false))
        list.add(SizeItem(204800, false))
        list.add(SizeItem(512000, false))
        list.add(SizeItem(1048576, false))
        list.add(SizeItem(2097152, false))
        list.add(SizeItem(5242880, false))
        list.add(SizeItem(10485760, false))
        list.add(SizeItem(20971520, false))
        list.add(SizeItem(31457280, false))
        quickAdapter.setList(list)
        // getOrNull keeps a click on an out-of-range position from throwing; a valid click stores
        // the size and marks it as the only selected preset.
        quickAdapter.setOnItemClickListener { adapter, v, position ->
            val item: SizeItem? = quickAdapter.data.getOrNull(position)
            if (item != null) {
                quickValue = item.size
                selectQuickValue(item.size)
            }
        }
        // The URI saved by onActivityResult is restored here; the name is shown only if
        // FileStreams still reports it readable, with a fallback string when no name resolves.
        fileUri = Uri.parse(AppPrefs.getString("file_uri", ""))
        if (FileStreams.isUriReadable(fileUri)) {
            binding!!.y.text = FileNameResolver.resolveName(this, fileUri!!) ?: getString(R.string.O2)
        }
        // Restores the last preset, defaulting to 1024; a saved value that matches no item leaves
        // every preset unselected.
        this.selectQuickValue(getInt("file_quick_value", 1024))
        // The split size defaults to 20 and a stored value of zero or less is replaced by 20 and
        // saved back.
        var splitSizeValue = getInt("file_split_size", 20).toString()
        if (parseInt(splitSizeValue) <= 0) {
            putInt("file_split_size", parseInt("20"))
            splitSizeValue = "20"
        }
        // For a slave-type device the MTU is pinned to 23 and the split size to 20, which is 23
        // minus the 3-byte ATT header, and the row m is hidden; the saved split size in prefs is
        // left as it was.
        if (DeviceLabels.isSlaveType(this.deviceInfo)) {
            BleViewModel.setMtu(23)
            binding!!.m.visibility = View.GONE
            splitSizeValue = "20"
        }
        binding!!.d.setText(splitSizeValue)
        binding!!.d.setSelection(splitSizeValue.length)
        // Each edit saves the parsed split size unless it parses to 0, so clearing the field
        // leaves the old saved value in prefs.
        binding!!.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateStartEnabled()
                val splitSize = parseInt(binding!!.d.getText().toString())
                if (splitSize != 0) {
                    putInt("file_split_size", splitSize)
                }
            }
        })
        // Unlike the split size, a stored delay of zero or less falls back to 5 rather than to the
        // default of 20.
        var writeDelay = getInt("file_delay", 20).toString()
        if (parseInt(writeDelay) <= 0) {
            writeDelay = "5"
            putInt("file_delay", parseInt("5"))
        }
        binding!!.b.setText(writeDelay)
        binding!!.b.setSelection(writeDelay.length)
        // sendDelay is kept in a field so startSend reads the current delay without parsing the
        // field again.
        sendDelay = parseInt(writeDelay)
        binding!!.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateStartEnabled()
                sendDelay = parseInt(binding!!.b.getText().toString())
                if (sendDelay != 0) {
                    putInt("file_delay", sendDelay)
                }
            }
        })
        // customValue defaults to 1 and is multiplied by 1024 or 1048576 in startSend, depending
        // on which unit button is selected.
        this.customValue = getInt("file_customer_value", 1)
        binding!!.c.setText(this.customValue.toString())
        binding!!.c.setSelection(binding!!.c.getText().toString().length)
        binding!!.c.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateStartEnabled()
                customValue = parseInt(binding!!.c.getText().toString())
                if (customValue != 0) {
                    putInt("file_customer_value", customValue)
                }
            }
        })
        // The three radio ids map to stored file_type values 1, 2 and 3, and each choice shows
        // exactly one of k, l and i.
        binding!!.r.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.o4) {
                binding!!.k.visibility = View.VISIBLE
                binding!!.l.visibility = View.GONE
                binding!!.i.visibility = View.GONE
                putInt("file_type", 1)
            } else if (checkedId == R.id.w4) {
                binding!!.k.visibility = View.GONE
                binding!!.l.visibility = View.VISIBLE
                binding!!.i.visibility = View.GONE
                putInt("file_type", 2)
            } else if (checkedId == R.id.m4) {
                binding!!.k.visibility = View.GONE
                binding!!.l.visibility = View.GONE
                binding!!.i.visibility = View.VISIBLE
                putInt("file_type", 3)
            }
            updateStartEnabled()
        }
        // Calling check fires the listener above, so the matching panel is shown and file_type is
        // written back with the same value; an unknown stored value checks nothing.
        when (getInt("file_type", 1)) {
            1 -> binding!!.r.check(R.id.o4)
            2 -> binding!!.r.check(R.id.w4)
            3 -> binding!!.r.check(R.id.m4)
        }
        // The unit buttons behave as a pair: file_unit 1 selects w (KB) and 2 selects x (MB).
        binding!!.w.isSelected = getInt("file_unit", 1) == 1
        binding!!.x.isSelected = getInt("file_unit", 1) == 2
        binding!!.e.setOnClickListener { v: View? -> this.openFilePicker() }
        binding!!.w.setOnClickListener { view: View? ->
            binding!!.w.isSelected = true
            binding!!.x.isSelected = false
            putInt("file_unit", 1)
        }
        binding!!.x.setOnClickListener { view: View? ->
            binding!!.x.isSelected = true
            binding!!.w.isSelected = false
            putInt("file_unit", 2)
        }
        // When the split size is larger than MTU minus 3 on a BLE device, sending is deferred
        // until retryWithMtu gets a result; for example, 244 with MTU 23 exceeds 20, so an MTU of
        // 247 is requested instead.
        binding!!.B.setOnClickListener { view: View? ->
            if (this.isBleDevice()) {
                // a packet larger than the current MTU payload needs a bigger MTU first
                if (parseInt(binding!!.d.getText().toString()) > BleViewModel.getMtu() - 3) {
                    retryWithMtu(parseInt(binding!!.d.getText().toString()))
                    return@setOnClickListener
                }
            }
            this.startSend()
        }
        // Stopping clears the progress display and re-enables the inputs, but leaves the form
        // values as they are.
        binding!!.u.setOnClickListener { v: View? ->
            viewModel.stopTransfer()
            resetUi()
        }
        binding!!.f.isSelected = false
        // t toggles pause and resume: f selected means paused, so resuming resets startTime, which
        // keeps the paused time out of the next speed interval.
        binding!!.t.setOnClickListener { v: View? ->
            if (binding!!.f.isSelected) {
                startTime = System.currentTimeMillis()
                viewModel.play()
                binding!!.z.text = getString(R.string.r3)
                binding!!.f.isSelected = false
            } else {
                markStarted()
            }
        }
    }

    /**
     * Each failed check below disables B and dims it to half alpha, then returns; only when every
     * check passes is B enabled at full alpha.
     */
    private fun updateStartEnabled() {
        if (!viewModel.isScanning()) {
            binding!!.B.isEnabled = false
            binding!!.B.alpha = 0.5f
            return
        }
        // The split size must be positive, while the delay check just below accepts 0 and rejects
        // only negatives.
        if (parseInt(binding!!.d.getText().toString()) <= 0) {
            binding!!.B.isEnabled = false
            binding!!.B.alpha = 0.5f
            return
        }
        if (parseInt(binding!!.b.getText().toString()) < 0) {
            binding!!.B.isEnabled = false
            binding!!.B.alpha = 0.5f
            return
        }

        // The file and custom-size checks apply only to the mode that is checked; the preset mode
        // has no check here.
        if (binding!!.p.isChecked && !FileStreams.isUriReadable(fileUri)) {
            binding!!.B.isEnabled = false
            binding!!.B.alpha = 0.5f
            return
        }
        if (binding!!.o.isChecked && parseInt(binding!!.c.getText().toString()) <= 0) {
            binding!!.B.isEnabled = false
            binding!!.B.alpha = 0.5f
            return
        }
        binding!!.B.isEnabled = true
        binding!!.B.alpha = 1.0f
    }

    /**
     * observeForever is not tied to the lifecycle, so release must remove both observers or they
     * keep this activity alive.
     */
    override fun onInitData() {
        super.onInitData()
        viewModel.statusLive.observeForever(transferObserver)
        viewModel.responseLive.observeForever(stateObserver)
    }

    override fun getPageName(): String {
        return "PageSendFile"
    }

    override fun createBinding(): ActivitySendFileBinding {
        return DataBindingUtil.setContentView<ActivitySendFileBinding>(
            this,
            R.layout.activity_send_file
        )
    }

    override fun createViewModel(): AbsDeviceViewModel {
        return DeviceLabels.getViewModel(this.deviceInfo)
    }

    /**
     * Order matters: observers are removed before stopTransfer, so any status the stop produces
     * does not reach a closing screen.
     */
    override fun release() {
        super.release()
        viewModel.statusLive.removeObserver(transferObserver)
        viewModel.responseLive.removeObserver(stateObserver)
        viewModel.stopTransfer()
    }

    /**
     * startTime and elapsedMillis are reset before the transfer starts, so the first status-2
     * report measures from this moment.
     */
    private fun startSend() {
        startTime = System.currentTimeMillis()
        elapsedMillis = 0
        showProgressUi()
        binding!!.z.text = getString(R.string.r3)
        binding!!.f.isSelected = false
        // Only one of p, o and q is expected to be checked, and each starts its own transfer with
        // the same split size and delay.
        if (binding!!.p.isChecked) {
            viewModel.start(parseInt(binding!!.d.getText().toString()), sendDelay, fileUri)
            val properties: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            properties.put("type", "file")

            EventTracker.trackEvent("Send File", properties)
        }
        if (binding!!.o.isChecked) {
            val customValue = parseInt(binding!!.c.getText().toString())
            // Size in bytes: for example, 3 with KB selected gives 3 × 1024 = 3072, and with MB
            // gives 3 × 1048576 = 3145728; the product is an Int, so from 2048 MB it passes
            // Int.MAX_VALUE and wraps.
            val unit = if (binding!!.w.isSelected) 1024 else 1024 * 1024
            viewModel.start(
                parseInt(binding!!.d.getText().toString()),
                sendDelay,
                customValue * unit
            )
            val properties: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            properties.put("type", "input")

            EventTracker.trackEvent("SendFile", properties)
        }
        // Only the first selected preset is sent; if none is selected nothing starts, but the
        // analytics event is still tracked.
        if (binding!!.q.isChecked) {
            for (item in quickAdapter.data) {
                if (item.isSelected) {
                    viewModel.start(
                        parseInt(binding!!.d.getText().toString()),
                        sendDelay,
                        item.size
                    )
                    break
                }
            }
            val properties: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            properties.put("type", "choose")

            EventTracker.trackEvent("SendFile", properties)
        }
    }

    private var fileUri: Uri? = null
    private var elapsedMillis: Long = 0
    private var lastSentBytes = 0

    /**
     * Read from the "device" extra that the companion start puts in; the cast throws if the extra
     * is absent.
     */
    private val deviceInfo: DeviceInfo by lazy {
        intent?.getSerializableExtra("device") as DeviceInfo
    }

    /**
     * Undoes showProgressUi: the form is shown again, the progress value and the three stat texts
     * are cleared, and the inputs are re-enabled.
     */
    private fun resetUi() {
        binding!!.j.visibility = View.VISIBLE
        binding!!.n.visibility = View.GONE
        binding!!.B.visibility = View.VISIBLE
        binding!!.a.setValue(0f)
        binding!!.C.text = ""
        binding!!.D.text = ""
        binding!!.E.text = ""
        binding!!.c.setEnabled(true)
        binding!!.d.setEnabled(true)
        binding!!.b.setEnabled(true)
    }

    /**
     * Selection is exclusive: every item is cleared first, then the item whose size equals value
     * is marked and saved as file_quick_value.
     */
    private fun selectQuickValue(value: Int) {
        clearQuickSelection()
        for (item in quickAdapter.data) {
            if (item.size == value) {
                item.isSelected = true
                putInt("file_quick_value", item.size)
            }
        }
        quickAdapter.notifyDataSetChanged()
    }

    /**
     * Type 4 is the only device type that takes the MTU check before sending.
     */
    private fun isBleDevice(): Boolean {
        return this.deviceInfo.type == 4
    }

    /**
     * Used both for the user's pause and for status 6: it stops the view model, swaps z's text and
     * marks f as selected, which the t handler reads as paused.
     */
    private fun markStarted() {
        viewModel.stop()
        binding!!.z.text = getString(R.string.t0)
        binding!!.f.isSelected = true
    }

    /**
     * Opens the system document picker for any MIME type; its result arrives in onActivityResult
     * under request code 100.
     */
    private fun openFilePicker() {
        try {
            val intent = Intent()
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            startActivityForResult(intent, 100)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only a successful result for request 100 with a non-null URI is taken; a cancel leaves the
     * earlier file in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            val uri = data.getData()
            if (uri != null) {
                fileUri = uri
                // Taking a persistable read grant lets the saved URI be read again after a
                // restart, when onInitViews restores it from prefs.
                contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                binding!!.y.text = FileNameResolver.resolveName(this, uri)
                putString("file_uri", uri.toString())
                updateStartEnabled()
            }
        }
    }

    /**
     * A progress value above 0 means a transfer has run since the last reset, so leaving asks for
     * confirmation first.
     */
    override fun onBackPressed() {
        if (binding!!.a.getCurrentValue() > 0f) {
            exitDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Hides the form and start button and locks the split, delay and custom-size inputs, so they
     * cannot change during a transfer.
     */
    private fun showProgressUi() {
        binding!!.j.visibility = View.GONE
        binding!!.n.visibility = View.VISIBLE
        binding!!.B.visibility = View.GONE
        binding!!.s.visibility = View.VISIBLE
        binding!!.c.setEnabled(false)
        binding!!.d.setEnabled(false)
        binding!!.b.setEnabled(false)
    }

    private fun clearQuickSelection() {
        for (item in quickAdapter.data) {
            item.isSelected = false
        }
        quickAdapter.notifyDataSetChanged()
    }

    /**
     * The requested MTU is the packet size plus 3 header bytes, capped at 517, the largest ATT
     * MTU; if the device cannot be resolved from its MAC nothing happens and the send does not
     * start.
     */
    private fun retryWithMtu(target: Int) {
        val device = BleClient
            .getInstance()
            .getAdapter()
            .getRemoteDevice(deviceInfo.mac)
        if (device != null) {
            val request = WriteRequest(device, 0, null, 0)
            BleClient
                .getInstance()
                .requestMtu(
                    request,
                    (target + 3).coerceAtMost(517),
                    object : MtuCallback() {
                        // The peer may grant less than asked: with a target of 244, a grant of 185
                        // sets the write size and split field to 182 and shows the granted MTU,
                        // while a grant of 247 shows the target.
                        override fun onMtuChanged(mtu: Int) {
                            val viewModel = BleViewModel
                            viewModel.setMtu(mtu)
                            BleClient.getInstance().setWriteSize(mtu - 3)
                            // Setting tipType to "MTU" makes the tip dialog's confirm call
                            // startSend with the adjusted split size.
                            tipDialog.tipType = "MTU"
                            if (mtu != target + 3) {
                                tipDialog.setContent(getString(R.string.G2) + mtu)
                            } else {
                                tipDialog.setContent(getString(R.string.D2) + target)
                            }
                            // The split field now holds MTU minus 3, and its watcher saves that
                            // value as the new file_split_size.
                            binding!!.d.setText("" + (viewModel.getMtu() - 3))
                            binding!!.d.setSelection(("" + (viewModel.getMtu() - 3)).length)
                            tipDialog.show()
                            // The outcome is posted as a SendResultEvent holding the requested MTU
                            // and the granted one.
                            LiveEventBus
                                .get<SendResultEvent?>(SendResultEvent::class.java)
                                .post(SendResultEvent(true, target + 3, mtu))
                        }

                        // On failure the tip is shown but tipType is not set here, so confirming
                        // does not start the send through this path.
                        override fun onFailure(exception: BleException) {
                            tipDialog.setContent(getString(R.string.E2, target))
                            tipDialog.show()
                            LiveEventBus
                                .get<SendResultEvent?>(SendResultEvent::class.java)
                                .post(SendResultEvent(false, target + 3, target))
                        }
                    })
        }
    }

    /**
     * Statuses 2, 5 and 6 update the screen; a null value or any other status does nothing.
     */
    private var transferObserver = Observer<TransferProgress?> { progress ->
        progress ?: return@Observer
        when (progress.status) {
            2 -> {
                // Percent sent: for example, 51200 of 102400 bytes gives 50.
                binding!!.a.setValue(progress.progress.toFloat() * 100 / progress.contentSize)
                binding!!.C.text = progress.progress.toString() + " / " + progress.contentSize + " (B)"
                // interval is the time since the previous report, or since start or resume;
                // elapsedMillis adds these up and status 5 uses the sum.
                val interval = System.currentTimeMillis() - startTime
                elapsedMillis += interval
                // Speed covers only the bytes sent since the last report: for example, 20480 more
                // bytes in 400 ms gives 51200 B/S.
                val speed = ((progress.progress - lastSentBytes) / interval.toFloat()) * 1000
                binding!!.D.text = speed.toInt().toString() + " B/S"
                lastSentBytes = progress.progress
                // Remaining seconds are the bytes left divided by the speed; at 51200 bytes left
                // and 51200 B/S this shows 1 second, and a zero speed leaves the old text in
                // place.
                if (speed > 0) {
                    val remain = (progress.contentSize - progress.progress) / speed
                    binding!!.E.text = formatDuration(remain.toInt())
                }
                startTime = System.currentTimeMillis()
            }

            // Completion: the final size, the full percent, the total time and the average speed
            // are shown, and then the completion tip.
            5 -> {
                binding!!.s.visibility = View.GONE
                binding!!.C.text = progress.progress.toString() + " / " + progress.contentSize + " (B)"
                binding!!.a.setValue(100f)
                binding!!.E.text = formatDuration(elapsedMillis.toInt() / 1000)
                // The average speed is the content size over elapsedMillis in seconds: for
                // example, 102400 bytes in 2000 ms gives 51200 B/S.
                val speed = progress.contentSize / (elapsedMillis / 1000f)
                binding!!.D.text = speed.toInt().toString() + " B/S"
                tipDialog.tipType = "5"
                tipDialog.setContent(getString(R.string.K4))
                tipDialog.show()
                // The message posted matches the checked mode: the file's displayed name, the
                // selected preset text or the typed value with its unit.
                if (binding!!.p.isChecked) {
                    LiveEventBus.get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(
                            SendMessageEvent(
                                getString(
                                    R.string.J4,
                                    binding!!.y.getText().toString()
                                )
                            )
                        )
                } else if (binding!!.q.isChecked) {
                    LiveEventBus.get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(SendMessageEvent(getString(R.string.M4, quickAdapter.getSelectStr())))
                } else if (binding!!.o.isChecked) {
                    val unit = if (binding!!.w.isSelected) (customValue.toString() + "KB") else (customValue.toString() + "MB")
                    LiveEventBus.get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(SendMessageEvent(getString(R.string.M4, unit)))
                }
            }

            // Status 6 puts the screen into the paused state through markStarted and posts the
            // mode's message with the L4 or I4 text instead of the completion text.
            6 -> {
                markStarted()
                // The tip for this status appears only while isScanning is true.
                if (viewModel.isScanning()) {
                    tipDialog.tipType = "6"
                    tipDialog.setContent(getString(R.string.F4))
                    tipDialog.show()
                }
                if (binding!!.p.isChecked) {
                    LiveEventBus
                        .get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(
                            SendMessageEvent(
                                getString(
                                    R.string.I4,
                                    binding!!.y.getText().toString()
                                )
                            )
                        )
                } else if (binding!!.q.isChecked) {
                    LiveEventBus
                        .get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(SendMessageEvent(getString(R.string.L4, quickAdapter.getSelectStr())))
                } else if (binding!!.o.isChecked) {
                    val unit = if (binding!!.w.isSelected) (customValue.toString() + "KB") else (customValue.toString() + "MB")
                    LiveEventBus
                        .get<SendMessageEvent?>(SendMessageEvent::class.java)
                        .post(SendMessageEvent(getString(R.string.L4, unit)))
                }
            }

            else -> {}
        }
    }
    /**
     * Tracks the connection: Connected restores the title and re-checks the start button, while
     * ConnectFailed and Disconnected offer a reconnect; Connecting and Scanning change nothing.
     */
    private val stateObserver: Observer<BleState?> = object : Observer<BleState?> {
        override fun onChanged(state: BleState?) {
            if (state == BleState.Connected) {
                hideLoading()
                binding!!.titleLayout.tvAction.visibility = View.GONE
                binding!!.titleLayout.progressView.visibility = View.GONE
                updateStartEnabled()
            } else if (state == BleState.Connecting) {
            } else if (state == BleState.ConnectFailed || state == BleState.Disconnected) {
                binding!!.titleLayout.tvAction.setText(getString(R.string.g0))
                binding!!.titleLayout.progressView.visibility = View.GONE
                binding!!.titleLayout.tvAction.visibility = View.VISIBLE
                hideLoading()
                // The same confirm dialog is used for both cases; only its title differs between a
                // failed connect and a disconnect.
                if (state == BleState.ConnectFailed) {
                    confirmDialog.setTitle(getString(R.string.j0))
                } else {
                    confirmDialog.setTitle(getString(R.string.P0))
                }
                confirmDialog.show()
                updateStartEnabled()
            } else if (state == BleState.Scanning) {
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds: for example, 3725 gives hour 1, minute 2,
     * second 5; hours have no upper limit.
     */
    private fun formatDuration(sec: Int): String {
        val second = sec % 60;
        val min = ((sec / 60) % 60);
        val hour = (sec / 3600)
        return hour.formatTwoDigits() + ":" + min.formatTwoDigits() + ":" + second.formatTwoDigits()
    }

    override fun getRootView(): View {
        return binding!!.titleLayout.getRoot()
    }

    /**
     * Reset on start, on resume and after every status-2 report, so it always marks the start of
     * the current speed interval.
     */
    var startTime: Long = System.currentTimeMillis()
    private var sendDelay: Int = 10

    /**
     * Written when a preset is clicked; the send itself reads the selected flags in quickAdapter
     * instead.
     */
    var quickValue: Int = 1024

    private var customValue = 1

    /**
     * Lazy so the width is computed once; 80 dp is taken off the screen width and the rest is
     * split across four columns.
     */
    private val quickAdapter: QuickSizeAdapter by lazy {
        QuickSizeAdapter((screenWidth() - dp(80)) / 4)
    }

    /**
     * Shown by onBackPressed during a transfer; its right button releases the observers and the
     * transfer before finishing.
     */
    private val exitDialog: ConfirmDialog by lazy {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(getString(R.string.a4))
        dialog.setContent(getString(R.string.Z0))
        dialog.setButtons(getString(R.string.X2), getString(R.string.e6))
        dialog.setRightCallback {
            this.release()
            finish()
        }
        dialog
    }

    /**
     * Its right button attaches to the device again and shows loading until stateObserver hides
     * it.
     */
    private val confirmDialog: ConfirmDialog by lazy {
        val dialog = ConfirmDialog(this)
        dialog.setTitle(getString(R.string.P0))
        dialog.setContent(getString(R.string.h0))
        dialog.setButtons(getString(R.string.N), getString(R.string.g0))
        dialog.setRightCallback {
            this.viewModel.attach(this.deviceInfo)
            this.showLoading(getString(R.string.r0))
            this.binding!!.titleLayout.progressView.visibility = View.VISIBLE
            this.binding!!.titleLayout.tvAction.visibility = View.GONE
        }
        dialog
    }

    /**
     * The confirm action depends on tipType: "5" shows the reset button A, and "MTU" starts the
     * deferred send; other types only close the dialog.
     */
    private val tipDialog: TipDialog by lazy {
        val dialog = TipDialog(this, "")
        dialog.setTitle(getString(R.string.a4))
        dialog.hideCheckBox()
        dialog.setOnConfirmListener { tipType: String, value: Boolean ->
            if ("5" == tipType) {
                binding!!.A.visibility = View.VISIBLE
            } else if ("MTU" == tipType) {
                this.startSend()
            }
        }
        dialog
    }

    /**
     * Callers must pass the device here, since deviceInfo is read from this "device" extra.
     */
    companion object {
        fun start(context: Context, deviceInfo: DeviceInfo) {
            val intent = Intent(context, SendFileActivity::class.java)
            intent.putExtra("device", deviceInfo)
            context.startActivity(intent)
        }
    }
}
