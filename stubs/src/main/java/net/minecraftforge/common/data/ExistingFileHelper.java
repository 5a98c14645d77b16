// Stand-in for Forge's existing file helper, a type only.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
