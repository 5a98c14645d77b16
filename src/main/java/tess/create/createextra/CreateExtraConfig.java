/*
 * Holds a Forge config spec built from a builder that defines no entries, a helper that accepts
 * only strings naming a registered item, and a load listener on the mod bus whose body does
 * nothing.
 */
package tess.create.createextra;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "createextra", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreateExtraConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
    private static boolean validateItemName(final Object obj)
    {
        // Non-string values fail the pattern check before any lookup; a string without a colon
        // resolves under the minecraft namespace.
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event){

    }
}
