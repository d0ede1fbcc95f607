/*
 * Declares the base for a form binding that shows a report's map number and pmCode. It exposes
 * both text inputs as public fields and holds the report for subclasses to read.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

import com.google.android.material.textfield.TextInputEditText;

public abstract class MapNumberFormBinding extends ViewDataBinding {
  public final TextInputEditText mapNumberInput;

  public final TextInputEditText pmCodeInput;

  protected Report report;

  protected MapNumberFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mapNumberInput, TextInputEditText pmCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapNumberInput = mapNumberInput;
    this.pmCodeInput = pmCodeInput;
  }

  public abstract void setReport(Report report);
}
