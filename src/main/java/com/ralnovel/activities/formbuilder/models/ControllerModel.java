/*
 * A top-level result with a status string, an error message and a list of Section objects, read
 * from JSON by Gson; the list comes from the singular key section.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ControllerModel {


	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("errorMsg")
	@Expose
	private String errorMsg;
	/**
	 * Starts empty so getSections returns a list when the key is absent; setSections can still set
	 * it to null.
	 */
	@SerializedName("section")
	@Expose
	private List<Section> sections = new ArrayList<>();

	/**
	 * 
	 * @return The errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * 
	 * @param errorMsg
	 *            The errorMsg
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * 
	 * @return The sections
	 */
	public List<Section> getSections() {
		return sections;
	}

	/**
	 * 
	 * @param sections
	 *            The sections
	 */
	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	/**
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
