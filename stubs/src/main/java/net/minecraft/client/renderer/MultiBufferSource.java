// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out a buffer per render type.
package net.minecraft.client.renderer;

import java.util.List;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** The frame's buffers; here every draw becomes one line of text in records. */
    class BufferSource implements MultiBufferSource {
        public final List<String> records;

        public BufferSource(List<String> records) { this.records = records; }

        @Override public VertexConsumer getBuffer(RenderType type) {
            return (name, color) -> records.add(name + " texture=" + type.texture() + String.format(" color=%08x", color));
        }
    }
}
