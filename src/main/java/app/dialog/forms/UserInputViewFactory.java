/*
 * Builds the view for one entry of a user input dialog, choosing the view class by the entry's
 * type string. A null entry, a null type or an unknown type each yield an empty view, so the
 * dialog can still be built; the last two are also sent to error reporting. Most recognised types
 * cast the entry to the data subclass their view needs, so an entry whose type string and class
 * disagree throws ClassCastException.
 */
package app.dialog.forms;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DamageTypesUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.CompositeUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.ImagePickerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioGroupUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.NumberUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerDoubleUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerListUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SectionUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputDataBase;
import com.belverio.tabletopgmhelper.dialog.user_input.model.MultiUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.DamageDiceUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.MultiUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.SpinnerUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputAutoCompleteTextView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputCheckBox;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputImagePicker;
import com.belverio.tabletopgmhelper.dialog.user_input.view.bonus_spinner.UserInputBonusSpinner;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputEmptyView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputNumericEditText;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ListUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.ShortTextUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputLongTextEditText;
import com.belverio.tabletopgmhelper.dialog.user_input.view.CheckerUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.SignedNumericUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.SolbeLiaUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list.DamageDiceTypesItemList;
import com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list.SignedNumericTypesItemList;
import com.belverio.tabletopgmhelper.dialog.user_input.view.radio.UserInputRadioGroup;
import com.belverio.tabletopgmhelper.dialog.user_input.view.section.UserInputSectionView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.security.InvalidParameterException;

import app.dialog.views.CompositeUserInputView;
import app.dialog.views.SpinnerDoubleUserInputView;

public class UserInputViewFactory {
  /**
   * Returns a new view on each call, and parentView is passed to every constructor, including the
   * fallback empty views.
   */
  public static UserInputView create(UserInputDialogFragment parentView, UserInputData userInputData) {

    // With no data there is nothing to show, so an empty view is returned without any error
    // report.
    if (userInputData == null) {
      return new UserInputEmptyView(parentView);
    }

    // Checked before the switch because switching on a null String throws NullPointerException;
    // the report includes the initial content and hint so the faulty entry can be found.
    if (userInputData.getType() == null) {
      UiUtils.reportError(new Exception("No input type for user input data with initial content - " + userInputData.getInitialContent() + " and hint - " + userInputData.getHint()));
      return new UserInputEmptyView(parentView);
    }

    UserInputView userInputView;
    switch (userInputData.getType()) {
      case "short_text":
        userInputView = new ShortTextUserInputView(parentView, (EditTextUserInputData) userInputData);
        break;
      case "long_text":
        userInputView = new UserInputLongTextEditText(parentView, (EditTextUserInputData) userInputData);
        break;
      case "image_picker":
        userInputView = new UserInputImagePicker(parentView, (ImagePickerUserInputData) userInputData);
        break;
      case "checker":
        userInputView = new CheckerUserInputView(parentView, (CheckerUserInputData) userInputData);
        break;
      case "signed_numeric_type":
        userInputView = new SignedNumericUserInputView(parentView, (EditTextUserInputData) userInputData);
        break;
      // check_box and damage_dice pass the base data type without a cast, so any UserInputData
      // subclass is accepted for them.
      case "check_box":
        userInputView = new UserInputCheckBox(parentView, userInputData);
        break;
      case "auto_complete":
        userInputView = new UserInputAutoCompleteTextView(parentView, (AutoCompleteUserInputData) userInputData);
        break;
      case "spinner":
        userInputView = new SpinnerUserInputView(parentView, (SpinnerUserInputData) userInputData);
        break;
      case "spinner_double":
        userInputView = new SpinnerDoubleUserInputView(parentView, (SpinnerDoubleUserInputData) userInputData);
        break;
      case "damage_dice":
        userInputView = new DamageDiceUserInputView(parentView, userInputData);
        break;
      // The type string checkbox_double maps to the composite view and its composite data class.
      case "checkbox_double":
        userInputView = new CompositeUserInputView(parentView, (CompositeUserInputData) userInputData);
        break;
      // Both damage list types take DamageTypesUserInputData but build different list views: dice
      // versus signed flat values.
      case "damage_dice_types_list":
        userInputView = new DamageDiceTypesItemList(parentView, (DamageTypesUserInputData) userInputData);
        break;
      case "flat_damage_types_list":
        userInputView = new SignedNumericTypesItemList(parentView, (DamageTypesUserInputData) userInputData);
        break;
      case "spinner_list":
        userInputView = new ListUserInputView(parentView, (SpinnerListUserInputData) userInputData);
        break;
      case "numeric_type":
        userInputView = new UserInputNumericEditText(parentView, (EditTextUserInputData) userInputData);
        break;
      case "radio_group":
        userInputView = new UserInputRadioGroup(parentView, (RadioGroupUserInputData) userInputData);
        break;
      case "section":
        userInputView = new UserInputSectionView(parentView, (SectionUserInputData) userInputData);
        break;
      case "resource":
        userInputView = new SolbeLiaUserInputView(parentView, (NumberUserInputData) userInputData);
        break;
      case "bonus_spinner":
        userInputView = new UserInputBonusSpinner(parentView, (AutoCompleteUserInputDataBase) userInputData);
        break;
      case "multi":
        userInputView = new MultiUserInputView<>(parentView, (MultiUserInputData) userInputData);
        break;
      // An unrecognised string is reported as InvalidParameterException and falls back to an empty
      // view; returning here skips the shared return below.
      default:
        UiUtils.reportError(new InvalidParameterException(userInputData.getType() + " is not a valid type of UserInputDialogFragment!"));
        return new UserInputEmptyView(parentView);
    }

    return userInputView;
  }
}
