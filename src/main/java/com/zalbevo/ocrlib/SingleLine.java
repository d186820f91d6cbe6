/*
 * Holds a text line and a Point array. Each getter and setter uses the same key as the constructor
 * for its value, so a getter returns what the constructor or the last setter stored.
 */
package com.zalbevo.ocrlib;

import android.graphics.Point;

public class SingleLine {
    String line;
    Point[] points;

    /**
     * The line is stored before the points. If the second store throws, construction fails after
     * the line has already been set.
     */
    public SingleLine(String line, Point[] points) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 1963613242, line);
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 682253375, points);
    }

    public String getLine() {
        return (String) Application$DocumentDetection$DocTypeAndCount.wf(this, 1963613242);
    }

    public void setLine(String line) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 1963613242, line);
    }

    public Point[] getPoints() {
        return (Point[]) Application$DocumentDetection$DocTypeAndCount.wf(this, 682253375);
    }

    public void setPoints(Point[] points) throws Throwable {
        Application$DocumentDetection$DocTypeAndCount.eucEC(this, 682253375, points);
    }
}
