/*
 * YellowCardItem adds nothing to ShowCardItem beyond passing the item properties on.
 */
package com.belredex.football.item;

import net.minecraft.world.item.Item;

public class YellowCardItem extends ShowCardItem {
    public YellowCardItem(Properties properties) {
        super(properties);
    }
}
