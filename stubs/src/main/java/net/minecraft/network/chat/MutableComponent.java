// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: plain working behaviour for the mod to run against.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import org.jetbrains.annotations.Nullable;

/** Stand-in: a literal text, or a translation key with its arguments (args not null), plus a style. */
public class MutableComponent implements Component {
    private final String text;
    @Nullable
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, @Nullable Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** Fills %s / %1$s of the translation with the arguments; a bad pattern is returned as is. */
    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        String pattern = Language.getInstance().getOrDefault(text);
        try {
            return String.format(pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public MutableComponent copy() { return new MutableComponent(text, args).setStyle(style); }

    public Style getStyle() { return style; }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            style = style.applyFormat(format);
        }
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) { return setStyle(style.applyFormat(format)); }

    @Override
    public String toString() { return getString() + style; }
}
