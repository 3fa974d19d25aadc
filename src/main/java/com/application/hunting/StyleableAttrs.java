/*
 * Holds integer attribute id arrays, one per group, and exposes five of them again under
 * view-related names. The aliases refer to the same array objects rather than copies, so changing
 * an element through one name also changes it through the other. The ids within every group are
 * listed in ascending order.
 */
package com.application.hunting;

/**
 * Attribute id arrays grouped by styleable.
 */
public abstract class StyleableAttrs {

  public static final int[] attrGroupA = {
    2130969142,
    2130969143,
    2130969549
  };

  public static final int[] attrGroupB = {
    2130969169,
    2130970009
  };

  public static final int[] attrGroupC = {
    2130968589,
    2130968590,
    2130968612,
    2130968653,
    2130969997
  };

  public static final int[] attrGroupD = {
    2130969848,
    2130969849,
    2130969850,
    2130970009,
    2130970011,
    2130970013
  };

  public static final int[] attrGroupE = {
    16842901,
    16842903,
    2130969486,
    2130969914,
    2130969953
  };

  public static final int[] attrGroupF = {
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355
  };

  /** The groups under the names of the views that read them. */
  public static final int[] activeMenuFragmentAttrs = attrGroupA;
  public static final int[] itemIconTitleSwitchView = attrGroupB;
  public static final int[] menuFormHeaderAttrs = attrGroupC;
  public static final int[] simpleMessageViewAttrs = attrGroupD;
  public static final int[] textWithMarkViewAttrs = attrGroupE;

}
