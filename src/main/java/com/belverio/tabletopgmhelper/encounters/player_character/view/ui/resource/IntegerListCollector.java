/*
 * Adapts a list into an IntConsumer, so an IntStream's forEach appends each int, boxed, to that
 * list in stream order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import com.annimon.stream.function.IntConsumer;

import java.util.List;

public final class IntegerListCollector implements IntConsumer {
    public final List target;
    
    public IntegerListCollector(List target) {
        this.target = target;
    }
    
    @Override
    public final void accept(int value) {
        this.target.add(value);
    }
}
