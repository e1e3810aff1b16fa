// Stand-in for Minecraft's net.minecraft.network.RegistryFriendlyByteBuf: a buffer that also carries registry access.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {}
}
