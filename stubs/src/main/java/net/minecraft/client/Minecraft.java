// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client, joined to the integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public HitResult hitResult;
    public final Font font = new Font();
    /** Stand-in: chat lines, action bar, title and sounds received. */
    public final List<Component> chat = new ArrayList<>();
    public Component actionBar, title;
    public final List<ClientboundSoundPacket> sounds = new ArrayList<>();
    private final Window window = new Window();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher renderers = new EntityRenderDispatcher(new ItemRenderer(), entityModels);
    private ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return instance; }

    public static synchronized void bootstrap() {
        if (instance != null) return;
        instance = new Minecraft();
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers(instance.renderers.providers));
        MenuScreens.init();
        instance.renderers.onResourceManagerReload(instance.resourceManager);
    }

    public Window getWindow() { return window; }

    public ResourceManager getResourceManager() { return resourceManager; }

    public TextureManager getTextureManager() { return textureManager; }

    public EntityModelSet getEntityModels() { return entityModels; }

    /** Stand-in only: joins the server's overworld as the given player. */
    public void connect(MinecraftServer server, ServerPlayer sp) {
        if (serverPlayer != null && serverPlayer != sp) serverPlayer.connection.setClient(null);
        setScreen(null);
        chat.clear();
        sounds.clear();
        actionBar = title = null;
        hitResult = null;
        serverPlayer = sp;
        level = new ClientLevel(server.overworld());
        level.setLocalPlayer(player = new LocalPlayer(this, level, sp));
        gameMode = new MultiPlayerGameMode(this, sp);
        sp.connection.setClient(this::handlePacket);
    }

    /** Stand-in only: applies one packet from the server. */
    public void handlePacket(Packet<?> packet) {
        if (packet instanceof ClientboundBlockUpdatePacket p) level.setBlock(p.getPos(), p.getBlockState(), 0);
        else if (packet instanceof ClientboundBlockEntityDataPacket p) {
            BlockEntity be = level.getBlockEntity(p.getPos());
            if (be == null && (be = p.getType().create(p.getPos(), level.getBlockState(p.getPos()))) != null) level.setBlockEntity(be);
            if (be != null) be.onDataPacket(new Connection(), p, level.registryAccess());
        } else if (packet instanceof ClientboundSystemChatPacket p) {
            if (p.overlay()) actionBar = p.content();
            else chat.add(p.content());
        } else if (packet instanceof ClientboundSetTitleTextPacket p) title = p.text();
        else if (packet instanceof ClientboundOpenScreenPacket p) MenuScreens.create(p.getType(), this, p.getContainerId(), p.getTitle());
        else if (packet instanceof ClientboundSoundPacket p) sounds.add(p);
    }

    /**
     * Unlike Minecraft, the old screen's removed() is not called, and a null screen is never
     * swapped for the title screen when there is no level or for the death screen when the player
     * is dead.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** A right-click: each hand tries the targeted block, then the item; an empty hand in the air posts RightClickEmpty. */
    public void startUseItem() {
        // Unlike Minecraft, this sets no right-click delay, swings no hand and does nothing for an
        // entity hit; only block hits and held items are tried.
        player.syncFromServer();
        for (InteractionHand hand : InteractionHand.values()) {
            if (hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
                InteractionResult result = gameMode.useItemOn(player, hand, hit);
                if (result.consumesAction() || result == InteractionResult.FAIL) return;
            }
            if (!player.getItemInHand(hand).isEmpty()) {
                if (gameMode.useItem(player, hand).consumesAction()) return;
            } else if (hitResult == null || hitResult.getType() == HitResult.Type.MISS) NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(player, hand));
        }
    }

    /** Stand-in only: draws a frame; returns one line per draw. */
    public List<String> renderFrame(float partialTick) {
        List<String> frame = new ArrayList<>();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource(frame);
        GuiGraphics gui = new GuiGraphics(this, buffers);
        if (player != null) {
            player.syncFromServer();
            // Every entity is drawn at full brightness with the packed light 15728880, not at the
            // light of its position as in Minecraft.
            for (Entity e : level.entitiesForRendering())
                renderers.render(e, Mth.lerp(partialTick, e.xo, e.getX()), Mth.lerp(partialTick, e.yo, e.getY()), Mth.lerp(partialTick, e.zo, e.getZ()),
                        Mth.lerp(partialTick, e.yRotO, e.getYRot()), partialTick, new PoseStack(), buffers, 15728880);
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui, runsNormally -> partialTick));
        }
        if (screen != null) screen.render(gui, 0, 0, partialTick);
        return frame;
    }
}
