/*
 * Lets callers set an entity's custom name from Bungee chat components.
 */
package me.brinerel.marelib.nms;

import net.md_5.bungee.api.chat.BaseComponent;

public interface NMSEntity {

    void setCustomName(BaseComponent... name);
}
