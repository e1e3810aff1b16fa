// Stand-in for Minecraft's net.minecraft.client.DeltaTracker: how far the frame is between game ticks.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
