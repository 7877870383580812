/*
 * Argument guards for math helpers: checkPositive returns x unchanged when it is above zero, and
 * checkRoundingUnnecessary throws ArithmeticException when rounding was needed.
 */
package com.google.b.c;

import javax.annotation.Nullable;

/**
 * A collection of preconditions for math methods.
 */
final class MathPreconditions {
  static int checkPositive(@Nullable String role, int x) {
    if (x <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }
  
  static void checkRoundingUnnecessary(boolean isExact) {
    if (!isExact) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }
}
