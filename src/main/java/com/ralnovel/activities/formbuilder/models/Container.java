/*
 * Describes one form container read from JSON by Gson: a title, a footer, category and
 * classification icon strings, document data entries and an ordered list of Section objects. Gson
 * fills the fields through their SerializedName keys, which must match the JSON's case exactly.
 * Callers can grow the section list with appendSection or appendSections instead of replacing it
 * through setSections.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class Container {

	@SerializedName("Id")
	@Expose
	private Integer id;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("Title")
	@Expose
	private String title;
	@SerializedName("Footer")
	@Expose
	private String footer;
	@SerializedName("CategoryDescription")
	@Expose
	private String categoryDescription;
	@SerializedName("CategoryFontIcon")
	@Expose
	private String categoryFontIcon;
	@SerializedName("Classification")
	@Expose
	private String classification;
	@SerializedName("ClassificationFontIcon")
	@Expose
	private String classificationFontIcon;
	@SerializedName("ClassificationFontIconColor")
	@Expose
	private String classificationFontIconColor;

	/**
	 * Has no initializer, so it stays null when the Data key is absent.
	 */
	@SerializedName("Data")
	@Expose
	private ArrayList<DocumentsDataModel> documentData;

	/**
	 * Starts empty so appends work on a new instance; setSections(null) can still make it null,
	 * and both append methods handle that case.
	 */
	@SerializedName("Sections")
	@Expose
	private List<Section> Sections=new ArrayList<>();


	/**
	 * Creates the list first if it is null; a null argument is added as a null element.
	 */
	public void appendSection(Section newSection) {

		if (this.Sections == null) {
			this.Sections = new ArrayList<>();
		}

		this.Sections.add(newSection);
	}

	/**
	 * With a null list the caller's list is stored itself, not copied, so later appends also
	 * change it; otherwise the elements are added in order, e.g. two existing sections plus three
	 * new ones give five. A null argument is stored in the first case and makes addAll throw
	 * NullPointerException in the second.
	 */
	public void appendSections(List<Section> newSections) {

		if (this.Sections == null) {
			this.Sections = newSections;
		} else {
			this.Sections.addAll(newSections);
		}
	}

	public String getCategoryDescription() {
		return categoryDescription;
	}

	public void setCategoryDescription(String categoryDescription) {
		this.categoryDescription = categoryDescription;
	}

	public String getCategoryFontIcon() {
		return categoryFontIcon;
	}

	public void setCategoryFontIcon(String categoryFontIcon) {
		this.categoryFontIcon = categoryFontIcon;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getClassificationFontIcon() {
		return classificationFontIcon;
	}

	public void setClassificationFontIcon(String classificationFontIcon) {
		this.classificationFontIcon = classificationFontIcon;
	}

	public String getClassificationFontIconColor() {
		return classificationFontIconColor;
	}

	public void setClassificationFontIconColor(String classificationFontIconColor) {
		this.classificationFontIconColor = classificationFontIconColor;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}


	/**
	 * 
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * 
	 * @return The sections
	 */
	public List<Section> getSections() {
		// Returns the live list, so changes made through it show up in this container.
		return Sections;
	}

	/**
	 * 
	 * @param sections
	 *            The Sections
	 */
	public void setSections(List<Section> sections) {
		this.Sections = sections;
	}

	/**
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *            The Title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *            The type
	 */
	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<DocumentsDataModel> getDocumentData() {
		return documentData;
	}

	public void setDocumentData(ArrayList<DocumentsDataModel> data) {
		this.documentData = data;
	}

}
