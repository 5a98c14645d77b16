// Stand-in for Mojang's holder. key and tags serve the stand-ins and the runner.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Holder<T> {
    public final ResourceKey<T> key;
    public final Set<TagKey<T>> tags = new HashSet<>();
    private final T value;

    public Holder(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

    /**
     * Returns the value even when null; the game's reference holder throws when its value is
     * unbound.
     */
    public T m_203334_() { return value; }

    public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }

    public static class Reference<T> extends Holder<T> {
        public Reference(ResourceKey<T> key, T value) { super(key, value); }
    }
}
