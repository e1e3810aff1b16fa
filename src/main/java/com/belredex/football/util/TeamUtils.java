package com.belredex.football.util;

import com.belredex.football.item.CustomJerseyItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

/**
 * A player's team is the side of the mod jersey they wear.
 */
public final class TeamUtils {
    private TeamUtils() {
    }

    /**
     * "Home" or "Away" from the jersey on the chest, else from the shorts; "None" without either.
     */
    public static String getPlayerTeam(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.CHEST, EquipmentSlot.LEGS }) {
            if (player.getItemBySlot(slot).getItem() instanceof CustomJerseyItem jersey) {
                return jersey.isHomeTeam ? "Home" : "Away";
            }
        }
        return "None";
    }

    public static String getOppositeTeam(String team) {
        return switch (team) {
            case "Home" -> "Away";
            case "Away" -> "Home";
            default -> "None";
        };
    }
}
