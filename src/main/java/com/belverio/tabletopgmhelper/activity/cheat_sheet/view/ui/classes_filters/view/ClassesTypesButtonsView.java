/*
 * Single-select row of class-type buttons. It supplies its layout and the button ids. It also
 * turns a button's string into a ClassType through ClassType.fromName. How the base class reads
 * those strings and reports a selection is left to SingleSelectButtonsView.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class ClassesTypesButtonsView extends SingleSelectButtonsView<ClassType> {
    public ClassesTypesButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ClassType parseType(String string) {
        return ClassType.fromName(string);
    }

    @Override
    protected int[] getButtonIds() {
        // Five buttons in this order. Every id must exist in class_types_buttons_view or the base
        // class cannot find it.
        return new int[]{R.id.baseClassButton, R.id.hybridButton, R.id.paragonButton, R.id.epicButton, R.id.allButton};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_types_buttons_view;
    }
}
