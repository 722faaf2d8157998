/*
 * Binds ConvertCoinsDialogFragment to its layout. The constructor looks up each required view by
 * id and assigns it to the fragment's package-private fields. It then routes debounced clicks on
 * the invert button to invertConversion. The superclass binding runs first, so the base dialog
 * views are bound before these.
 */
package com.belverio.tabletopgmhelper.money.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class ConvertCoinsDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private ConvertCoinsDialogFragment target39;

  private View invertButton;

  public ConvertCoinsDialogFragment_ViewBinding(ConvertCoinsDialogFragment target, View view) {
    super(target, view);
    target39 = target;
    target.conversionOutputTextView = Utils.findRequiredViewAsType(view, R.id.conversionOutputTextView, "field 'conversionOutputTextView'",TextView.class);
    target.convertTextView = Utils.findRequiredViewAsType(view, R.id.convertTextView, "field 'convertTextView'",TextView.class);
    target.toSpinner = Utils.findRequiredViewAsType(view, R.id.toSpinner, "field 'toSpinner'",AppCompatSpinner.class);
    target.fromSpinner = Utils.findRequiredViewAsType(view, R.id.fromSpinner, "field 'fromSpinner'",AppCompatSpinner.class);
    // The button is kept in a field of this binding, and its click listener is attached below.
    invertButton = Utils.findRequiredView(view, R.id.invertConversionButton, "method 'invertConversion'");
    invertButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.invertConversion();
      }
    });
  }
}
