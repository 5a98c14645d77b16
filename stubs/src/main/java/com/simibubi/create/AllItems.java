// Stand-in for Create's item list.
package com.simibubi.create;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class AllItems {
    private static final Item GLUE = new Item("create:super_glue");
    public static final Supplier<Item> SUPER_GLUE = () -> GLUE;
}
