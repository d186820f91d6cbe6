/*
 * Timer task whose run method checks a boolean reached through a chain of two lookups from this
 * task, and always ends by unboxing an Integer. When the check holds, it sends a tag and message
 * pair, then makes two calls on a second object reached the same way and keeps what the second
 * call returns. Otherwise it keeps the return value of the tag and message call alone.
 */
package com.zalbevo.ocrlib;

import java.util.TimerTask;

class DocDetect$2 extends TimerTask {
    final DocDetect this$0;

    DocDetect$2(DocDetect this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        Object result;
        if ((Boolean) Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.wf(Application$DocumentDetection$DocTypeAndCount.wf(this,
                -807445411), -1734255526), 698047583, null)) {
            String tag = VerhoeffAlgorithm$Application.oabnz("");
            String message = VerhoeffAlgorithm$Application.oabnz("");
            ((Integer) Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-1747887004, new Object[]{tag, message})).intValue();
            // Both calls start from the same first lookup as the check, but the second step uses a
            // different key. The order matters because the kept result comes from the later call.
            Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.wf(Application$DocumentDetection$DocTypeAndCount.wf(this,
                    -807445411), 428235873), 1301568606, null);
            result = Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.wf(Application$DocumentDetection$DocTypeAndCount.wf(this,
                    -807445411), 428235873), -231318429, null);
        } else {
            String tag = VerhoeffAlgorithm$Application.oabnz("");
            String message = VerhoeffAlgorithm$Application.oabnz("");
            result = Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(-1747887004, new Object[]{tag, message});
        }
        ((Integer) result).intValue();
    }
}
