// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: the stand-in sends nothing over a network, so the buffer only holds bytes.
package net.minecraft.network;

public class FriendlyByteBuf {}
