// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: a sound id and its hearing range.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation getLocation) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }

    /** A variable-range sound is heard further the louder it plays. */
    public float getRange(float volume) { return volume > 1.0F ? 16.0F * volume : 16.0F; }
}
