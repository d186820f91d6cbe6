/*
 * Gives each data-binding variable a fixed int id, numbered from 0 in alphabetical order of name,
 * for use with setVariable and property change calls.
 */
package com.ralnovel.activities;

/**
 * Data-binding variable ids, in the order of DataBinderMapperImpl.InnerBrLookup (the binding classes' setVariable and
 * setters refer to them by these names).
 */
public class BR {
  /**
   * Id 0 stands for every property at once, so notifying it refreshes all bound expressions.
   */
  public static final int _all = 0;

  public static final int actionListener = 1;

  public static final int clickListener = 2;

  public static final int dobWidgetModel = 3;

  public static final int documentSubType = 4;

  public static final int documentType = 5;

  public static final int genderWidgetModel = 6;

  public static final int imageUrl = 7;

  public static final int infoViewModel = 8;

  public static final int labelWidgetModel = 9;

  public static final int leadUserModel = 10;

  public static final int radioGroupWidgetModel = 11;

  public static final int riderFragment = 12;

  public static final int shouldExpandCriticalIllness = 13;

  public static final int tilWidgetModel = 14;

  public static final int title = 15;

  public static final int viewModel = 16;

  public static final int widgetModel = 17;
}
