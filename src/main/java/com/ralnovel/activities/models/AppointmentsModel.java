/*
 * Holds three strings: an appointment date, a time and an arrow value. They are set through the
 * constructor and read or replaced through plain accessors that do no checks or formatting.
 */
package com.ralnovel.activities.models;

public class AppointmentsModel {
    String appointmentsDate;
    String appointmentstime;
    String arrow;

    /**
     * All three parameters are Strings, so passing date and time in the wrong order still
     * compiles; the order is date, time, arrow.
     */
    public AppointmentsModel(String appointmentsDate, String appointmentstime,String arrow) {
        this.appointmentsDate = appointmentsDate;
        this.appointmentstime = appointmentstime;
        this.arrow = arrow;
    }

    public String getAppointmentsDate() {
        return appointmentsDate;
    }

    public String getAppointmentstime() {
        return appointmentstime;
    }

    public String getArrow() {
        return arrow;
    }

    public void setAppointmentsDate(String appointmentsDate) {
        this.appointmentsDate = appointmentsDate;
    }

    public void setAppointmentstime(String appointmentstime) {
        this.appointmentstime = appointmentstime;
    }

    public void setArrow(String arrow) {
        this.arrow = arrow;
    }
}
