/*
 * Pairs a list of headers with a list of content strings.
 */
package com.ralnovel.activities.c2pp3d.model

class CustomWebViewDataModel(var mHeaderList : ArrayList<String>, var mContentList : ArrayList<String>)
