/*
 * Declares the base binding for a report screen with a scroll view, a content layout and five
 * included form bindings: address, consumer name and meter number, date and time, map number, and
 * zone and region. Each is exposed as a public field, and setReport is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

public abstract class ReportActivityBinding extends ViewDataBinding {
  /**
   * The included address form.
   */
  public final ReportAddressFormBinding addressForm;

  public final ConsumerNameMeterNumberFormBinding meterConsumerForm;

  public final DateTimeFormBinding dateTimeForm;

  public final LinearLayout contentLayout;

  public final ScrollView scrollView;

  public final MapNumberFormBinding mapNumberForm;

  public final ZoneRegionFormBinding zoneRegionForm;

  /**
   * Last report given to setReport; the subclass forwards it to each included form when it binds.
   */
  protected Report report;

  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReportAddressFormBinding addressForm, ConsumerNameMeterNumberFormBinding meterConsumerForm,
      DateTimeFormBinding dateTimeForm, View divider2, LinearLayout contentLayout,
      ScrollView scrollView, MapNumberFormBinding mapNumberForm, View operationalMap,
      ZoneRegionFormBinding zoneRegionForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressForm = addressForm;
    this.meterConsumerForm = meterConsumerForm;
    this.dateTimeForm = dateTimeForm;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.mapNumberForm = mapNumberForm;
    this.zoneRegionForm = zoneRegionForm;
  }

  public abstract void setReport(Report report);
}
