// Stand-in for Minecraft's net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public enum Pose { STANDING, CROUCHING }
