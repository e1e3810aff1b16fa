/*
 * Sets up a NeoForge football mod at load time. It attaches every deferred registry (items,
 * entities, sounds, blocks, block entities, armor materials, menus, data components and one
 * creative tab) to the mod event bus. It subscribes game-bus handlers for item right-clicks and
 * server start, adds client-only event wiring on the physical client, and registers a common
 * config. When the server starts, each loaded level rebuilds its goal links from its saved pitch
 * match data.
 */
package com.belredex.football;

import com.belredex.football.client.BelredexClientEvents;
import com.belredex.football.match.PitchMatchData;
import com.belredex.football.registry.ModArmorMaterials;
import com.belredex.football.registry.ModBlockEntities;
import com.belredex.football.registry.ModBlocks;
import com.belredex.football.registry.ModDataComponents;
import com.belredex.football.registry.ModEntities;
import com.belredex.football.registry.ModItems;
import com.belredex.football.registry.ModMenuTypes;
import com.belredex.football.registry.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(EjderhakralsFootballMod.MODID)
public class EjderhakralsFootballMod {
    public static final String MODID = "ejderhakralsfootballmod";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Entries added here exist only as deferred holders until CREATIVE_MODE_TABS is attached to
     * the mod bus in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The tab is placed after the vanilla combat tab. The icon is a supplier because the football
     * item is not registered yet when this static field is initialised.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FOOTBALL_TAB = CREATIVE_MODE_TABS.register(
            "football_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.ejderhakralsfootballmod"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ModItems.FOOTBALL.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Items show in the tab in the order of these accept calls, football first
                        // and boots last.
                        output.accept(ModItems.FOOTBALL.get());
                        output.accept(ModItems.REFEREE_WHISTLE.get());
                        output.accept(ModItems.YELLOW_CARD.get());
                        output.accept(ModItems.RED_CARD.get());
                        output.accept(ModItems.TROPHY.get());
                        output.accept(ModItems.GOAL_DETECTOR.get());
                        output.accept(ModItems.SCOREBOARD.get());
                        output.accept(ModItems.REFEREE_WAND.get());
                        output.accept(ModItems.GOALKEEPER_GLOVES.get());
                        output.accept(ModItems.HOME_CHESTPLATE.get());
                        output.accept(ModItems.HOME_LEGGINGS.get());
                        output.accept(ModItems.AWAY_CHESTPLATE.get());
                        output.accept(ModItems.AWAY_LEGGINGS.get());
                        output.accept(ModItems.FOOTBALLER_BOOTS.get());
                    }).build());

    /**
     * NeoForge calls this constructor once during mod construction, passing the mod's own event
     * bus and container.
     */
    public EjderhakralsFootballMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // Each DeferredRegister must be attached here, before registration events fire, or its
        // entries are never created and calling get() on their holders fails.
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        // This subscribes the @SubscribeEvent instance methods, here onServerStarting, to the game
        // bus rather than the mod bus.
        NeoForge.EVENT_BUS.register(this);
        // The static trophy handler is added as a plain listener, since register(this) only picks
        // up instance methods of this class.
        NeoForge.EVENT_BUS.addListener(FootballEvents::onRightClickAir);

        modEventBus.addListener(this::addCreative);

        // The client-only class is referenced only on the physical client, so a dedicated server
        // never loads client code.
        if (FMLEnvironment.dist.isClient()) {
            BelredexClientEvents.register(modEventBus);
        }

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
        // This runs once per server start, before players join, and goes through every loaded
        // dimension so goal links held in saved data are restored in each one.
        event.getServer().getAllLevels().forEach(level -> PitchMatchData.get(level).restoreGoalLinks(level));
    }
}
