/*
 * Drives the mod through the Runner host. generate writes the mod's datapack once into a shared
 * temporary folder. The first test writes hand-made block-type, entity-type and tag files and
 * loads them into a Level. It checks the requirements that come out, then edits the files and
 * reloads, and finally expects an incomplete type file to fail loading. The second test loads the
 * generated datapack and checks a few of its entries.
 */
package tess.create.createextra;

import com.google.gson.JsonParseException;
import com.ldtteam.domumornamentum.block.ModBlocks;
import com.simibubi.create.AllEntityTypes;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import host.Runner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tess.create.createextra.api.schematic.ExtraItemRequirement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CreateExtraTest {
    @TempDir
    static Path generated;
    @TempDir
    Path dir;

    @BeforeAll
    static void generate() throws Exception {
        // Runner's start also constructs the mod class, so the config assertion in the first test
        // relies on this running first.
        Runner.main(new String[] {"datagen", generated.toString()});
    }

    /**
     * Runner.load treats the first folder as the namespace. For example,
     * t/createextra/schematic/block_type/fern becomes t:createextra/schematic/block_type/fern. For
     * a registry whose folder is createextra/schematic/block_type, that is the entry t:fern.
     */
    void file(String path, String json) throws Exception {
        Files.createDirectories(dir.resolve("data/" + path).getParent());
        Files.writeString(dir.resolve("data/" + path + ".json"), json);
    }

    /**
     * Goes through wrapOf so that the level's datapack types are consulted; index picks one stack
     * of the result.
     */
    static ItemRequirement.StackRequirement stack(Block block, Level level, int index) {
        return ExtraItemRequirement.wrapOf(block.m_49966_(), null, level).getRequiredItems().get(index);
    }

    @Test
    void datapackEntriesAndTagsGiveTheRequirements() throws Exception {
        assertEquals(CreateExtraConfig.SPEC, ModLoadingContext.get().configs().get(0).getSpec());
        // The test expects two override stacks, large_fern then grass, and expects the second to
        // accept the dirt alternative.
        file("t/createextra/schematic/block_type/fern", "{block: [fern], override: [{id: large_fern, Count: 1}, {id: grass, Count: 2}], alternative: [{id: dirt, Count: 1}]}");
        file("t/createextra/schematic/entity_type/blueprint", "{entity: ['create:crafting_blueprint'], items: [{id: 'create:super_glue', Count: 1}]}");
        // This block tag is expected to make the large_fern stack a StrictNbtStackRequirement.
        file("createextra/tags/blocks/strict_nbt_match", "{values: [large_fern]}");
        // This item tag is expected to give the glue stack DAMAGE usage.
        file("createextra/tags/items/schematic_damage", "{values: ['create:super_glue']}");
        Level level = Runner.load(dir);
        assertInstanceOf(ItemRequirement.StrictNbtStackRequirement.class, stack(Blocks.f_50035_, level, 0));
        var grass = stack(Blocks.f_50035_, level, 1);
        assertTrue(grass.matches(new ItemStack(Blocks.f_50493_)) && !grass.matches(new ItemStack(Blocks.f_50359_)));
        // A block with no type file keeps ItemRequirement.of's result, the block's own item as the
        // only stack.
        assertEquals(Blocks.f_50493_.m_5456_(), stack(Blocks.f_50493_, level, 0).stack.m_41720_());
        // If wrapOf left the level set, later of calls made without a level would still search
        // that level's types.
        assertNull(ExtraItemRequirement.levelForOf);
        var glue = ItemRequirement.of(new Entity(AllEntityTypes.CRAFTING_BLUEPRINT.get(), level)).getRequiredItems().get(0);
        assertTrue(glue.stack.m_41720_() == AllItems.SUPER_GLUE.get() && glue.usage == ItemRequirement.ItemUseType.DAMAGE);
        for (ItemRequirement requirement : List.of(ExtraItemRequirement.wrapOf(Blocks.f_50035_.m_49966_(), null, level), new ItemRequirement(glue))) {
            // Saving, reading back and saving again must reproduce the first save.
            assertEquals(ExtraItemRequirement.save(requirement), ExtraItemRequirement.save(ExtraItemRequirement.read(ExtraItemRequirement.save(requirement))));
        }

        // Each load builds a fresh registry access, so this rewrite replaces the earlier fern
        // type.
        file("t/createextra/schematic/block_type/fern", "{block: [fern], override: [{id: tall_grass, Count: 1}]}");
        // The type now names the glue entity, so the blueprint has no type and gets Create's empty
        // entity requirement.
        file("t/createextra/schematic/entity_type/blueprint", "{entity: ['create:super_glue'], items: []}");
        level = Runner.load(dir);
        assertEquals(Blocks.f_50359_.m_5456_(), stack(Blocks.f_50035_, level, 0).stack.m_41720_());
        assertTrue(ItemRequirement.of(new Entity(AllEntityTypes.CRAFTING_BLUEPRINT.get(), level)).getRequiredItems().isEmpty());
        // This second file has no items field, and the test expects loading to throw
        // JsonParseException.
        file("t/createextra/schematic/entity_type/glue", "{entity: ['create:super_glue']}");
        assertThrows(JsonParseException.class, () -> Runner.load(dir));
    }

    @Test
    void dataGenerationWritesADatapackThatLoads() throws Exception {
        Level level = Runner.load(generated);
        assertTrue(stack(Blocks.f_152481_, level, 0).matches(new ItemStack(Blocks.f_50493_)));
        assertEquals(AllItems.SUPER_GLUE.get(), ItemRequirement.of(new Entity(AllEntityTypes.SUPER_GLUE.get(), level)).getRequiredItems().get(0).stack.m_41720_());
        // The generated data are expected to make the fancy door's item match by strict NBT.
        assertInstanceOf(ItemRequirement.StrictNbtStackRequirement.class,
                ExtraItemRequirement.of(new ItemStack(ModBlocks.getInstance().getFancyDoor())).getRequiredItems().get(0));
    }
}
