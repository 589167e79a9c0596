package me.brinerel.marelib.text;

import net.md_5.bungee.api.chat.BaseComponent;

import org.jetbrains.annotations.Nullable;

/**
 * Title and subtitle shown to a player, with their timings in ticks
 */
public class Title {
    private final BaseComponent[] title;
    private final BaseComponent[] subtitle;
    private final int fadeIn;
    private final int stay;
    private final int fadeOut;

    /**
     * Create a title
     *
     * @param title    components of the title, null to send none
     * @param subtitle components of the subtitle, null to send none
     * @param fadeIn   ticks to fade in
     * @param stay     ticks to stay
     * @param fadeOut  ticks to fade out
     */
    public Title(@Nullable BaseComponent[] title, @Nullable BaseComponent[] subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
        this.subtitle = subtitle;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Nullable
    public BaseComponent[] getTitle() {
        return title;
    }

    @Nullable
    public BaseComponent[] getSubtitle() {
        return subtitle;
    }

    public int getFadeIn() {
        return fadeIn;
    }

    public int getStay() {
        return stay;
    }

    public int getFadeOut() {
        return fadeOut;
    }
}
