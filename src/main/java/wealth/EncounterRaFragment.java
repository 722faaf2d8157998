/*
 * Shows and manages the coins of one 5e character in the coins manager modal. The encounter id
 * travels in the fragment arguments under "encounter_id". The coin source reads every coin row
 * stored for that id, running a fresh database query each time its coins are requested.
 */
package wealth;

import android.os.Bundle;

import com.belverio.tabletopgmhelper.encounters.player_character.model.CoinTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eCoinType;
import com.belverio.tabletopgmhelper.money.view.fragment.CoinsManagerModalFragment;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

import coinsource.CoinsSource;

/**
 * Wealth tab of the 5e inventory: the coins of one 5e character.
 */
public class EncounterRaFragment extends CoinsManagerModalFragment<Pcm5eCoin, Pcm5eCoinType> {

    public static EncounterRaFragment newInstance(int encounterId) {
        EncounterRaFragment fragment = new EncounterRaFragment();
        Bundle args = new Bundle();
        // The id is kept in the arguments rather than a field so that it comes back with the
        // fragment when it is recreated.
        args.putInt("encounter_id", encounterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CoinsSource<Pcm5eCoin, Pcm5eCoinType> createCoinsSource() {
        return new CoinsSource<Pcm5eCoin, Pcm5eCoinType>() {
            @Override
            public List<Pcm5eCoin> getCoins() {
                // No order is requested, so rows come back in whatever order the database returns
                // them. A character with no coin rows gives an empty list.
                return new Select().from(Pcm5eCoin.class)
                        .where(CoinTable.encounterId.eq(encounterId))
                        .queryList();
            }
        };
    }
}
