/*
 * Sets up the mod for the game and for data generation. Constructing the mod class registers its
 * common config. gatherData runs on the mod event bus: it first calls
 * CreateExtraTag.BlockTag.genData, then adds two server-side providers. One writes block tags; the
 * other writes the built-in entries of the schematic block-type and entity-type registries, filled
 * by the two bootstrap methods.
 */
package tess.create.createextra;

import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import tess.create.createextra.api.CreateExtraTag;
import tess.create.createextra.api.schematic.ExtraRegistries;
import tess.create.createextra.api.schematic.data.AllSchematicSpecialType;
import tess.create.createextra.datagen.ExtraBlockTagsProvider;

@Mod(CreateExtra.MODID)
@Mod.EventBusSubscriber(modid = CreateExtra.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreateExtra {
    public static final String MODID = "createextra";

    public CreateExtra() {
        // The test expects this spec to be the first config the loading context holds.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CreateExtraConfig.SPEC);
    }

    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MODID, path);
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        CreateExtraTag.BlockTag.genData();
        DataGenerator generator = event.getGenerator();
        // includeServer is passed as each provider's run flag, so neither runs when server data is
        // not requested.
        generator.addProvider(event.includeServer(), new ExtraBlockTagsProvider(generator.getPackOutput(), event.getLookupProvider(), event.getExistingFileHelper()));
        // Set.of(MODID) limits the written entries to ids in this mod's namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(generator.getPackOutput(), event.getLookupProvider(), new RegistrySetBuilder()
                .m_254916_(ExtraRegistries.SCHEMATIC_BLOCK_TYPE, AllSchematicSpecialType::bootstrapBlock)
                .m_254916_(ExtraRegistries.SCHEMATIC_ENTITY_TYPE, AllSchematicSpecialType::bootstrapEntity), Set.of(MODID)));
    }
}
