// Stand-in for Mojang's data generator.
package net.minecraft.data;

import java.io.IOException;
import java.util.List;

public record DataGenerator(PackOutput getPackOutput, List<DataProvider> providers) {
    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providers.add(provider); return provider; }

    /**
     * Runs each provider in turn, in list order, with no output cache, unlike Minecraft's
     * generator.
     */
    public void m_123917_() throws IOException { for (DataProvider provider : providers) provider.m_213708_(); }
}
