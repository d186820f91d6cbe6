/*
 * A plain data holder for one row: an id, an age, the numeric series p10 through p40, and two
 * strings, type and option. Every field is a boxed type, so any value can be null, which keeps an
 * unset or NULL column apart from 0.0. No method checks, derives or relates the fields; each
 * getter returns what its setter or a constructor last stored.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "singlePayingTerm".
 */
public class SinglePayingTerm {

    /**
     * null until a key is assigned, for example by a constructor or setId.
     */
    private Long id;
    /**
     * Holds a Double, not an int, so an age can have a fractional part.
     */
    private Double age;
    /**
     * p10 is the first of 31 values named p10 to p40 in steps of one; no method here links a name
     * to any computation.
     */
    private Double p10;
    private Double p11;
    private Double p12;
    private Double p13;
    private Double p14;
    private Double p15;
    private Double p16;
    private Double p17;
    private Double p18;
    private Double p19;
    private Double p20;
    private Double p21;
    private Double p22;
    private Double p23;
    private Double p24;
    private Double p25;
    private Double p26;
    private Double p27;
    private Double p28;
    private Double p29;
    private Double p30;
    private Double p31;
    private Double p32;
    private Double p33;
    private Double p34;
    private Double p35;
    private Double p36;
    private Double p37;
    private Double p38;
    private Double p39;
    /**
     * p40 is the last value in the series; nothing follows p40 and nothing comes before p10.
     */
    private Double p40;
    /**
     * type and option are strings that no method here checks or limits to set values.
     */
    private String type;
    private String option;

    /**
     * Leaves every field null.
     */
    public SinglePayingTerm() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public SinglePayingTerm(Long id) {
        this.id = id;
    }

    /**
     * The arguments are positional in the order id, age, p10..p40, type, option; swapping two of
     * the Double arguments still compiles and stores values in the wrong fields.
     */
    public SinglePayingTerm(Long id, Double age, Double p10, Double p11, Double p12, Double p13, Double p14, Double p15, Double p16, Double p17, Double p18, Double p19, Double p20, Double p21, Double p22, Double p23, Double p24, Double p25, Double p26, Double p27, Double p28, Double p29, Double p30, Double p31, Double p32, Double p33, Double p34, Double p35, Double p36, Double p37, Double p38, Double p39, Double p40, String type, String option) {
        this.id = id;
        this.age = age;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
        this.p19 = p19;
        this.p20 = p20;
        this.p21 = p21;
        this.p22 = p22;
        this.p23 = p23;
        this.p24 = p24;
        this.p25 = p25;
        this.p26 = p26;
        this.p27 = p27;
        this.p28 = p28;
        this.p29 = p29;
        this.p30 = p30;
        this.p31 = p31;
        this.p32 = p32;
        this.p33 = p33;
        this.p34 = p34;
        this.p35 = p35;
        this.p36 = p36;
        this.p37 = p37;
        this.p38 = p38;
        this.p39 = p39;
        this.p40 = p40;
        this.type = type;
        this.option = option;
    }

    /**
     * Returns null until an id is set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns a Double, and unboxing a null value into a double throws NullPointerException;
     * callers that need a primitive must check for null first.
     */
    public Double getAge() {
        return age;
    }

    public void setAge(Double age) {
        this.age = age;
    }

    /**
     * The same null rule applies to every getter in the series: an unset p value comes back as
     * null, not 0.0.
     */
    public Double getP10() {
        return p10;
    }

    /**
     * Stores the reference without checking range or null; every setter below works the same way.
     */
    public void setP10(Double p10) {
        this.p10 = p10;
    }

    public Double getP11() {
        return p11;
    }

    public void setP11(Double p11) {
        this.p11 = p11;
    }

    public Double getP12() {
        return p12;
    }

    public void setP12(Double p12) {
        this.p12 = p12;
    }

    public Double getP13() {
        return p13;
    }

    public void setP13(Double p13) {
        this.p13 = p13;
    }

    public Double getP14() {
        return p14;
    }

    public void setP14(Double p14) {
        this.p14 = p14;
    }

    public Double getP15() {
        return p15;
    }

    public void setP15(Double p15) {
        this.p15 = p15;
    }

    public Double getP16() {
        return p16;
    }

    public void setP16(Double p16) {
        this.p16 = p16;
    }

    public Double getP17() {
        return p17;
    }

    public void setP17(Double p17) {
        this.p17 = p17;
    }

    public Double getP18() {
        return p18;
    }

    public void setP18(Double p18) {
        this.p18 = p18;
    }

    public Double getP19() {
        return p19;
    }

    public void setP19(Double p19) {
        this.p19 = p19;
    }

    public Double getP20() {
        return p20;
    }

    public void setP20(Double p20) {
        this.p20 = p20;
    }

    public Double getP21() {
        return p21;
    }

    public void setP21(Double p21) {
        this.p21 = p21;
    }

    public Double getP22() {
        return p22;
    }

    public void setP22(Double p22) {
        this.p22 = p22;
    }

    public Double getP23() {
        return p23;
    }

    public void setP23(Double p23) {
        this.p23 = p23;
    }

    public Double getP24() {
        return p24;
    }

    public void setP24(Double p24) {
        this.p24 = p24;
    }

    public Double getP25() {
        return p25;
    }

    public void setP25(Double p25) {
        this.p25 = p25;
    }

    public Double getP26() {
        return p26;
    }

    public void setP26(Double p26) {
        this.p26 = p26;
    }

    public Double getP27() {
        return p27;
    }

    public void setP27(Double p27) {
        this.p27 = p27;
    }

    public Double getP28() {
        return p28;
    }

    public void setP28(Double p28) {
        this.p28 = p28;
    }

    public Double getP29() {
        return p29;
    }

    public void setP29(Double p29) {
        this.p29 = p29;
    }

    public Double getP30() {
        return p30;
    }

    public void setP30(Double p30) {
        this.p30 = p30;
    }

    public Double getP31() {
        return p31;
    }

    public void setP31(Double p31) {
        this.p31 = p31;
    }

    public Double getP32() {
        return p32;
    }

    public void setP32(Double p32) {
        this.p32 = p32;
    }

    public Double getP33() {
        return p33;
    }

    public void setP33(Double p33) {
        this.p33 = p33;
    }

    public Double getP34() {
        return p34;
    }

    public void setP34(Double p34) {
        this.p34 = p34;
    }

    public Double getP35() {
        return p35;
    }

    public void setP35(Double p35) {
        this.p35 = p35;
    }

    public Double getP36() {
        return p36;
    }

    public void setP36(Double p36) {
        this.p36 = p36;
    }

    public Double getP37() {
        return p37;
    }

    public void setP37(Double p37) {
        this.p37 = p37;
    }

    public Double getP38() {
        return p38;
    }

    public void setP38(Double p38) {
        this.p38 = p38;
    }

    public Double getP39() {
        return p39;
    }

    public void setP39(Double p39) {
        this.p39 = p39;
    }

    /**
     * Unset values come back as null here as well.
     */
    public Double getP40() {
        return p40;
    }

    public void setP40(Double p40) {
        this.p40 = p40;
    }

    /**
     * Returns null when type was never set.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOption() {
        return option;
    }

    /**
     * Stores the string unchanged; empty strings and null are both accepted.
     */
    public void setOption(String option) {
        this.option = option;
    }

}
