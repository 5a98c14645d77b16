/*
 * Defines tag keys as enum constants so code can test blocks, block states and item stacks against
 * them without building keys by hand. Each constant resolves its key once, in its constructor,
 * from a namespace and a path. The path defaults to the constant's name lowercased, so
 * STRICT_NBT_MATCH becomes createextra:strict_nbt_match and DYNAMIC_BLOCKS becomes
 * domum_ornamentum:dynamic_blocks.
 */
package tess.create.createextra.api;

import net.createmod.catnip.lang.Lang;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public class CreateExtraTag {
    public enum NameSpace{
        MOD("createextra"),
        //----------other mods----------//
        DO("domum_ornamentum"),
        CREATE("create"),
        FORGE("forge"),
        TIC("tconstruct"),
        QUARK("quark"),
        GS("galosphere"),
        CURIOS("curios"),
        ;

        public final String id;

        NameSpace(String id) {
            this.id = id;
        }

        public ResourceLocation id(String path) {
            return new ResourceLocation(id, path);
        }

        /**
         * A non-null override replaces the name-derived path outright and is used as given, not
         * lowercased.
         */
        public ResourceLocation id(Enum<?> entry, @Nullable String pathOverride) {
            return id(pathOverride != null ? pathOverride : Lang.asId(entry.name()));
        }
    }

    public enum BlockTag{
        STRICT_NBT_MATCH,
        DYNAMIC_BLOCKS(NameSpace.DO),
        ;

        public final TagKey<Block> tag;

        BlockTag() {
            this(NameSpace.MOD);
        }

        BlockTag(NameSpace namespace) {
            this(namespace, null);
        }

        /**
         * Both shorter constructors end here with a null path, so every current constant takes its
         * path from its own name.
         */
        BlockTag(NameSpace namespace, @Nullable String path) {
            tag = TagKey.m_203882_(Registries.f_256747_, namespace.id(this, path));
        }

        public boolean matches(Block block) {
            return block.m_204297_().m_203656_(tag);
        }

        public boolean matches(ItemStack stack){
            // Null stacks and stacks whose item is not a BlockItem give false; otherwise the
            // placed block is tested, so the result follows the block's tags, not the item's.
            return stack != null && stack.m_41720_() instanceof BlockItem blockItem && this.matches(blockItem.m_40614_());
        }

        public boolean matches(BlockState state) {
            return state.m_204336_(tag);
        }

        public static void genData() {
            //nothing to do but trigger insertion
        }
    }

    public enum ItemTag{
        SCHEMATIC_DAMAGE,
        ;

        public final TagKey<Item> tag;

        ItemTag() {
            this(NameSpace.MOD);
        }

        ItemTag(NameSpace namespace) {
            this(namespace, null);
        }

        /**
         * Same namespace and path rules as BlockTag.
         */
        ItemTag(NameSpace namespace, @Nullable String path) {
            tag = TagKey.m_203882_(Registries.f_256913_, namespace.id(this, path));
        }

        public boolean matches(Item item) {
            return item.m_204114_().m_203656_(tag);
        }

        public boolean matches(ItemStack stack) {
            return stack.m_204117_(tag);
        }
    }
}
