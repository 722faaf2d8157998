/*
 * Gives a caller five amount controller views, reached by position from first to fifth, and a list
 * of custom resource views.
 */
package app.data;

import com.belverio.tabletopgmhelper.ui.AmountControllerView;

import java.util.List;

import app.resource.custom.CustomResourceView;

public interface AmountControllerProvider {
    AmountControllerView getFirstAmountView();
    AmountControllerView getSecondAmountView();
    AmountControllerView getThirdAmountView();
    AmountControllerView getFourthAmountView();
    AmountControllerView getFifthAmountView();
    List<CustomResourceView> getPowerList();
}
