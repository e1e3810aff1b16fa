// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext: plain working behaviour for the mod to run against.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
