/*
 * Holds one form section as Gson reads it from JSON: its order, title, spacing, background and
 * display flags, and its lists of controls and control dependencies. The SerializedName values fix
 * the JSON keys, so "Id" fills order and "Title" fills label. Spacing getters turn a missing value
 * into 0, while the background Boolean is returned as stored. Controls can be replaced, appended
 * singly or in bulk, and looked up by id.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Section {

    @Expose
    @SerializedName("Id")
    private Integer order;

    /**
     * Starts as an empty list so appends and lookups work on a new Section; setControls(null) can
     * still leave it null, which both append methods check for.
     */
    @Expose
    @SerializedName("Controls")
    private List<Control> controls = new ArrayList<>();

    @Expose
    @SerializedName("Dependencies")
    private List<ControlDependency> dependencies = new ArrayList<>();

    @Expose
    @SerializedName("Title")
    private String label;

    @Expose
    @SerializedName("MarginBottom")
    private Integer marginBottom;

    @Expose
    @SerializedName("MarginTop")
    private Integer marginTop;

    @Expose
    @SerializedName("PaddingBottom")
    private Integer paddingBottom;

    @Expose
    @SerializedName("PaddingTop")
    private Integer paddingTop;

    @Expose
    @SerializedName("WhiteBackground")
    private Boolean isWhiteBackground;

    @Expose
    @SerializedName("sectionType")
    private String sectionType;

    /**
     * A primitive, so it reads false when the JSON omits the key; headerVisibility behaves the
     * same way.
     */
    @Expose
    @SerializedName("initialState")
    private boolean initialState;

    @Expose
    @SerializedName("HeaderVisibility")
    private boolean headerVisibility;

    public void appendControl (Control control)
    {
        if (controls == null)
        {
            controls = new ArrayList<>();
        }
        controls.add(control);
    }

    /**
     * When no list exists yet, the given list itself is adopted rather than copied, so later
     * appends also change the caller's list.
     */
    public void appendControls (List<Control> controlList)
    {
        if (controls == null)
        {
            controls = controlList;
        }else
            {
                controls.addAll(controlList);
            }

    }

    /**
     * Scans in list order and returns the first control whose id equals controlId, or null when
     * none matches; an empty list also gives null.
     */
    public Control getControlById(Long controlId)
    {
        for (Control control : controls)
        {
            if(control.getControlId().equals(controlId))
            {
                return control;
            }
        }
        return null;
    }

    public List<Control> getControls()
    {
        return controls;
    }

    public List<ControlDependency> getDependencies() {
        return dependencies;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Missing spacing comes back as 0, e.g. a section with no MarginBottom key yields 0; the
     * padding and top-margin getters follow the same rule.
     */
    public Integer getMarginBottom()
    {
        return marginBottom != null ? marginBottom : 0;
    }

    public Integer getMarginTop()
    {
        return marginTop != null ? marginTop : 0;
    }

    public Integer getOrder()
    {
        return order;
    }

    public Integer getPaddingBottom()
    {
        return paddingBottom != null ? paddingBottom : 0;
    }

    public Integer getPaddingTop()
    {
        return paddingTop != null ? paddingTop : 0;
    }

    public String getSectionType()
    {
        return sectionType;
    }

    /**
     * Unlike the spacing getters there is no default here, so this gives null when WhiteBackground
     * is absent; isWhiteBackground returns the same field.
     */
    public Boolean getWhiteBackground() {
        return isWhiteBackground;
    }

    public boolean isHeaderVisibility() {
        return headerVisibility;
    }

    public boolean isInitialState() {
        return initialState;
    }

    public Boolean isWhiteBackground() {
        return isWhiteBackground;
    }

    public void setControls(List<Control> controls)
    {
        this.controls = controls;
    }

    public void setDependencies(List<ControlDependency> dependencies) { this.dependencies = dependencies; }

    public void setHeaderVisibility(boolean headerVisibility) {
        this.headerVisibility = headerVisibility;
    }

    public void setInitialState(boolean initialState) {
        this.initialState = initialState;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setMarginBottom(Integer marginBottom)
    {
        this.marginBottom = marginBottom;
    }

    public void setMarginTop(Integer marginTop)
    {
        this.marginTop = marginTop;
    }

    public void setOrder(Integer order)
    {
        this.order = order;
    }

    public void setPaddingBottom(Integer paddingBottom)
    {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingTop(Integer paddingTop)
    {
        this.paddingTop = paddingTop;
    }

    public void setSectionType(String sectionType)
    {
        this.sectionType = sectionType;
    }

    public void setWhiteBackground(Boolean whiteBackground) {
        isWhiteBackground = whiteBackground;
    }
}
