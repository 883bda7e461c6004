/*
 * Downloads ad images with Glide on a six-thread pool, copies each into the ad directory under the
 * model's file name, and reads the image's pixel size without decoding the pixels. Results are
 * posted to the main thread and handed to the callback registered under the same tag, so
 * registerCallback has to come before loadAsync, and a tag that is unregistered before delivery
 * gets nothing. The callback always receives the size, along with the cached path or an empty path
 * plus zero size when any step fails.
 */
package app.ble.gatt

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.app.debugger.EDebuggerApplication
import com.e.debugger.customerad.CustomerAdModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * 广告图片缓存管理器
 */
object AdCache {
    private val executor = Executors.newFixedThreadPool(6)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Callbacks are keyed by caller tag, and registering the same tag again replaces the earlier
     * one.
     */
    private val callbacks = HashMap<String, ImageSizeCallback?>()

    /**
     * 回调接口
     */
    interface ImageSizeCallback {
        fun onSizeResolved(adModel: CustomerAdModel.AdModel, width: Int, height: Int)
    }

    /**
     * 注册回调
     */
    fun registerCallback(tag: String, callback: ImageSizeCallback) {
        callbacks[tag] = callback
    }

    /**
     * 取消回调
     */
    fun unregisterCallback(tag: String) {
        callbacks.remove(tag)
    }

    /**
     * 异步加载图片
     */
    fun loadAsync(tag: String, adModel: CustomerAdModel.AdModel) {
        executor.submit(Runnable { preloadImage(adModel, tag) })
    }

    /**
     * 预加载图片
     */
    fun preloadImage(adModel: CustomerAdModel.AdModel, tag: String) {
        // The notify methods rewrite imagePath on the object returned by clone(), and that object
        // is what the callback receives.
        val model = adModel.clone()
        try {
            val futureTarget = Glide.with(EDebuggerApplication.instance)
                .downloadOnly().load(adModel.imagePath).submit()
            // Blocks this pool thread until Glide has the file, and any failure falls into the
            // catch, which reports a zero size.
            val file = futureTarget.get()
            val imagePath = saveToCache(file, adModel.fileName)
            val size = readImageSize(imagePath)
            mainHandler.post { notifyLoaded(model, size, imagePath, tag) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            mainHandler.post { notifyFailed(model, tag) }
        }
    }

    /**
     * 保存到缓存
     */
    private fun saveToCache(file: File, fileName: String): String {
        val dir = File(FilePaths.getAdDirectory())
        val outputFile = File(dir, fileName)
        FileOutputStream(outputFile).use { out ->
            FileInputStream(file).use { inputStream ->
                val buffer = ByteArray(1024)
                var n: Int
                // Copies in 1 KB chunks until read stops returning bytes at end of stream.
                while ((inputStream.read(buffer).also { n = it }) > 0) {
                    out.write(buffer, 0, n)
                }
            }
        }
        return outputFile.absolutePath
    }

    /**
     * 获取图片尺寸
     */
    fun readImageSize(imagePath: String): IntArray {
        var width = 0
        var height = 0
        try {
            val options = BitmapFactory.Options()
            // Only the bounds are decoded, and a file BitmapFactory cannot read leaves a
            // non-positive width or height, which notifyLoaded treats as no image.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imagePath, options)
            width = options.outWidth
            height = options.outHeight
        } catch (error: Throwable) {
            error.printStackTrace()
        }
        return intArrayOf(width, height)
    }

    /**
     * 通知加载成功
     */
    private fun notifyLoaded(adModel: CustomerAdModel.AdModel, size: IntArray, imagePath: String, tag: String) {
        // For example, a size of 0x0 or -1x-1 clears the path, so callers see an empty imagePath
        // instead of a broken file.
        adModel.imagePath = if (size[0] > 0 && size[1] > 0) imagePath else ""
        val callback = callbacks[tag]
        callback?.onSizeResolved(adModel, size[0], size[1])
    }

    /**
     * 通知加载失败
     */
    private fun notifyFailed(adModel: CustomerAdModel.AdModel, tag: String) {
        adModel.imagePath = ""
        val callback = callbacks[tag]
        callback?.onSizeResolved(adModel, 0, 0)
    }
}
