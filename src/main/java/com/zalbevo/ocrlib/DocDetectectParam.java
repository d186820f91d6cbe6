/*
 * Holds five text settings and three integer settings. Each one is read and written through a
 * bridge key that its getter and setter share. The constructor stores defaults under those same
 * keys, so a new instance reports null for the text settings, 1 for level, 25 for the minimum text
 * length and 5000 for the maximum. The constructor and every setter declare Throwable, because
 * each store goes through a call that may throw.
 */
package com.zalbevo.ocrlib;

public class DocDetectectParam {
    String forcekey;
    String blockkey;
    int level;
    String matrix;
    String name;
    String ocrText;
    int ocrTextlengthmax;
    int ocrTextlengthmin;

    /**
     * The five null stores use the same keys as the five String getters, so each of those getters
     * returns null until its setter is called.
     */
    public DocDetectectParam() throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 1985173938, null);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 350575031, null);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -1613735492, null);
        // This key is shared with getLevel and setLevel, so level starts at 1.
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 507730361, 1);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 282745275, null);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 36395446, null);
        // This key is shared with the minimum-length accessors, and the next line's key with the
        // maximum-length accessors, which gives defaults of 25 and 5000.
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -1427809856, 25);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -796763715, 5000);
    }

    public String getForcekey() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, 1985173938);
    }

    public void setForcekey(String forcekey) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 1985173938, forcekey);
    }

    public String getBlockkey() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, 350575031);
    }

    public void setBlockkey(String blockkey) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 350575031, blockkey);
    }

    public int getLevel() {
        // The Integer cast and unboxing would throw NullPointerException if nothing had been
        // stored under this key. The constructor's default of 1 means a new instance does not hit
        // that case.
        return ((Integer) Application$DocumentDetection$DocTypeAndCount.wf(this, 507730361)).intValue();
    }

    public void setLevel(int level) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 507730361, level);
    }

    public String getMatrix() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, -1613735492);
    }

    public void setMatrix(String matrix) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -1613735492, matrix);
    }

    public int getOcrTextlengthmin() {
        // This read also unboxes and depends on the constructor's default of 25 being stored.
        return ((Integer) Application$DocumentDetection$DocTypeAndCount.wf(this, -1427809856)).intValue();
    }

    public void setOcrTextlengthmin(int ocrTextLengthmin) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -1427809856, ocrTextLengthmin);
    }

    public int getOcrTextlengthmax() {
        return ((Integer) Application$DocumentDetection$DocTypeAndCount.wf(this, -796763715)).intValue();
    }

    public void setOcrTextlengthmax(int ocrTextLengthmax) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, -796763715, ocrTextLengthmax);
    }

    public String getName() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, 282745275);
    }

    public void setName(String name) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 282745275, name);
    }

    public String getOcrText() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, 36395446);
    }

    public void setOcrText(String ocrText) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 36395446, ocrText);
    }
}
