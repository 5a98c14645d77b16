// Stand-in for Mojang's level.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public record Level(RegistryAccess m_9598_) {
}
