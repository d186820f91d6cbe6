/*
 * Comparator for SingleLine values with the same keys, selectors and tie-break as DocDetect$3, so
 * the two give the same ordering for the same lines. Element 0 of each line's array supplies both
 * keys. Each key is boxed before it is compared.
 */
package com.zalbevo.ocrlib;

import java.util.Comparator;

class DocDetect$4 implements Comparator<SingleLine> {
    final DocDetect this$0;

    DocDetect$4(DocDetect this$0) {
        this.this$0 = this$0;
    }

    // Orders by one coordinate of the first point; the other coordinate breaks ties.
    public int compare(SingleLine line1, SingleLine line2) {
        // An empty array on either line throws ArrayIndexOutOfBoundsException here, because
        // element 0 is read without a length check.
        int cmp = (Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(1821465698,
                new Object[]{((Integer) Application$DocumentDetection$DocTypeAndCount.wf(((Object[]) Application$DocumentDetection$DocTypeAndCount.oqecs(line1,
                809458792, null))[0], 758733925)).intValue()}), -1296343961,
                new Object[]{Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(1821465698,
                new Object[]{((Integer) Application$DocumentDetection$DocTypeAndCount.wf(((Object[]) Application$DocumentDetection$DocTypeAndCount.oqecs(line2,
                809458792, null))[0], 758733925)).intValue()})});
        // Worked case: first keys 8 and 8 give zero, so second keys 1 and 4 decide. First keys 8
        // and 2 return the first result, and neither line's second key is read.
        if (cmp == 0) {
            return (Integer) Application$DocumentDetection$DocTypeAndCount.oqecs(Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(1821465698,
                    new Object[]{((Integer) Application$DocumentDetection$DocTypeAndCount.wf(((Object[]) Application$DocumentDetection$DocTypeAndCount.oqecs(line1,
                    809458792, null))[0], 744840300)).intValue()}), -1296343961,
                    new Object[]{Application$DocumentDetection$DocTypeAndCount.rwyDpADyu(1821465698,
                    new Object[]{((Integer) Application$DocumentDetection$DocTypeAndCount.wf(((Object[]) Application$DocumentDetection$DocTypeAndCount.oqecs(line2,
                    809458792, null))[0], 744840300)).intValue()})});
        }
        return cmp;
    }
}
