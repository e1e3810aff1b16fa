// Stand-in for Minecraft's net.minecraft.network.Connection: the stand-in's client and server share one process, so a connection is only a name.
package net.minecraft.network;

public class Connection {}
