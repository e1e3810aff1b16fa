// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: what dealt damage, directly and in the end.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** The stand-in keeps no damage types, so the message id only names the source. */
public record DamageSource(String msgId, @Nullable Entity getDirectEntity, @Nullable Entity getEntity) {}
