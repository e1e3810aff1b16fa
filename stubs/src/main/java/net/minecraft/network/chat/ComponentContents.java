// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents: plain working behaviour for the mod to run against.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** Stand-in: the plain text of these contents, translations resolved. */
    String text();
}
