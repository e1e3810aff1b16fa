// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places its block where it is used.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }
    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    /** Places the block's placement state with flag 11 and takes one item, unless the spot is taken. */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !context.getLevel().setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        Vec3 at = Vec3.atCenterOf(context.getClickedPos());
        // This is always the stone sound at volume 1; Minecraft uses the placed block's sound
        // type.
        context.getLevel().playSound(context.getPlayer(), at.x, at.y, at.z, SoundEvents.STONE_PLACE, SoundSource.BLOCKS, 1.0F, 0.8F);
        // One item is taken even in creative mode, unlike Minecraft.
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide());
    }

    @Override public String getDescriptionId() { return block.getDescriptionId(); }
}
