// Stand-in for Mojang's block list.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50359_ = new Block("tall_grass"), f_50034_ = new Block("grass"), f_50093_ = new Block("farmland"),
            f_152481_ = new Block("dirt_path"), f_50493_ = new Block("dirt"), f_50360_ = new Block("large_fern"), f_50035_ = new Block("fern");
}
