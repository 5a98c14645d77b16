/*
 * Registers the two schematic data registries on the mod event bus so their entries are loaded
 * from data packs and decoded with each type's codec.
 */
package tess.create.createextra.api;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DataPackRegistryEvent;

import tess.create.createextra.api.schematic.ExtraRegistries;
import tess.create.createextra.api.schematic.data.SchematicBlockType;
import tess.create.createextra.api.schematic.data.SchematicEntityType;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExtraDataPackEntry {
    @SubscribeEvent
    public static void registerDatapackRegistries(DataPackRegistryEvent.NewRegistry event) {
        // The codec is passed again as the network codec, so entries are also synced to clients in
        // the same format.
        event.dataPackRegistry(
                ExtraRegistries.SCHEMATIC_BLOCK_TYPE,
                SchematicBlockType.CODEC,
                SchematicBlockType.CODEC
        );
        event.dataPackRegistry(
                ExtraRegistries.SCHEMATIC_ENTITY_TYPE,
                SchematicEntityType.CODEC,
                SchematicEntityType.CODEC
        );
    }
}
