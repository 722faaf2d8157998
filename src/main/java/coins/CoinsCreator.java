package coins;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinType;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * Creates the coin piles of one 4e character. A pile that already exists keeps its amount.
 */
public class CoinsCreator {

    private final int encounterId;

    public CoinsCreator(int encounterId) {
        this.encounterId = encounterId;
    }

    /**
     * Adds an empty pile for every listed coin type the character does not have yet.
     */
    public void createCoins(List<Pcm4eCoinType> coinTypes) {
        for (Pcm4eCoinType coinType : coinTypes) {
            Pcm4eCoin existing = new Select().from(Pcm4eCoin.class)
                    .where(Pcm4eCoinAdapter.encounterId.eq(encounterId))
                    .and(Pcm4eCoinAdapter.type.eq(coinType.toString()))
                    .querySingle();
            if (existing == null) {
                Pcm4eCoin coin = new Pcm4eCoin();
                coin.setEncounterId(encounterId);
                coin.setCoinType(coinType);
                coin.setAmount(0);
                coin.save();
            }
        }
    }
}
