// Stand-in for Mojang's data provider.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void m_213708_() throws IOException;
}
