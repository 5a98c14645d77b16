// Stand-in for Mojang's item stack, with an NBT tag or none.
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Objects;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /**
     * This codec carries only id and Count and drops any tag, unlike Minecraft's, which keeps it.
     */
    public static final Codec<ItemStack> f_41582_ = new Codec<>(json -> new ItemStack(item(json.getAsJsonObject().get("id").getAsString()),
            json.getAsJsonObject().get("Count").getAsInt()), stack -> {
        JsonObject json = new JsonObject();
        json.addProperty("id", stack.id());
        json.addProperty("Count", stack.count);
        return json;
    });
    private final Item item;
    private final int count;
    private final CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this(item, count, null); }

    private ItemStack(ItemLike item, int count, CompoundTag tag) { this.item = item.m_5456_(); this.count = count; this.tag = tag; }

    private static Item item(String id) { return RegistryAccess.BUILT_IN.holder(Registries.f_256913_, id).m_203334_(); }

    private String id() { return item.m_204114_().key.m_135782_().toString(); }

    public Item m_41720_() { return item; }

    public boolean m_204117_(TagKey<Item> tag) { return item.m_204114_().m_203656_(tag); }

    public void m_41749_(String key) { if (tag != null) tag.values().remove(key); }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("id", id());
        // Count goes in as a raw int, where Minecraft writes it as a byte tag.
        nbt.values().put("Count", count);
        if (tag != null) nbt.m_128365_("tag", tag);
        return nbt;
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        return new ItemStack(item(nbt.m_128461_("id")), (int) nbt.values().get("Count"), nbt.values().get("tag") instanceof CompoundTag tag ? tag : null);
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.item == b.item; }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
}
