// Stand-in for Mojang's NBT compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public record CompoundTag(Map<String, Object> values) implements Tag {
    public CompoundTag() { this(new LinkedHashMap<>()); }

    public byte m_7060_() { return 10; }

    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == type) ? list : new ListTag();
    }

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }

    /**
     * Stores the raw String, where Minecraft wraps it in a StringTag.
     */
    public void m_128359_(String key, String value) { values.put(key, value); }

    public String toString() { return values.toString(); }
}
