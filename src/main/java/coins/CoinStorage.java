package coins;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoin;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoinAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoinType;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * Stores the coin piles of one Darkest Times character. A pile that already exists keeps its
 * amount.
 */
public class CoinStorage {

    private final int encounterId;

    public CoinStorage(int encounterId) {
        this.encounterId = encounterId;
    }

    /**
     * Adds an empty pile for every listed coin type the character does not have yet.
     */
    public void createCoins(List<PcmDtCoinType> coinTypes) {
        for (PcmDtCoinType coinType : coinTypes) {
            PcmDtCoin existing = new Select().from(PcmDtCoin.class)
                    .where(PcmDtCoinAdapter.ENCOUNTER_ID.eq(encounterId))
                    .and(PcmDtCoinAdapter.TYPE.eq(coinType.toString()))
                    .querySingle();
            if (existing == null) {
                PcmDtCoin coin = new PcmDtCoin();
                coin.setEncounterId(encounterId);
                coin.setCoinType(coinType);
                coin.setAmount(0);
                coin.save();
            }
        }
    }
}
