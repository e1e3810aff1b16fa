/*
 * Checks what starting the game leaves behind: the setup messages the mod prints and their order,
 * the registry entries outside the minecraft namespace, the first mod's config, and the place and
 * contents of the football creative tab. The first test sends System.out and System.err into one
 * in-memory stream while Launcher.main runs, then searches that text. The second calls
 * Launcher.start before reading the tabs.
 */
package com.belredex.football;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.belredex.football.registry.ModItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.startup.Launcher;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startPrintsTheModsStartOutputAndRegistersUnderTheModId() {
        // The original streams are restored in finally, so console output comes back even if
        // Launcher.main throws.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(log, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            Launcher.main(new String[] { "1" });
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String printed = log.toString();
        // Each search starts just past the previous hit, which enforces order; at starts at -1,
        // and a missing line gives -1, failing next > at.
        int at = -1;
        for (String line : List.of("HELLO FROM COMMON SETUP", "REGISTER ENTITY RENDERERS EVENT FIRED!", "REGISTER MENU SCREENS EVENT FIRED!",
                "ADD LAYERS EVENT FIRED!", "HELLO from server starting")) {
            int next = printed.indexOf(line, at + 1);
            assertTrue(next > at, "missing or out of order: " + line + "\n" + printed);
            at = next;
        }
        for (String skin : List.of("WIDE", "SLIM")) {
            // A missing jersey line gives -1, which is never above the add-layers index, so it
            // fails just as a line printed too early does.
            assertTrue(printed.indexOf("FOUND PLAYER RENDERER (" + skin + "), ADDING JERSEY LAYER!") > printed.indexOf("ADD LAYERS EVENT FIRED!"), skin);
        }

        int modEntries = 0;
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            for (ResourceLocation id : registry.keySet()) {
                // Any id in another namespace must use the mod id, and the id itself becomes the
                // failure message.
                if (!id.getNamespace().equals("minecraft")) {
                    assertEquals(EjderhakralsFootballMod.MODID, id.getNamespace(), id.toString());
                    modEntries++;
                }
            }
        }
        // 18 items, 3 blocks, 2 block entities, 1 entity, 1 sound, 1 menu, 1 data component, 3 armour materials, 1 tab.
        assertEquals(31, modEntries);
        ModConfig config = ModLoader.getMods().get(0).getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        // The first loaded mod's first config must be COMMON, with an empty spec.
        assertTrue(config.getSpec().isEmpty());
    }

    @Test
    void footballTabFollowsCombatWithItsFourteenItems() {
        Launcher.start();
        List<CreativeModeTab> tabs = CreativeModeTabs.allTabs();
        CreativeModeTab combat = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location());
        CreativeModeTab football = EjderhakralsFootballMod.FOOTBALL_TAB.get();
        // The football tab must sit directly after combat in allTabs: combat's index plus one.
        assertEquals(tabs.indexOf(combat) + 1, tabs.indexOf(football));
        assertEquals("Football", football.getDisplayName().getString());
        assertTrue(football.getIconItem().is(ModItems.FOOTBALL.get()));
        List<Item> expected = List.of(ModItems.FOOTBALL.get(), ModItems.REFEREE_WHISTLE.get(), ModItems.YELLOW_CARD.get(),
                ModItems.RED_CARD.get(), ModItems.TROPHY.get(), ModItems.GOAL_DETECTOR.get(), ModItems.SCOREBOARD.get(),
                ModItems.REFEREE_WAND.get(), ModItems.GOALKEEPER_GLOVES.get(), ModItems.HOME_CHESTPLATE.get(),
                ModItems.HOME_LEGGINGS.get(), ModItems.AWAY_CHESTPLATE.get(), ModItems.AWAY_LEGGINGS.get(),
                ModItems.FOOTBALLER_BOOTS.get());
        // Exact list equality, so a missing, extra or reordered entry fails.
        assertEquals(expected, football.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }
}
