// Stand-in for Mojang's registry, a type only.
package net.minecraft.core;

public interface Registry<T> {
}
