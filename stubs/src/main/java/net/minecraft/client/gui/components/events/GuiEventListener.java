// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener: something that takes mouse input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
}
