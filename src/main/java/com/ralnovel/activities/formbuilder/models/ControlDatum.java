/*
 * Represents one option in a control's option data: a name, an optional code and info text,
 * selected and unselected image strings, a popular flag and child options that form a tree through
 * children. Equality and hashing use only the name, so two options with the same name count as the
 * same in lists and hash-based collections, and equals also accepts a plain String name.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ControlDatum {

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("selectedImage")
	@Expose
	private String selectedImage;

	@SerializedName("unselectedImage")
	@Expose
	private String unselectedImage;

	/**
	 * The initializer runs only through the constructors; getPopular maps null to false, so a
	 * missing or null value still reads as false.
	 */
	@SerializedName("is_popular_option")
	@Expose
	private Boolean isPopular = false;

	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("info")
	@Expose
	private String info;

	@SerializedName("children")
	@Expose
	private ArrayList<ControlDatum> children;

	public ControlDatum(String name) {
		this.name = name;
	}

	public ControlDatum(String name, String info) {
		this.name = name;
		this.info = info;
	}

	/**
	 * The only constructor that leaves name null, so equals and hashCode on such an instance throw
	 * NullPointerException until setName is called.
	 */
	public ControlDatum(String selectedImage, String unselectedImage, Boolean isPopular) {
		this.selectedImage = selectedImage;
		this.unselectedImage = unselectedImage;
		this.isPopular = isPopular;
	}


	public ControlDatum(String name, String info, String code) {
		this.name = name;
		this.info = info;
		this.code = code;
	}

	/**
	 * Compares names only: a datum named Yes equals the String Yes and any other datum named Yes,
	 * whatever their code, info or images; any other type falls back to identity.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof String)
			return this.getName().equals(obj);
		if(obj instanceof ControlDatum)
			return this.getName().equals(((ControlDatum)obj).getName());

		return super.equals(obj);
	}

	/**
	 * 
	 * @return The children
	 */
	public ArrayList<ControlDatum> getChildren() {
		return children;
	}

	/**
	 * 
	 * @param children
	 *            The children
	 */
	public void setChildren(ArrayList<ControlDatum> children) {
		this.children = children;
	}

	/**
	 *
	 * @return The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 *
	 * @param code
	 *            The code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 *
	 * @return The info
	 */
	public String getInfo() {
		return info;
	}

	/**
	 *
	 * @param info
	 *            The info
	 */
	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public Boolean getPopular() {
		return isPopular != null ? isPopular : false;
	}

	public void setPopular(Boolean popular) {
		isPopular = popular;
	}

	public String getSelectedImage() {
		return selectedImage;
	}

	public void setSelectedImage(String selectedImage) {
		this.selectedImage = selectedImage;
	}

	public String getUnselectedImage() {
		return unselectedImage;
	}

	public void setUnselectedImage(String unselectedImage) {
		this.unselectedImage = unselectedImage;
	}

	@Override
	public int hashCode() {
		// Hashes the name alone, which matches equals between datum objects.
		return name.hashCode();
	}

	@Override
	public String toString() {
		return "ControlDatum{" +
				"name='" + name + '\'' +
				", code='" + code + '\'' +
				", info='" + info + '\'' +
				", children=" + children +
				'}';
	}
}
