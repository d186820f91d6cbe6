/*
 * Mutable record of one recommended plan, mapped by RecommendedPlanDao to the recommendedPlan
 * table: id is the row key, and planId and planName are stored as text.
 */
package com.ralnovel.activities.daogen;

public class RecommendedPlan {

    /**
     * Null until the object is saved; RecommendedPlanDao's updateKeyAfterInsert then writes the
     * new row id here.
     */
    private Long id;
    private String planId;
    private String planName;

    public RecommendedPlan() {
    }

    public RecommendedPlan(final Long id) {
        this.id = id;
    }

    public RecommendedPlan(final Long id, final String planId, final String planName) {
        this.id = id;
        this.planId = planId;
        this.planName = planName;
    }

    public Long getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setPlanId(final String planId) {
        this.planId = planId;
    }

    public void setPlanName(final String planName) {
        this.planName = planName;
    }
}
