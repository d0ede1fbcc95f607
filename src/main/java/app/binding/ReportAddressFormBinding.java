/*
 * Declares the base for an address form binding tied to a report, with public inputs for address
 * line, city, country, postal code and state or province. Subclasses fill them from the report
 * field through setReport.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

public abstract class ReportAddressFormBinding extends ViewDataBinding {
  public final EditText addressLine1Input;

  public final EditText cityInput;

  public final EditText countryInput;

  public final EditText postalCodeInput;

  public final EditText stateProvinceInput;

  /**
   * Report most recently given to setReport; subclass binding passes read its address getters.
   */
  protected Report report;

  protected ReportAddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressLine1Input, EditText cityInput, EditText countryInput,
      TextView gpsLocationLabel, EditText postalCodeInput, EditText stateProvinceInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1Input = addressLine1Input;
    this.cityInput = cityInput;
    this.countryInput = countryInput;
    this.postalCodeInput = postalCodeInput;
    this.stateProvinceInput = stateProvinceInput;
  }

  public abstract void setReport(Report report);
}
