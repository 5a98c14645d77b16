// Stand-in for Mojang's item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final Holder.Reference<Item> holder;

    /**
     * Registers itself on construction, unlike Minecraft's items.
     */
    public Item(String id) { holder = RegistryAccess.BUILT_IN.register(Registries.f_256913_, id, this); }

    public Holder.Reference<Item> m_204114_() { return holder; }

    public Item m_5456_() { return this; }
}
