// Stand-in for Domum Ornamentum's block list: one block per getter, in the getters' order.
package com.ldtteam.domumornamentum.block;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;

public class ModBlocks {
    private static final ModBlocks INSTANCE = new ModBlocks();
    private final List<Block> blocks = Stream.of("timber_frame", "framed_light", "pillar", "brick", "brick_stair", "shingle_slab", "paper_wall",
            "tiled_paper_wall", "fence", "fence_gate", "slab", "wall", "stair", "trapdoor", "panel", "post", "door", "fancy_door", "fancy_trapdoor",
            "dynamic_timber_frame").map(name -> new Block("domum_ornamentum:" + name)).toList();

    public static ModBlocks getInstance() { return INSTANCE; }
    /**
     * Each list getter here holds one block; Domum Ornamentum's lists hold one block per variant.
     */
    public List<Block> getTimberFrames() { return blocks.subList(0, 1); }
    public List<Block> getFramedLights() { return blocks.subList(1, 2); }
    public List<Block> getPillars() { return blocks.subList(2, 3); }
    public List<Block> getAllBrickBlocks() { return blocks.subList(3, 4); }
    public List<Block> getAllBrickStairBlocks() { return blocks.subList(4, 5); }
    public Block getShingleSlab() { return blocks.get(5); }
    public Block getPaperWall() { return blocks.get(6); }
    public Block getTiledPaperWall() { return blocks.get(7); }
    public Block getFence() { return blocks.get(8); }
    public Block getFenceGate() { return blocks.get(9); }
    public Block getSlab() { return blocks.get(10); }
    public Block getWall() { return blocks.get(11); }
    public Block getStair() { return blocks.get(12); }
    public Block getTrapdoor() { return blocks.get(13); }
    public Block getPanel() { return blocks.get(14); }
    public Block getPost() { return blocks.get(15); }
    public Block getDoor() { return blocks.get(16); }
    public Block getFancyDoor() { return blocks.get(17); }
    public Block getFancyTrapdoor() { return blocks.get(18); }
    public Block getDynamicTimberFrame() { return blocks.get(19); }
}
