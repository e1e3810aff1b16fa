package com.belredex.football;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config. The mod reads no setting yet, so the spec has no entries.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}
