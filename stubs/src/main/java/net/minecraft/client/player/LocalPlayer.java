// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, mirroring its server player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends AbstractClientPlayer {
    protected final Minecraft minecraft;
    private final ServerPlayer sp;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
        super(level, new GameProfile(serverPlayer.getUUID(), serverPlayer.getGameProfile().getName()));
        this.minecraft = minecraft;
        sp = serverPlayer;
        syncFromServer();
    }

    /**
     * Stand-in only: copies position, rotations, shift key, pose and motion from the server player,
     * and the slots that differ, as the server's slot updates would; the client's own stacks stay
     * its own.
     */
    public void syncFromServer() {
        for (int i = 0; i < getInventory().getContainerSize(); i++) {
            ItemStack server = sp.getInventory().getItem(i);
            if (!ItemStack.matches(server, getInventory().getItem(i))) getInventory().setItem(i, server.copy());
        }
        getInventory().selected = sp.getInventory().selected;
        setPos(sp.getX(), sp.getY(), sp.getZ());
        xo = sp.xo;
        yo = sp.yo;
        zo = sp.zo;
        setYRot(sp.getYRot());
        setXRot(sp.getXRot());
        yRotO = sp.yRotO;
        xRotO = sp.xRotO;
        setShiftKeyDown(sp.isShiftKeyDown());
        setPose(sp.getPose());
        setDeltaMovement(sp.getDeltaMovement());
        setOnGround(sp.onGround());
        tickCount = sp.tickCount;
    }

    @Override public void closeContainer() {
        sp.closeContainer();
        containerMenu = null;
        minecraft.setScreen(null);
    }
}
