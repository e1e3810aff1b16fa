// Stand-in for Minecraft's net.minecraft.world.item.ItemCooldowns: per-item cooldowns that count down each tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;
    public boolean isOnCooldown(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }
    /**
     * Records the end tick only; Minecraft also calls onCooldownStarted.
     */
    public void addCooldown(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }

    public void tick() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
