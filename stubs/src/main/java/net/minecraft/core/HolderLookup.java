// Stand-in for Minecraft's net.minecraft.core.HolderLookup: registry access handed to save and load code.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
