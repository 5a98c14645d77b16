// Stand-in for Mojang's block, with a block item of the same id.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final Holder.Reference<Block> holder;
    private final Item item;

    public Block(String id) {
        holder = RegistryAccess.BUILT_IN.register(Registries.f_256747_, id, this);
        // Each block makes its own item under the same id, unlike Minecraft's blocks.
        item = new BlockItem(id, this);
    }

    public Holder.Reference<Block> m_204297_() { return holder; }

    public Item m_5456_() { return item; }

    public BlockState m_49966_() { return new BlockState(this); }
}
