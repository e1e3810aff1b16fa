package com.belredex.football.registry;

import com.belredex.football.block.TrophyBlock;
import com.belredex.football.item.CustomJerseyItem;
import com.belredex.football.item.FootballItem;
import com.belredex.football.item.FootballerBootsItem;
import com.belredex.football.item.GoalkeeperGlovesItem;
import com.belredex.football.item.RedCardItem;
import com.belredex.football.item.RefereeWandItem;
import com.belredex.football.item.RefereeWhistleItem;
import com.belredex.football.item.TrophyItem;
import com.belredex.football.item.YellowCardItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers each item in this mod: the football and referee tools, block items for the trophy,
 * goal detector and scoreboard, home and away jerseys and shorts with solid, striped and split
 * chestplates, and footballer boots. The jerseys differ only by material, armour slot and the home
 * flag. Their colours are not set here; JerseyCustomizationMenu writes them later as a
 * jersey_colors component. The block items call ModBlocks holders inside their suppliers, so the
 * blocks must already be registered when those suppliers run.
 */
public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ejderhakralsfootballmod");
    
    /**
     * The football stacks to 16. The referee tools, gloves, cards and trophy stack to 1, and the
     * two placeable blocks stack to 64.
     */
    public static final DeferredItem<FootballItem> FOOTBALL = ITEMS.register("football", 
        () -> new FootballItem(new Item.Properties().stacksTo(16)));
    
    public static final DeferredItem<RefereeWhistleItem> REFEREE_WHISTLE = ITEMS.register("referee_whistle",
        () -> new RefereeWhistleItem(new Item.Properties().stacksTo(1)));
    
    public static final DeferredItem<RefereeWandItem> REFEREE_WAND = ITEMS.register("referee_wand",
        () -> new RefereeWandItem(new Item.Properties().stacksTo(1)));
    
    public static final DeferredItem<GoalkeeperGlovesItem> GOALKEEPER_GLOVES = ITEMS.register("goalkeeper_gloves",
        () -> new GoalkeeperGlovesItem(new Item.Properties().stacksTo(1)));
    
    public static final DeferredItem<YellowCardItem> YELLOW_CARD = ITEMS.register("yellow_card",
        () -> new YellowCardItem(new Item.Properties().stacksTo(1)));
    
    public static final DeferredItem<RedCardItem> RED_CARD = ITEMS.register("red_card",
        () -> new RedCardItem(new Item.Properties().stacksTo(1)));
    
    /**
     * The holder is typed as Block, so the cast to TrophyBlock is needed. It holds because
     * ModBlocks registers TROPHY with a TrophyBlock.
     */
    public static final DeferredItem<TrophyItem> TROPHY = ITEMS.register("trophy",
        () -> new TrophyItem((TrophyBlock) ModBlocks.TROPHY.get(), new Item.Properties().stacksTo(1)));
    
    public static final DeferredItem<BlockItem> GOAL_DETECTOR = ITEMS.register("goal_detector", 
        () -> new BlockItem(ModBlocks.GOAL_DETECTOR.get(), new Item.Properties().stacksTo(64)));
    
    public static final DeferredItem<BlockItem> SCOREBOARD = ITEMS.register("scoreboard", 
        () -> new BlockItem(ModBlocks.SCOREBOARD.get(), new Item.Properties().stacksTo(64)));
    
    private static final int HOME_COLOR = 0xCC3333;
    private static final int AWAY_COLOR = 0x3333CC;
    
    /**
     * The last argument is true for each HOME jersey and false for each AWAY one. clickMenuButton
     * picks its design list by the jersey's isHomeTeam.
     */
    public static final DeferredItem<CustomJerseyItem> HOME_CHESTPLATE = ITEMS.register("home_chestplate",
        () -> new CustomJerseyItem(ModArmorMaterials.HOME, ArmorItem.Type.CHESTPLATE, new Item.Properties(), true));
    
    /**
     * When clickMenuButton handles design buttons 2 to 4, leggings keep their item and only their
     * colours change.
     */
    public static final DeferredItem<CustomJerseyItem> HOME_LEGGINGS = ITEMS.register("home_leggings",
        () -> new CustomJerseyItem(ModArmorMaterials.HOME, ArmorItem.Type.LEGGINGS, new Item.Properties(), true));
    
    public static final DeferredItem<CustomJerseyItem> AWAY_CHESTPLATE = ITEMS.register("away_chestplate",
        () -> new CustomJerseyItem(ModArmorMaterials.AWAY, ArmorItem.Type.CHESTPLATE, new Item.Properties(), false));
    
    public static final DeferredItem<CustomJerseyItem> AWAY_LEGGINGS = ITEMS.register("away_leggings",
        () -> new CustomJerseyItem(ModArmorMaterials.AWAY, ArmorItem.Type.LEGGINGS, new Item.Properties(), false));
    
    /**
     * The solid, striped and split chestplates of each side form the list that buttons 2, 3 and 4
     * index at action minus 2. For example, button 3 on a home jersey gives
     * HOME_CHESTPLATE_STRIPED.
     */
    public static final DeferredItem<CustomJerseyItem> HOME_CHESTPLATE_STRIPED = ITEMS.register("home_chestplate_striped",
        () -> new CustomJerseyItem(ModArmorMaterials.HOME, ArmorItem.Type.CHESTPLATE, new Item.Properties(), true));
    
    public static final DeferredItem<CustomJerseyItem> HOME_CHESTPLATE_SPLIT = ITEMS.register("home_chestplate_split",
        () -> new CustomJerseyItem(ModArmorMaterials.HOME, ArmorItem.Type.CHESTPLATE, new Item.Properties(), true));
    
    public static final DeferredItem<CustomJerseyItem> AWAY_CHESTPLATE_STRIPED = ITEMS.register("away_chestplate_striped",
        () -> new CustomJerseyItem(ModArmorMaterials.AWAY, ArmorItem.Type.CHESTPLATE, new Item.Properties(), false));
    
    public static final DeferredItem<CustomJerseyItem> AWAY_CHESTPLATE_SPLIT = ITEMS.register("away_chestplate_split",
        () -> new CustomJerseyItem(ModArmorMaterials.AWAY, ArmorItem.Type.CHESTPLATE, new Item.Properties(), false));
    
    /**
     * The boots take only default properties, and all their behaviour comes from
     * FootballerBootsItem.
     */
    public static final DeferredItem<FootballerBootsItem> FOOTBALLER_BOOTS = ITEMS.register("footballer_boots",
        () -> new FootballerBootsItem(new Item.Properties()));
}
