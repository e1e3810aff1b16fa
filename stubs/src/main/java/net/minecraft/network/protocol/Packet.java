// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: something one side sends the other.
package net.minecraft.network.protocol;

public interface Packet<T> {}
