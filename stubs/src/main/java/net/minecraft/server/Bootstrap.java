// Stand-in for Minecraft's net.minecraft.server.Bootstrap: fills the registries with the vanilla content the stand-in has.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean done;

    public static void bootStrap() {
        if (done) return;
        done = true;
        // Only loads these classes, while Minecraft's bootStrap also freezes and validates the
        // registries.
        Object[] vanilla = { SoundEvents.SLIME_BLOCK_FALL, DataComponents.CUSTOM_DATA, Attributes.ARMOR, Blocks.AIR, Items.AIR, EntityType.PLAYER, CreativeModeTabs.COMBAT };
    }
}
