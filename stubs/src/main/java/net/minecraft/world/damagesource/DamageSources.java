// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: factory of the damage sources the stand-in deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
}
