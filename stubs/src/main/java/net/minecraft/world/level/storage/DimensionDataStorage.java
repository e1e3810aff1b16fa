// Stand-in for Minecraft's net.minecraft.world.level.storage.DimensionDataStorage: a level's named saved data; only dirty data is written on save.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** What was written, by name: read back when data is first asked for. */
    private final CompoundTag written;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(CompoundTag written, HolderLookup.Provider registries) {
        this.written = written;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked") public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> written.contains(n, 10)
                ? factory.deserializer().apply(written.getCompound(n).getCompound("data"), registries)
                : factory.constructor().get());
    }

    /** Writes every dirty data and returns all that has been written so far. */
    public CompoundTag save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                CompoundTag file = new CompoundTag();
                file.put("data", data.save(new CompoundTag(), registries));
                written.put(name, file);
                data.setDirty(false);
            }
        });
        return written;
    }
}
