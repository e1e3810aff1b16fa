/*
 * Adds no behaviour of its own; it builds a ShowCardItem from the given properties.
 */
package com.belredex.football.item;

import net.minecraft.world.item.Item;

public class RedCardItem extends ShowCardItem {
    public RedCardItem(Item.Properties properties) { super(properties); }
}
