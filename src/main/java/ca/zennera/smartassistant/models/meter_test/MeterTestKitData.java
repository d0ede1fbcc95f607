/*
 * Describes a meter under test and the test items run on it, as a Gson-mapped model that @Keep
 * protects from shrinking. The no-argument constructor sets accuracy class 2, a permanent flow
 * rate of 2.5 and a ratio of 160, and creates the item list. That list is final and handed out by
 * reference, so callers add tests to it directly. Besides plain accessors, the class builds a
 * one-line specification text from its fields.
 */
package ca.zennera.smartassistant.models.meter_test;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Keep
public final class MeterTestKitData {
  @Expose
  @SerializedName("accuracy_class")
  private AccuracyClass accuracyClass;
  @Expose
  @SerializedName("manufacturer")
  private String manufacturer;
  @Expose
  @SerializedName("permanent_flow_rate")
  private float permanentFlowRate;
  @Expose
  @SerializedName("Q3_Q1_ratio")
  private int q3q1Ratio;
  @Expose
  @SerializedName("serial_number")
  private String serialNumber;
  @Expose
  @SerializedName("test_items")
  private final ArrayList<TestItem> items;
  @Expose
  @SerializedName("year_of_manufacture")
  private String yearOfManufacture;

  /**
   * Gson builds instances through this constructor, so keys that are absent from the JSON keep
   * these defaults.
   */
  public MeterTestKitData() {
    this.accuracyClass = AccuracyClass.ACCURACY_CLASS_2;
    this.permanentFlowRate = 2.5F;
    this.q3q1Ratio = 160;
    this.items = new ArrayList();
  }

  public final AccuracyClass getAccuracyClass() {
    return this.accuracyClass;
  }

  /**
   * Returns the live list, not a copy, so callers add and remove test items through it.
   */
  public final ArrayList<TestItem> getItems() {
    return this.items;
  }

  public final String getManufacturer() {
    return this.manufacturer;
  }

  /**
   * With the defaults and no text fields set, this builds "Q3 2.5 (m3/h); R160; ACCURACY_CLASS_2;
   * ". Missing text fields become empty strings and are then dropped. The flow rate, ratio and
   * class entries are never blank, so the result always ends in "; ".
   */
  public final String getMeterSpecifications() {
    ArrayList specifications = new ArrayList();
    specifications.add("Q3 " + this.permanentFlowRate + " (m3/h)");
    specifications.add("R" + this.q3q1Ratio);
    // The enum name, such as ACCURACY_CLASS_2, is printed as is.
    specifications.add(String.valueOf(this.accuracyClass));
    String value = this.serialNumber;
    if (value == null) {
      value = "";
    }

    specifications.add(value);
    value = this.yearOfManufacture;
    if (value == null) {
      value = "";
    }

    specifications.add(value);
    value = this.manufacturer;
    if (value == null) {
      value = "";
    }

    specifications.add(value);
    StringBuilder builder = new StringBuilder();
    Iterator iterator = specifications.iterator();

    // Join the non-blank specifications, each followed by "; "
    while (iterator.hasNext()) {
      String specification = (String) iterator.next();
      if (!StringsKt.isBlank(specification)) {
        builder.append(specification + "; ");
      }
    }

    return builder.toString();
  }

  public final float getPermanentFlowRate() {
    return this.permanentFlowRate;
  }

  public final int getQ3q1Ratio() {
    return this.q3q1Ratio;
  }

  public final String getSerialNumber() {
    return this.serialNumber;
  }

  public final String getYearOfManufacture() {
    return this.yearOfManufacture;
  }

  public final void setAccuracyClass(AccuracyClass accuracyClass) {
    Intrinsics.checkNotNullParameter(accuracyClass, "<set-?>");
    this.accuracyClass = accuracyClass;
  }

  public final void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public final void setPermanentFlowRate(float permanentFlowRate) {
    this.permanentFlowRate = permanentFlowRate;
  }

  public final void setQ3q1Ratio(int q3q1Ratio) {
    this.q3q1Ratio = q3q1Ratio;
  }

  public final void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public final void setYearOfManufacture(String yearOfManufacture) {
    this.yearOfManufacture = yearOfManufacture;
  }
}
