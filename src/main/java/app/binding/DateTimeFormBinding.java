/*
 * Declares the base type for a date-and-time form binding, taking the date and time inputs in its
 * constructor and leaving setReport to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.models.Report;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DateTimeFormBinding extends ViewDataBinding {
  protected DateTimeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText date, TextInputEditText time) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReport(Report report);
}
