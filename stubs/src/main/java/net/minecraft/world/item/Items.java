// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    /**
     * Unlike Minecraft, where each dye is a DyeItem that carries its colour, the dyes here are
     * plain items.
     */
    public static final Item LEATHER = register("leather"), WHITE_DYE = register("white_dye"), ORANGE_DYE = register("orange_dye"),
            MAGENTA_DYE = register("magenta_dye"), LIGHT_BLUE_DYE = register("light_blue_dye"), YELLOW_DYE = register("yellow_dye"),
            LIME_DYE = register("lime_dye"), PINK_DYE = register("pink_dye"), GRAY_DYE = register("gray_dye"), LIGHT_GRAY_DYE = register("light_gray_dye"),
            CYAN_DYE = register("cyan_dye"), PURPLE_DYE = register("purple_dye"), BLUE_DYE = register("blue_dye"), BROWN_DYE = register("brown_dye"),
            GREEN_DYE = register("green_dye"), RED_DYE = register("red_dye"), BLACK_DYE = register("black_dye");
    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item); }
}
