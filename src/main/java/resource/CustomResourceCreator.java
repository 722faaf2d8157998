package resource;

import com.belverio.tabletopgmhelper.encounters.player_character.model.CoinTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eCoin;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eCoinType;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * Creates the coin piles of one 5e character. A pile that already exists keeps its amount.
 */
public class CustomResourceCreator {

    private final int encounterId;

    public CustomResourceCreator(int encounterId) {
        this.encounterId = encounterId;
    }

    /**
     * Adds an empty pile for every listed coin type the character does not have yet.
     */
    public void createResources(List<Pcm5eCoinType> coinTypes) {
        for (Pcm5eCoinType coinType : coinTypes) {
            Pcm5eCoin existing = new Select().from(Pcm5eCoin.class)
                    .where(CoinTable.encounterId.eq(encounterId))
                    .and(CoinTable.type.eq(coinType.toString()))
                    .querySingle();
            if (existing == null) {
                Pcm5eCoin coin = new Pcm5eCoin();
                coin.setEncounterId(encounterId);
                coin.setCoinType(coinType);
                coin.setAmount(0);
                coin.save();
            }
        }
    }
}
