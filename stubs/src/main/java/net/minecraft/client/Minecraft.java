// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client, joined to the integrated server.
package net.minecraft.client;

import java.util.*;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;
    @Nullable public ClientLevel level;
    @Nullable public LocalPlayer player;
    @Nullable public MultiPlayerGameMode gameMode;
    @Nullable public Screen screen;
    @Nullable public HitResult hitResult;
    public final Font font = new Font();
    /** Stand-in: chat lines, action bar, title and sounds received. */
    public final List<Component> chat = new ArrayList<>();
    @Nullable public Component actionBar;
    @Nullable public Component title;
    public final List<ClientboundSoundPacket> sounds = new ArrayList<>();
    private final Window window = new Window();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, entityModels);
    private final Connection connection = new Connection();
    private final List<String> frame = new ArrayList<>();
    @Nullable private ServerPlayer serverPlayer;

    public static Minecraft getInstance() {
        return instance;
    }

    /** Starts the client once: registers renderers and screens, builds renderers, adds layers. */
    public static synchronized void bootstrap() {
        if (instance != null) return;
        instance = new Minecraft();
        ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers(instance.entityRenderDispatcher.providers));
        MenuScreens.init();
        instance.entityRenderDispatcher.onResourceManagerReload(instance.resourceManager);
    }

    public Window getWindow() {
        return window;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** Stand-in only: joins the server's overworld as the given player. */
    public void connect(MinecraftServer server, ServerPlayer serverPlayer) {
        if (this.serverPlayer != null && this.serverPlayer != serverPlayer) this.serverPlayer.connection.setClient(null);
        setScreen(null);
        chat.clear();
        sounds.clear();
        actionBar = title = null;
        hitResult = null;
        this.serverPlayer = serverPlayer;
        level = new ClientLevel(server.overworld());
        player = new LocalPlayer(this, level, serverPlayer);
        level.setLocalPlayer(player);
        gameMode = new MultiPlayerGameMode(this, serverPlayer);
        serverPlayer.connection.setClient(this::handlePacket);
    }

    /** Stand-in only: applies one packet from the server. */
    public void handlePacket(Packet<?> packet) {
        if (level == null || player == null) return;
        if (packet instanceof ClientboundBlockUpdatePacket update) {
            level.setBlock(update.getPos(), update.getBlockState(), 0);
        } else if (packet instanceof ClientboundBlockEntityDataPacket data) {
            BlockEntity be = level.getBlockEntity(data.getPos());
            if (be == null) {
                be = data.getType().create(data.getPos(), level.getBlockState(data.getPos()));
                if (be == null) return;
                level.setBlockEntity(be);
            }
            be.onDataPacket(connection, data, level.registryAccess());
        } else if (packet instanceof ClientboundSystemChatPacket chatPacket) {
            if (chatPacket.overlay()) actionBar = chatPacket.content();
            else chat.add(chatPacket.content());
        } else if (packet instanceof ClientboundSetTitleTextPacket titlePacket) {
            title = titlePacket.text();
        } else if (packet instanceof ClientboundOpenScreenPacket open) {
            MenuScreens.create(open.getType(), this, open.getContainerId(), open.getTitle());
        } else if (packet instanceof ClientboundSoundPacket sound) {
            sounds.add(sound);
        }
    }

    /** Opens the screen (or none) at the window's GUI size. */
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** A right-click: each hand tries the targeted block, then the item. */
    public void startUseItem() {
        if (player == null || gameMode == null) return;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (hitResult != null && hitResult.getType() == HitResult.Type.BLOCK && hitResult instanceof BlockHitResult blockHit) {
                InteractionResult result = gameMode.useItemOn(player, hand, blockHit);
                if (result.consumesAction() || result == InteractionResult.FAIL) return;
            }
            if (stack.isEmpty() && (hitResult == null || hitResult.getType() == HitResult.Type.MISS)) {
                NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(player, hand));
            } else if (!stack.isEmpty() && gameMode.useItem(player, hand).consumesAction()) {
                return;
            }
        }
    }

    /** Stand-in only: draws a frame; returns one line per draw. */
    public List<String> renderFrame(float partialTick) {
        frame.clear();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource(frame);
        GuiGraphics gui = new GuiGraphics(this, buffers);
        if (level != null && player != null) {
            player.syncFromServer();
            PoseStack poseStack = new PoseStack();
            for (Entity e : level.entitiesForRendering()) {
                entityRenderDispatcher.render(e, Mth.lerp(partialTick, e.xo, e.getX()), Mth.lerp(partialTick, e.yo, e.getY()), Mth.lerp(partialTick, e.zo, e.getZ()),
                        Mth.lerp(partialTick, e.yRotO, e.getYRot()), partialTick, poseStack, buffers, 15728880);
            }
            NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui, DeltaTracker.of(partialTick)));
        }
        if (screen != null) screen.render(gui, 0, 0, partialTick);
        return frame;
    }
}
