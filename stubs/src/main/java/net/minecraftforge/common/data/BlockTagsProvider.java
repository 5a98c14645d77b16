// Stand-in for Forge's block tags provider, writing data/NS/tags/blocks/PATH.json.
package net.minecraftforge.common.data;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<Block>, JsonArray> tags = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper go unused here, so referenced entries and tags are not checked
     * as Forge does.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender m_206424_(TagKey<Block> tag) { return new TagAppender(tags.computeIfAbsent(tag, key -> new JsonArray())); }

    public void m_213708_() throws IOException {
        // Calls m_6577_ after blocking on the lookup, where Forge's provider returns a future
        // instead.
        m_6577_(lookupProvider.join());
        for (TagKey<Block> tag : tags.keySet()) output.write(tag.f_203868_(), "tags/blocks", new Gson().toJsonTree(Map.of("values", tags.get(tag))));
    }

    public record TagAppender(JsonArray values) {
        public TagAppender m_255179_(Block... blocks) { for (Block block : blocks) m_255245_(block); return this; }

        public TagAppender m_255245_(Block block) { values.add(block.m_204297_().key.m_135782_().toString()); return this; }

        public TagAppender m_206428_(TagKey<Block> tag) { values.add("#" + tag.f_203868_()); return this; }
    }
}
