/*
 * Dialog click handler that keeps the Context it was built with. On a click it passes that
 * context, wrapped in an array, to a call on a value reached from this listener, then makes a
 * second call on the clicked dialog.
 */
package com.zalbevo.ocrlib;

import android.content.Context;
import android.content.DialogInterface;

class DocDetect$1 implements DialogInterface.OnClickListener {
    final DocDetect this$0;
    final Context val$context;

    DocDetect$1(DocDetect this$0, Context context) {
        this.this$0 = this$0;
        this.val$context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.wf(this,
                -1422828455), 1220500571,
                new Object[]{Application$DocumentDetection$DocTypeAndCount.wf(this, -157328298)});
        // This runs after the context call, whatever button id was passed in.
        Application$DocumentDetection$DocTypeAndCount.oqecs(dialog, -67478432, null);
    }
}
