/*
 * Declares the base for a value-with-unit binding: a public value input, a text field holding the
 * bound string, and an abstract setText that subclasses use to store and display it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ca.zennera.smartassistant.ui.UnitTextView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class UnitValueBindingBase extends ViewDataBinding {
  public final TextInputEditText valueInput;

  protected String text;

  protected UnitValueBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText valueInput, UnitTextView unitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueInput = valueInput;
  }

  public abstract void setText(String text);
}
