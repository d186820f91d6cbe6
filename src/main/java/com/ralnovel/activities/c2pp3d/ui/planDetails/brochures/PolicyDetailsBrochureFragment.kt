/*
 * Lets the user download one of three product brochures whose URLs are read from shared
 * preferences. Each download button stores its URL in the url field and calls handlePermission.
 * handlePermission shows a wait toast and then either downloads right away or asks for storage
 * write permission. When it asks, the download happens in onRequestPermissionsResult, which reads
 * the url field because the callback carries no URL of its own.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails.brochures

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities

class PolicyDetailsBrochureFragment : Fragment() {
    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request apart from
     * any other.
     */
    private val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123
    /**
     * Last URL chosen by a button, kept as a field so the permission callback can download it
     * after the user answers.
     */
    var url = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.row_brochure, container, false)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {

            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {

                // An empty result array, which the system delivers when the request is
                // interrupted, is treated as a denial.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Utilities.downloadFileFromUrl(context!!, url, "Download", "HDFC")
                } else {
                    Toast.makeText(activity!!, "Permission Denied.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener assigns the field before calling handlePermission, since a permission
        // prompt defers the download to the callback that reads that field.
        this.view!!.findViewById<ImageView>(R.id.ivDownloadC2p3dBrochure).setOnClickListener {
            url = SharedPreferenceUtils.getInstance(activity).c2p3dProductBrochure
            handlePermission(url)
        }
        this.view!!.findViewById<ImageView>(R.id.ivDownloadAccidentalBenifitBrochure).setOnClickListener {
            url = SharedPreferenceUtils.getInstance(activity).incomeBenefitProductBrochure
            handlePermission(url)

        }
        this.view!!.findViewById<ImageView>(R.id.ivDownloadCriticalIllnessBrochure).setOnClickListener {

            url = SharedPreferenceUtils.getInstance(activity).criticalIllnessProductBrochure
            handlePermission(url)
        }
    }

    private fun handlePermission(url: String) {
        Toast.makeText(activity!!, getString(R.string.brochure_download_wait_message), Toast.LENGTH_LONG).show()

        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
        } else {
            Utilities.downloadFileFromUrl(context!!, url, "Download", "HDFC")

        }
    }
}
