/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.ralnovel.activities.models.evault;

public class EVaultInfoModel {}
