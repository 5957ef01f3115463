// Stand-in for net.minecraftforge.registries.ForgeRegistry: entries kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    // The vanilla/forge registry key DeferredRegister.create(ResourceKey, ...) matches against; may be null.
    private final ResourceKey<?> registryKey;
    // Short plural label used by the loader's report, e.g. "blocks".
    private final String kind;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, ResourceKey<?> registryKey, String kind) {
        this.name = name;
        this.registryKey = registryKey;
        this.kind = kind;
    }

    public ResourceKey<?> getRegistryKey() {
        return registryKey;
    }

    public String getKind() {
        return kind;
    }

    public void register(ResourceLocation key, V value) {
        if (key == null || value == null) throw new IllegalArgumentException("null key or value in registry " + name);
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate registration " + key + " in registry " + name);
        }
        if (keys.containsKey(value)) {
            throw new IllegalArgumentException("Object already registered as " + keys.get(value) + " in registry " + name);
        }
        entries.put(key, value);
        keys.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null in this stub, while Forge's registry returns its default
        // entry, which is null only when the registry has no default.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unregistered value likewise gives null here rather than Forge's default key.
        return keys.get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
