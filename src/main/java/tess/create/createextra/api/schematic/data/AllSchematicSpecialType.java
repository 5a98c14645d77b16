/*
 * Supplies the built-in schematic block and entity types. Each bootstrap method builds its entries
 * with the nested builders of SchematicBlockType and SchematicEntityType and passes them to a
 * register helper. The helper keys every entry under the matching ExtraRegistries registry and a
 * name scoped to this mod.
 */
package tess.create.createextra.api.schematic.data;

import com.simibubi.create.AllEntityTypes;
import com.simibubi.create.AllItems;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import tess.create.createextra.CreateExtra;
import tess.create.createextra.api.schematic.ExtraRegistries;

public class AllSchematicSpecialType
{
    public static void bootstrapBlock(BootstapContext<SchematicBlockType> ctx)
    {
        // Unlike the single stack used for "farmland", this alternative stack has a count of 2.
        registerBlock(ctx, "tall_grass", new SchematicBlockType.builder(Blocks.f_50359_)
                .addAlternative(new ItemStack(Blocks.f_50034_, 2))
                .build()
        );

        // Two blocks share this one entry, so a lookup for either block resolves to "farmland".
        registerBlock(ctx, "farmland", new SchematicBlockType.builder(Blocks.f_50093_, Blocks.f_152481_).addAlternative(new ItemStack(Blocks.f_50493_)).build());

        registerBlock(ctx, "large_ferm", new SchematicBlockType.builder(Blocks.f_50360_)
                .addAlternative(new ItemStack(Blocks.f_50035_, 2))
                .build()
        );
    }

    public static void registerBlock(BootstapContext<SchematicBlockType> ctx, String name, SchematicBlockType block)
    {
        // The key is built from the registry and the name passed through CreateExtra.asResource,
        // so names must be unique within each registry.
        ctx.m_255272_(ResourceKey.m_135785_(ExtraRegistries.SCHEMATIC_BLOCK_TYPE, CreateExtra.asResource(name)), block);
    }


    // Removes the "Damage" tag from the stack
    private static ItemStack damageless(ItemStack stack)
    {
        stack.m_41749_("Damage");
        return stack;
    }

    public static void bootstrapEntity(BootstapContext<SchematicEntityType> ctx)
    {
        // The stacks pass through damageless before they are stored, so neither stored stack has a
        // "Damage" tag.
        registerEntity(ctx, "glue", new SchematicEntityType.builder(AllEntityTypes.SUPER_GLUE.get())
                .items(damageless(new ItemStack(AllItems.SUPER_GLUE.get())))
                .build());
        registerEntity(ctx, "blueprint", new SchematicEntityType.builder(AllEntityTypes.CRAFTING_BLUEPRINT.get())
                .items(damageless(new ItemStack(Items.f_42555_)))
                .build());
    }

    public static void registerEntity(BootstapContext<SchematicEntityType> ctx, String name, SchematicEntityType entity)
    {
        ctx.m_255272_(ResourceKey.m_135785_(ExtraRegistries.SCHEMATIC_ENTITY_TYPE, CreateExtra.asResource(name)), entity);
    }
}
