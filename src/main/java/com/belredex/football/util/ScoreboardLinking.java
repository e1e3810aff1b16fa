/*
 * Stores a whistle's chosen scoreboard position as a packed long under one key in the stack's
 * custom data component, and reads it back. Setting adds or overwrites only that key and keeps any
 * other custom data. Reading returns null when the stack has no custom data or the key is absent.
 */
package com.belredex.football.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

/**
 * The scoreboard a whistle has selected, kept on the stack's custom data as a packed position.
 */
public final class ScoreboardLinking {
    private static final String TAG_SELECTED_SCOREBOARD = "SelectedScoreboard";

    private ScoreboardLinking() {
    }

    @Nullable
    public static BlockPos getSelectedScoreboard(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null && customData.copyTag().contains(TAG_SELECTED_SCOREBOARD)) {
            // BlockPos.of undoes asLong, so the read gives back the exact position that was
            // written; copyTag makes a fresh copy on each call, and it is called twice here.
            return BlockPos.of(customData.copyTag().getLong(TAG_SELECTED_SCOREBOARD));
        }
        return null;
    }

    public static void setSelectedScoreboard(ItemStack stack, BlockPos pos) {
        // When the stack has no custom data, update starts from CustomData.EMPTY;
        // CustomData.update writes into a copy, so a new component replaces the old one instead of
        // changing it.
        stack.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY,
                currentData -> currentData.update(tag -> tag.putLong(TAG_SELECTED_SCOREBOARD, pos.asLong())));
    }
}
