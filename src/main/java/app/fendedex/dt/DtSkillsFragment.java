/*
 * Builds the skills tab of the PlayerCharacterDt character sheet. The base class creates one
 * switch per FendeDexSkillDtType constant from getSwitchFields, and createEditableViews then binds
 * a title view for each innate skill. The innate skill views are bound to the character and the
 * presenter but are kept out of the returned list.
 */
package app.fendedex.dt;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexInnateSkillDtType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexSkillDtType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import app.fendedex.support.CheckableProperty;
import ui.fragment.EditableSwitchFragment;

public class DtSkillsFragment extends EditableSwitchFragment<PlayerCharacterDt> {

    @Override
    protected List<EditableView<?, PlayerCharacterDt>> createEditableViews(final View view) {
        // The superclass views are returned unchanged; the innate skill views are bound beside
        // them and are not added to this list.
        final List<EditableView<?, PlayerCharacterDt>> editableViews = super.createEditableViews(view);

        // Each innate skill constant supplies its own view id, so the layout must contain a
        // TitleTextView with that id. Otherwise the cast throws ClassCastException, or the bind
        // call throws NullPointerException.
        for (final FendeDexInnateSkillDtType skill : FendeDexInnateSkillDtType.values()) {
            ((TitleTextView) view.findViewById(skill.getViewId()))
                    .bind(skill, getCharacter(), presenter);
        }

        return editableViews;
    }

    @Override
    protected List<CheckableProperty<PlayerCharacterDt>> getSwitchFields() {
        // One switch per FendeDexSkillDtType constant.
        return UiUtils.concatArrays(FendeDexSkillDtType.values());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_dt_skills;
    }

    @Override
    public String getTitle2() {
        return "Skills";
    }
}
