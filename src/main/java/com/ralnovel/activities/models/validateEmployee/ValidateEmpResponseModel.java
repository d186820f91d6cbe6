/*
 * Holds the JSON reply of an employee check as Gson maps it: a top-level error string and a nested
 * Response object whose fields are bound to snake_case keys through @SerializedName. Every field
 * is a String and every accessor is a plain get or set, so nothing is parsed or checked here.
 */
package com.ralnovel.activities.models.validateEmployee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEmpResponseModel {
	
	/**
	 * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation;
	 * SerializedName binds the field to its JSON key either way.
	 */
	@Expose
    @SerializedName("error")
    private String error;
	
	@Expose
    @SerializedName("response")
    private Response response;

	
	public String getError() {
		return error;
	}

	public Response getResponse() {
		return response;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setResponse(Response response) {
		this.response = response;
	}


	/**
	 * An inner class, not a static one, so each Response belongs to an enclosing
	 * ValidateEmpResponseModel; building one by hand needs model.new Response().
	 */
	public class Response {
		@Expose
	    @SerializedName("first_name")
	    private String firstName;
		
		@Expose
	    @SerializedName("last_name")
	    private String lastName;
		
		@Expose
	    @SerializedName("phone")
	    private String phone;
		
		@Expose
	    @SerializedName("email")
	    private String email;
		
		@Expose
	    @SerializedName("emp_id")
	    private String empId;
		
		/**
		 * Both dates stay as the raw JSON text, and any parsing into a date type is left to
		 * callers.
		 */
		@Expose
	    @SerializedName("date_of_joining")
	    private String dateOfJoining;
		
		@Expose
	    @SerializedName("resignation_date")
	    private String resignationDate;
		
		/**
		 * Kept as a String rather than a boolean, so callers get the JSON text unchanged and must
		 * compare it as text.
		 */
		@Expose
	    @SerializedName("is_valid")
	    private String isValid;
		
		@Expose
	    @SerializedName("message")
	    private String message;
		
		
		@Expose
	    @SerializedName("emp_location")
	    private String empLocation;
		
		public String getFirstName() {
			return firstName;
		}
		public String getLastName() {
			return lastName;
		}
		public String getPhone() {
			return phone;
		}
		public String getEmail() {
			return email;
		}
		public String getEmpId() {
			return empId;
		}
		public String getDateOfJoining() {
			return dateOfJoining;
		}
		public String getResignationDate() {
			return resignationDate;
		}
		public String getIsValid() {
			return isValid;
		}
		public String getMessage() {
			return message;
		}
		public String getEmpLocation() {
			return empLocation;
		}
		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}
		public void setLastName(String lastName) {
			this.lastName = lastName;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public void setEmail(String email) {
			this.email = email;
		}
		public void setEmpId(String empId) {
			this.empId = empId;
		}
		public void setDateOfJoining(String dateOfJoining) {
			this.dateOfJoining = dateOfJoining;
		}
		public void setResignationDate(String resignationDate) {
			this.resignationDate = resignationDate;
		}
		public void setIsValid(String isValid) {
			this.isValid = isValid;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public void setEmpLocation(String empLocation) {
			this.empLocation = empLocation;
		}

	}
	
	

}
