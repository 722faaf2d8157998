/*
 * Builds the 4e wealth tab for one character. newInstance stores the encounter id in the fragment
 * arguments. createCoinsSource gives the base coins manager a source whose getCoins loads the
 * Pcm4eCoin rows matching the inherited encounterId field.
 */
package app.wealth;

import android.os.Bundle;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinType;
import com.belverio.tabletopgmhelper.money.view.fragment.CoinsManagerModalFragment;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import coinsource.CoinsSource;

/**
 * Wealth tab of the 4e inventory: the coins of one 4e character.
 */
public class WealthModalFragment extends CoinsManagerModalFragment<Pcm4eCoin, Pcm4eCoinType> {

    /**
     * The caller supplies the character's encounter id, which is stored under the "encounter_id"
     * argument key.
     */
    public static WealthModalFragment newInstance(int encounterId) {
        WealthModalFragment fragment = new WealthModalFragment();
        Bundle args = new Bundle();
        args.putInt("encounter_id", encounterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CoinsSource<Pcm4eCoin, Pcm4eCoinType> createCoinsSource() {
        return new CoinsSource<Pcm4eCoin, Pcm4eCoinType>() {
            @Override
            public List<Pcm4eCoin> getCoins() {
                // Each call builds and runs a new query, so it returns the coins as they are
                // stored at that moment.
                return new Select().from(Pcm4eCoin.class)
                        .where(Pcm4eCoinAdapter.encounterId.eq(encounterId))
                        .queryList();
            }
        };
    }
}
