// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new AirItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    public static final Item LEATHER = register("leather");
    public static final Item WHITE_DYE = register("white_dye");
    public static final Item ORANGE_DYE = register("orange_dye");
    public static final Item MAGENTA_DYE = register("magenta_dye");
    public static final Item LIGHT_BLUE_DYE = register("light_blue_dye");
    public static final Item YELLOW_DYE = register("yellow_dye");
    public static final Item LIME_DYE = register("lime_dye");
    public static final Item PINK_DYE = register("pink_dye");
    public static final Item GRAY_DYE = register("gray_dye");
    public static final Item LIGHT_GRAY_DYE = register("light_gray_dye");
    public static final Item CYAN_DYE = register("cyan_dye");
    public static final Item PURPLE_DYE = register("purple_dye");
    public static final Item BLUE_DYE = register("blue_dye");
    public static final Item BROWN_DYE = register("brown_dye");
    public static final Item GREEN_DYE = register("green_dye");
    public static final Item RED_DYE = register("red_dye");
    public static final Item BLACK_DYE = register("black_dye");

    private static Item register(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }

    /** The empty item: air as an item. */
    static class AirItem extends BlockItem {
        AirItem(net.minecraft.world.level.block.Block block, Item.Properties properties) {
            super(block, properties);
        }
    }
}
