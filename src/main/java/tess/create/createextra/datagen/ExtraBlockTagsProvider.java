/*
 * Generates block tag data under the "createextra" namespace during data generation. The
 * tag-building override fills DYNAMIC_BLOCKS with blocks taken from the imported ModBlocks
 * singleton. It then makes STRICT_NBT_MATCH include that whole tag, so the second tag follows
 * whatever the first holds.
 */
package tess.create.createextra.datagen;

import com.ldtteam.domumornamentum.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import tess.create.createextra.api.CreateExtraTag;

public class ExtraBlockTagsProvider extends BlockTagsProvider
{
    /**
     * The mod id passed to the superclass sets the namespace of the written tag files, and
     * existingFileHelper may be null.
     */
    public ExtraBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper)
    {
        super(output, lookupProvider, "createextra", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider prov)
    {
        // Getters that return collections are turned into arrays for the multi-block add, while
        // each single-block getter is added on its own.
        m_206424_(CreateExtraTag.BlockTag.DYNAMIC_BLOCKS.tag)
                .m_255179_(ModBlocks.getInstance().getTimberFrames().toArray(new Block[]{}))
                .m_255179_(ModBlocks.getInstance().getFramedLights().toArray(new Block[]{}))
                .m_255179_(ModBlocks.getInstance().getPillars().toArray(new Block[]{}))
                .m_255179_(ModBlocks.getInstance().getAllBrickBlocks().toArray(new Block[]{}))
                .m_255179_(ModBlocks.getInstance().getAllBrickStairBlocks().toArray(new Block[]{}))
                .m_255245_(ModBlocks.getInstance().getShingleSlab())
                .m_255245_(ModBlocks.getInstance().getPaperWall())
                .m_255245_(ModBlocks.getInstance().getTiledPaperWall())
                .m_255245_(ModBlocks.getInstance().getFence())
                .m_255245_(ModBlocks.getInstance().getFenceGate())
                .m_255245_(ModBlocks.getInstance().getSlab())
                .m_255245_(ModBlocks.getInstance().getWall())
                .m_255245_(ModBlocks.getInstance().getStair())
                .m_255245_(ModBlocks.getInstance().getTrapdoor())
                .m_255245_(ModBlocks.getInstance().getPanel())
                .m_255245_(ModBlocks.getInstance().getPost())
                .m_255245_(ModBlocks.getInstance().getDoor())
                .m_255245_(ModBlocks.getInstance().getFancyDoor())
                .m_255245_(ModBlocks.getInstance().getFancyTrapdoor())
                .m_255245_(ModBlocks.getInstance().getDynamicTimberFrame());

        // DYNAMIC_BLOCKS is included by tag reference rather than by copying its blocks. Any block
        // added to it above therefore also falls under STRICT_NBT_MATCH.
        m_206424_(CreateExtraTag.BlockTag.STRICT_NBT_MATCH.tag)
                .m_206428_(CreateExtraTag.BlockTag.DYNAMIC_BLOCKS.tag);
    }
}
