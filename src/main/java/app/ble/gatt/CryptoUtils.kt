/*
 * Encrypts strings with AES under the key below and returns Base64 text without line breaks.
 * decrypt reverses encrypt. Any failure, such as text that is not Base64 or was not produced by
 * encrypt, yields the caller's default.
 */
package app.ble.gatt

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Encrypts what the app stores in its preferences; each call answers [default] when it fails. */
object CryptoUtils {
    private val key = SecretKeySpec("eDebugger.prefs!".toByteArray(), "AES")

    private fun cipher(mode: Int) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, key) }

    fun encrypt(text: String, default: String): String = try {
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        default
    }

    fun decrypt(text: String, default: String): String = try {
        // The decrypted bytes are read back as UTF-8, matching toByteArray in encrypt.
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
    } catch (e: Exception) {
        default
    }
}
