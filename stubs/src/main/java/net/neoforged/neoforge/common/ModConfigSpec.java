// Stand-in for NeoForge's net.neoforged.neoforge.common.ModConfigSpec: a config spec built from a builder; the stand-in keeps only how many entries it has.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final int entries;
    private ModConfigSpec(int entries) { this.entries = entries; }
    @Override public boolean isEmpty() { return entries == 0; }

    public static class Builder {
        private int entries;
        public ModConfigSpec build() { return new ModConfigSpec(entries); }
    }
}
