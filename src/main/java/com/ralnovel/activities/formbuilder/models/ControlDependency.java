/*
 * Holds one dependency rule read from JSON by Gson: its own Id, a ParentId and a ChildId, an
 * action type, a comparison type, a comparison value with its value type, and a regex. All fields
 * are boxed numbers or strings, so any key missing from the JSON leaves its field null, and the
 * class only stores and returns the values without evaluating the rule. The ids are Long, the same
 * type that Control uses for its id and for its DependencyIds and ParentIds lists.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ControlDependency {

	@SerializedName("Id")
	@Expose
	private Long DependencyId;
	@SerializedName("ParentId")
	@Expose
	private Long DependencyParentId;
	@SerializedName("ChildId")
	@Expose
	private Long DependencyChildId;
	@SerializedName("ActionType")
	@Expose
	private String DependencyActionType;
	@SerializedName("ComparisonType")
	@Expose
	private String DependencyComparisonType;
	/**
	 * Held as text whatever ValueType says; any conversion is left to the caller.
	 */
	@SerializedName("Value")
	@Expose
	private String DependencyValue;
	@SerializedName("ValueType")
	@Expose
	private String DependencyValueType;
	@SerializedName("Regex")
	@Expose
	private String DependencyRegex;

	public String getDependencyActionType() {
		return DependencyActionType;
	}

	public Long getDependencyChildId() {
		return DependencyChildId;
	}

	public String getDependencyComparisonType() {
		return DependencyComparisonType;
	}

	public Long getDependencyId() {
		return DependencyId;
	}

	public Long getDependencyParentId() {
		return DependencyParentId;
	}

	public String getDependencyRegex() {
		return DependencyRegex;
	}

	public String getDependencyValue() {
		return DependencyValue;
	}

	public String getDependencyValueType() {
		return DependencyValueType;
	}

	public void setDependencyActionType(String dependencyActionType) {
		DependencyActionType = dependencyActionType;
	}

	public void setDependencyChildId(Long dependencyChildId) {
		DependencyChildId = dependencyChildId;
	}

	public void setDependencyComparisonType(String dependencyComparisonType) {
		DependencyComparisonType = dependencyComparisonType;
	}

	public void setDependencyId(Long dependencyId) {
		DependencyId = dependencyId;
	}

	public void setDependencyParentId(Long dependencyParentId) {
		DependencyParentId = dependencyParentId;
	}

	public void setDependencyRegex(String dependencyRegex) {
		DependencyRegex = dependencyRegex;
	}

	public void setDependencyValue(String dependencyValue) {
		DependencyValue = dependencyValue;
	}

	public void setDependencyValueType(String dependencyValueType) {
		DependencyValueType = dependencyValueType;
	}

}
