// Stand-in for Minecraft's translatable contents: a key and its arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;

public record TranslatableContents(String key, Object[] args) {
    public String m_237508_() { return key; }

    public Object[] m_237523_() { return args; }

    @Override
    public String toString() { return key + " " + Arrays.toString(args); }
}
