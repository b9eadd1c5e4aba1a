/*
 * Defines the two gradient kinds as plain int constants, 1 and 2.
 */
package com.airbnb.lottie;

final class GradientType {

  public static final int Linear = 1;

  public static final int Radial = 2;

  private static final int[] VALUES = {Linear, Radial};

  protected GradientType() {
  }
}
