// Stand-in for Minecraft's net.minecraft.util.datafix.DataFixTypes: the stand-in runs no data fixers.
package net.minecraft.util.datafix;

public enum DataFixTypes { SAVED_DATA_COMMAND_STORAGE }
