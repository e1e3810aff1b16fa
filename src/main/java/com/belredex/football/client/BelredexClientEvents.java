/*
 * Hooks the mod's client setup into the mod event bus. register only adds three listeners, so it
 * must run before the renderer, menu screen and layer events fire. The listeners bind the football
 * entity to its renderer and the jersey customization menu to its screen. They also add a jersey
 * layer to each player renderer.
 */
package com.belredex.football.client;

import com.belredex.football.client.renderer.CustomJerseyRenderLayer;
import com.belredex.football.client.renderer.FootballRenderer;
import com.belredex.football.client.screen.JerseyCustomizationScreen;
import com.belredex.football.registry.ModEntities;
import com.belredex.football.registry.ModMenuTypes;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class BelredexClientEvents {

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(BelredexClientEvents::registerEntityRenderers);
        modEventBus.addListener(BelredexClientEvents::registerMenuScreens);
        modEventBus.addListener(BelredexClientEvents::addLayers);
    }

    private static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        System.out.println("REGISTER ENTITY RENDERERS EVENT FIRED!");
        event.registerEntityRenderer(ModEntities.FOOTBALL.get(), FootballRenderer::new);
    }

    private static void registerMenuScreens(RegisterMenuScreensEvent event) {
        System.out.println("REGISTER MENU SCREENS EVENT FIRED!");
        // A constructor reference lets javac infer the screen type; an untyped lambda does not.
        event.register(ModMenuTypes.JERSEY_CUSTOMIZATION.get(), JerseyCustomizationScreen::new);
    }

    private static void addLayers(EntityRenderersEvent.AddLayers event) {
        System.out.println("ADD LAYERS EVENT FIRED!");
        
        // Each player skin model has its own renderer, so the layer is added once per model; slim
        // tells the layer which arm shape to draw on.
        for (PlayerSkin.Model skinModel : event.getSkins()) {
            EntityRenderer<?> renderer = event.getSkin(skinModel);
            // Renderers that are not PlayerRenderer are skipped.
            if (renderer instanceof PlayerRenderer playerRenderer) {
                boolean slim = skinModel == PlayerSkin.Model.SLIM;
                System.out.println("FOUND PLAYER RENDERER (" + skinModel + "), ADDING JERSEY LAYER!");
                playerRenderer.addLayer(new CustomJerseyRenderLayer<>(playerRenderer, slim));
            }
        }
    }
}
