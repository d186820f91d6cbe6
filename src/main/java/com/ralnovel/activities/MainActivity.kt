/*
 * Guards the app's main React screen: on creation it blocks screenshots of the window and runs a
 * chain of environment checks, and on every resume it compares the signing certificate's SHA-1
 * fingerprint with two accepted values. Each check returns false when it throws, so a failed check
 * counts as a pass, while any positive result or a fingerprint mismatch opens the same dialog.
 * That dialog does not stop the activity itself; the activity closes only when the user presses
 * its button.
 */
package com.ralnovel.activities

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import react.ReactActivity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MainActivity : ReactActivity() {

    /**
     * The dialog cannot be dismissed with back or an outside tap, so its button is the only way
     * out, and it ends this activity together with the activities below it in the same task.
     */
    fun showUnsupportedDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage("This device is not supported for this app.");
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            "Ok"
        ) { _, _ -> finishAffinity() }

        val alertDialog = dialog.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means saved state is never restored when the
        // activity is recreated.
        super.onCreate(null)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Refuse to run when instrumentation, hooking or debugging tools are detected
        if (
            isNetstatDetected() ||
            fileExists("/data/local/tmp/frida-server") || fileExists("/data/local/tmp/frida") ||
            isMapsDetected() || isTracerDetected() || isXposedDetected() || isSelinuxPermissive()
        ) {
            // Execution carries on after the dialog appears; nothing else in onCreate stops the
            // activity.
            showUnsupportedDialog()
        }
    }

    private fun isNetstatDetected(): Boolean {
        try {
            val process = Runtime.getRuntime().exec("netstat -an | grep 27042")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // useLines closes the reader once any() returns, and any() stops at the first line
            // that contains either port number.
            return bufferedReader.useLines { lines -> lines.any { it.contains("27042") || it.contains("27043") } }
        } catch (e: Exception) {
            e.message
            return false
        }
    }

    private fun fileExists(path: String): Boolean {
        return try {
            File(path).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Matching is case-sensitive, so a loaded library is caught only when its path contains one of
     * the lowercase names.
     */
    private fun isMapsDetected(): Boolean {
        return try {
            val ps = listOf("frida", "substrate", "xposed")
            val myPid = Process.myPid()
            val process = Runtime.getRuntime().exec("cat /proc/$myPid/maps")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            bufferedReader.useLines { lines -> lines.any { line -> ps.any { line.contains(it) } } }
        } catch (e: Exception) {
            e.message
            false
        }
    }

    private fun isTracerDetected(): Boolean {
        return try {
            val myPid = Process.myPid()
            val process = Runtime.getRuntime().exec("cat /proc/$myPid/status")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // A status line such as "TracerPid:\t1234" splits into ["TracerPid:", "1234"] and
            // counts as traced, while "TracerPid:\t0" does not; a value that fails to parse throws
            // and ends up as false.
            bufferedReader.useLines { lines ->
                lines.any { it.startsWith("TracerPid:") && it.split("\\s+".toRegex())[1].toInt() != 0 }
            }
        } catch (e: Exception) {
            e.message
            false
        }
    }

    private fun isXposedDetected(): Boolean {
        return try {
            // Success means the class can be reached through this app's class loader, whatever
            // loaded it.
            MainActivity::class.java.classLoader?.loadClass("de.robv.android.xposed.XposedBridge")
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: Exception) {
            e.message
            false
        }
    }

    private fun isSelinuxPermissive(): Boolean {
        return try {
            val process = Runtime.getRuntime().exec("getenforce")
            // Only the first output line is read; a null or differently cased result yields false.
            val result = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            "Permissive" == result
        } catch (e: Exception) {
            e.message
            false
        }
    }

    override fun onResume() {
        // The check runs on every resume, not just once at launch.
        super.onResume()
        var sha1: String? = null

        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures

            if (signatures.isNotEmpty()) {
                // Only the first certificate is hashed; with no signatures, or when either caught
                // exception is thrown, sha1 stays null and the comparison below fails.
                val signature = signatures[0]
                val messageDigest = MessageDigest.getInstance("SHA-1")
                messageDigest.update(signature.toByteArray())
                val digest = messageDigest.digest()
                // Each byte becomes two hex digits; Java's formatter shows a negative Byte as
                // unsigned, so -1 gives "ff" and 10 gives "0a".
                sha1 = digest.joinToString("") { "%02x".format(it and 0xff.toByte()) }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
        } catch (e: NoSuchAlgorithmException) {
            e.message
        }

        // The lowercase hex is compared case-insensitively against the uppercase constants, and
        // the dialog opens only when it matches neither of them.
        if (!"56BE200FA58A3388FE2164854D1538E09321D7AA".equals(sha1, ignoreCase = true) &&
            !"DCDB5F18C7018B90CDC15704F2DE39E4D61A6DF1".equals(sha1, ignoreCase = true)) {
            showUnsupportedDialog()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return the newest intent
        // instead of the one that first started the activity.
        setIntent(intent)
    }
}
