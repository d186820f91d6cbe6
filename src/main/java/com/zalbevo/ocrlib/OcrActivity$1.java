/*
 * Dialog click listener that ignores the button id and makes one call on the clicked dialog, using
 * the same selector that DocDetect$1 uses for its last step.
 */
package com.zalbevo.ocrlib;

import android.content.DialogInterface;

class OcrActivity$1 implements DialogInterface.OnClickListener {
    final OcrActivity this$0;

    OcrActivity$1(OcrActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Application$DocumentDetection$DocTypeAndCount.oqecs(dialog, -67478432, null);
    }
}
