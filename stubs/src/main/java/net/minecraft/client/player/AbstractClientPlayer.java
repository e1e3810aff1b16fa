// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer: a player as the client sees it, with a skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    private static final PlayerSkin STEVE = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), PlayerSkin.Model.WIDE);

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0.0F, profile); }

    /** No skin service here: everyone wears the default wide skin. */
    public PlayerSkin getSkin() { return STEVE; }
}
