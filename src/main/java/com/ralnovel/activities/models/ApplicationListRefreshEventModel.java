/*
 * Declares an empty class with no fields or methods, so every instance carries no data.
 */
package com.ralnovel.activities.models;

public class ApplicationListRefreshEventModel {
}
