// Stand-in for Mojang's block entity, a type only.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
