/*
 * TrophyItem is the placeable item for TrophyBlock, and while in use it is held up in the spyglass
 * pose.
 */
package com.belredex.football.item;

import com.belredex.football.block.TrophyBlock;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class TrophyItem extends BlockItem {
    public TrophyItem(TrophyBlock block, Properties properties) {
        super(block, properties);
    }
    
    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPYGLASS; // Makes player hold it up like a spyglass
    }
    
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is one hour at 20 ticks per second, so the pose lasts as long as use is
        // held.
        return 72000; // Very long duration
    }
}
