// Stand-in for NeoForge's net.neoforged.neoforge.client.event.RenderGuiEvent: game-bus events around drawing the HUD.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
    private final GuiGraphics guiGraphics;

    /**
     * The delta tracker is dropped, so unlike NeoForge there is no getPartialTick().
     */
    protected RenderGuiEvent(GuiGraphics guiGraphics, DeltaTracker partialTick) { this.guiGraphics = guiGraphics; }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Post extends RenderGuiEvent {
        public Post(GuiGraphics guiGraphics, DeltaTracker partialTick) { super(guiGraphics, partialTick); }
    }
}
