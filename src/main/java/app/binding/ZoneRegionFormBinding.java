/*
 * Declares the base for a zone and region form binding, with both inputs as public fields and a
 * report field that subclasses fill through setReport and read when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ZoneRegionFormBinding extends ViewDataBinding {
  public final TextInputEditText regionInput;

  public final TextInputEditText zoneInput;

  protected Report report;

  protected ZoneRegionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText regionInput, TextInputEditText zoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionInput = regionInput;
    this.zoneInput = zoneInput;
  }

  public abstract void setReport(Report report);
}
