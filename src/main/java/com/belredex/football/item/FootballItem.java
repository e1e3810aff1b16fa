package com.belredex.football.item;

import com.belredex.football.entity.FootballEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Puts a ball into play: used on a block, it leaves a FootballEntity on top of that block and
 * takes one ball from the stack.
 */
public class FootballItem extends Item {
    public FootballItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Only the server spawns the ball; both sides take the item so the client agrees at once.
        if (!level.isClientSide()) {
            BlockPos pos = context.getClickedPos();
            level.addFreshEntity(new FootballEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5));
        }
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
