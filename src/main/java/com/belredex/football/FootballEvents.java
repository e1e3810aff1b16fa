package com.belredex.football;

import com.belredex.football.registry.ModItems;

import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class FootballEvents {
    /**
     * Right-clicking air with the trophy begins item use with whichever hand holds it. RightClickItem
     * fires on both sides before Item#use; RightClickEmpty would only fire with an empty hand.
     */
    public static void onRightClickAir(PlayerInteractEvent.RightClickItem event) {
        if (event.getItemStack().is(ModItems.TROPHY.get())) {
            event.getEntity().startUsingItem(event.getHand());
        }
    }
}
