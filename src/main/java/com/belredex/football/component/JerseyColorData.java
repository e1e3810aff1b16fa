/*
 * Holds a jersey's primary and secondary colours as two ints, which the codec reads and writes
 * under the keys primary and secondary.
 */
package com.belredex.football.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record JerseyColorData(int primaryColor, int secondaryColor) {
    public static final Codec<JerseyColorData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("primary").forGetter(JerseyColorData::primaryColor),
            Codec.INT.fieldOf("secondary").forGetter(JerseyColorData::secondaryColor)
    ).apply(instance, JerseyColorData::new));
}
