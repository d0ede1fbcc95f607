/*
 * Declares the shared shape of a two-field form binding for a report's consumer name and meter
 * number. It keeps both text inputs as public fields and leaves setReport to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ConsumerNameMeterNumberFormBinding extends ViewDataBinding {
  public final TextInputEditText consumerNameInput;

  public final TextInputEditText meterNumberInput;

  /**
   * Holds the last report handed to setReport; subclasses read it when they copy values into the
   * inputs.
   */
  protected Report report;

  protected ConsumerNameMeterNumberFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText consumerNameInput,
      TextInputLayout consumerNameLayout, TextInputEditText meterNumberInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumerNameInput = consumerNameInput;
    this.meterNumberInput = meterNumberInput;
  }

  public abstract void setReport(Report report);
}
