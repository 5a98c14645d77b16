// Stand-in for Mojang's entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public record Entity(EntityType<?> m_6095_, Level m_9236_) {
}
