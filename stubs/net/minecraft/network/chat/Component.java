// Stand-in for Minecraft's text component: plain text or translatable contents.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public record Component(Object contents) {
    public Object m_214077_() { return contents; }

    public static Component m_237110_(String key, Object... args) { return new Component(new TranslatableContents(key, args)); }

    @Override
    public String toString() { return String.valueOf(contents); }
}
