// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: the stand-in's registries are all static, so it carries nothing.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider { RegistryAccess EMPTY = new RegistryAccess() {}; }
