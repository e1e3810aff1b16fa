// Stand-in for NeoForge's net.neoforged.fml.config.ModConfig: a registered config of a mod.
package net.neoforged.fml.config;

public record ModConfig(Type getType, IConfigSpec getSpec, String getModId) {
    public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
