// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    /**
     * A plain map here, not a Forge registry.
     */
    public static final Map<ResourceLocation, ?> ITEMS = RegistryAccess.BUILT_IN.registry(Registries.f_256913_);
}
