// Stand-in for the server's chat component, parsed from chat JSON by bungeecord-chat.
package net.minecraft.network.chat;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
    private final BaseComponent[] components;

    public IChatBaseComponent(BaseComponent... components) {
        this.components = components;
    }

    /**
     * @return the text, without formatting
     */
    public String getString() {
        return BaseComponent.toPlainText(components);
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(ComponentSerializer.parse(json));
        }
    }
}
