/*
 * Declares an empty class C2wActivity with no members or supertype.
 */
package com.ralnovel.activities.activities.c2w

class C2wActivity
