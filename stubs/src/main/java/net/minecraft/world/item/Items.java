// Stand-in for Mojang's item list.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42555_ = new Item("f_42555_");
}
