package com.ralnovel.activities.fragments.signOptionChooser;

/*
 * This interface class is a view of signIn option fragment
 */
public interface SignOptionView {
}
