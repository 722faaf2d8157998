/*
 * Supplies the Pcm5e variant of the effect factory: a new Pcm5eEffectFragment on each call, fixed
 * lists of end and duration labels, every Pcm5eEffectType constant as an effect type, blank
 * Pcm5eEffect instances and the effect class.
 */
package effect.sheet;

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffect;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffectType;
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment;
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.Pcm5eEffectFragment;
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType;

import dd.ArrayUtils;
import dd.CollectionUtils;

import java.util.List;

public final class EffectSheetOptions extends EffectFactory<Pcm5eEffect> {

    @Override
    public CreateEffectBottomSheetDialogFragment<Pcm5eEffect> createDialogFragment() {
        return new Pcm5eEffectFragment();
    }

    @Override
    public List<String> getEndDescriptions() {
        // The entries are listed in a fixed order, so reordering them changes which label appears
        // at each position.
        return ArrayUtils.listOf(new String[]{"Until end of turn", "Until start of turn", "Until end of enemy's turn",
                "Until end of ally's turn", "Until end of encounter"});
    }

    @Override
    public List<String> getDurationLabels() {
        return ArrayUtils.listOf(new String[]{"Duration", "Until short rest", "Until long rest", "Until dismissed"});
    }

    @Override
    public List<EffectType> getEffectTypes() {
        // values() lists the constants in declaration order, so adding or reordering
        // Pcm5eEffectType constants changes this list.
        return CollectionUtils.toList(Pcm5eEffectType.values());
    }

    @Override
    protected Pcm5eEffect createEmptyEffect() {
        return new Pcm5eEffect();
    }

    @Override
    public Class<Pcm5eEffect> getEffectClass() {
        return Pcm5eEffect.class;
    }
}
