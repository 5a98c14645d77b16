// Stand-in for Mojang's entity type.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;

public class EntityType<T> {
    private final Holder.Reference<EntityType<?>> holder;

    /**
     * Registers itself when built, unlike Minecraft's entity types.
     */
    public EntityType(String id) { holder = RegistryAccess.BUILT_IN.register(Registries.f_256939_, id, this); }

    public Holder.Reference<EntityType<?>> m_204041_() { return holder; }
}
