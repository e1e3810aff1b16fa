// Stand-in for Minecraft's net.minecraft.world.item.UseAnim: the pose while an item is in use.
package net.minecraft.world.item;

public enum UseAnim { NONE, SPYGLASS }
