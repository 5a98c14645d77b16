// Stand-in for Forge's mod loading context. configs serves the runner.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record ModLoadingContext(List<ModConfig> configs) {
    /**
     * One shared instance, where Forge's context belongs to the active mod.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext(new ArrayList<>());

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
