package com.belredex.football.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the referee whistle sound event under this mod's namespace.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "ejderhakralsfootballmod");

    /**
     * createVariableRangeEvent makes the hearing distance grow with the volume the sound is played
     * at, instead of using a fixed range.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> REFEREE_WHISTLE = SOUND_EVENTS.register("referee_whistle",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ejderhakralsfootballmod", "referee_whistle")));
}
