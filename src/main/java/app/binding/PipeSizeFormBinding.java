/*
 * Declares the base for a pipe size and material form binding; unlike the report forms it has no
 * report field or setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PipeSizeFormBinding extends ViewDataBinding {
  protected PipeSizeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText pipeMaterial, TextInputEditText pipeSize, TextInputLayout pipeMaterialLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
