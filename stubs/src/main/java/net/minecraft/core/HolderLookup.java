// Stand-in for Mojang's holder lookup.
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup<T> {
    Stream<Holder.Reference<T>> m_214062_();

    interface Provider {
    }
}
