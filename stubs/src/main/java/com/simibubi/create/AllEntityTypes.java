// Stand-in for Create's entity type list.
package com.simibubi.create;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public class AllEntityTypes {
    private static final EntityType<?> GLUE = new EntityType<>("create:super_glue"), BLUEPRINT = new EntityType<>("create:crafting_blueprint");
    public static final Supplier<EntityType<?>> SUPER_GLUE = () -> GLUE, CRAFTING_BLUEPRINT = () -> BLUEPRINT;
}
