// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: the stand-in shares entities with its client, so nothing needs syncing.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    public static class Builder {
        public Builder(Entity entity) {}
        public SynchedEntityData build() { return new SynchedEntityData(); }
    }
}
