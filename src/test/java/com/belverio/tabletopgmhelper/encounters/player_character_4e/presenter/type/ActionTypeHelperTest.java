/*
 * Checks that ActionTypeHelper.toActionType turns free text into an action name regardless of
 * surrounding spaces or letter case, returns a name listed by getActionNames, and throws
 * InvalidParameterException for text holding no known keyword.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.security.InvalidParameterException;

public class ActionTypeHelperTest {

    @Test
    public void keywordGivesItsActionName() {
        assertEquals("Minor Action", ActionTypeHelper.toActionType(" minor "));
        assertEquals("Immediate Interrupt", ActionTypeHelper.toActionType("Immediate interrupt"));
        assertTrue(ActionTypeHelper.getActionNames().contains(ActionTypeHelper.toActionType("Free")));
    }

    @Test
    public void standardKeywordsWinOverImmediateOnes() {
        // Text holding both a reaction and a move keyword resolves to the move.
        assertEquals("Move Action", ActionTypeHelper.toActionType("Reaction or move"));
    }

    @Test(expected = InvalidParameterException.class)
    public void unknownTextIsRejected() {
        ActionTypeHelper.toActionType("Triggered");
    }
}
