/*
 * Two accuracy class constants; a meter test kit defaults to ACCURACY_CLASS_2.
 */
package ca.zennera.smartassistant.models.meter_test;

public enum AccuracyClass {
  ACCURACY_CLASS_2,
  ACCURACY_CLASS_1
}
