/*
 * Mutable holder for app-verification data: a nonce, a millisecond timestamp, a package name,
 * digest strings and two boolean flags that default to false.
 */
package com.ralnovel.activities.models

class VerifyApp {
    var nonce: String? = null

    var timestampMs: Double? = null

    var apkPackageName: String? = null

    var apkCertificateDigestSha256: ArrayList<String>? = null

    var apkDigestSha256: String? = null
    var ctsProfileMatch = false
    var basicIntegrity = false
}
