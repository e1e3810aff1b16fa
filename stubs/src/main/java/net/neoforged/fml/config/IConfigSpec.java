// Stand-in for NeoForge's net.neoforged.fml.config.IConfigSpec: a config's specification.
package net.neoforged.fml.config;

public interface IConfigSpec { boolean isEmpty(); }
