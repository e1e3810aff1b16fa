// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: a player's connection; it prints what the player would see and hands each packet to the attached client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final List<Packet<?>> sent = new ArrayList<>();
    @Nullable private Consumer<Packet<?>> client;
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Unlike Minecraft, nothing is encoded or written to a network connection.
     */
    public void send(Packet<?> packet) {
        sent.add(packet);
        String name = player.getName().getString();
        if (packet instanceof ClientboundSystemChatPacket chat) {
            System.out.println("[" + name + (chat.overlay() ? " action bar] " : " chat] ") + chat.content().getString());
        } else if (packet instanceof ClientboundSetTitleTextPacket title) {
            System.out.println("[" + name + " title] " + title.text().getString());
        } else if (packet instanceof ClientboundSoundPacket sound) { System.out.println("[" + name + " sound] " + sound.sound().getLocation()); }
        if (client != null) client.accept(packet);
    }

    public List<Packet<?>> getSentPackets() { return sent; }
    public void setClient(@Nullable Consumer<Packet<?>> client) { this.client = client; }
}
