// Stand-in for net.minecraft.client.Minecraft: written from how PriviTra calls it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

/** The client: its player, level, open screen and font. The host fills player/level. */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;          // player
    public ClientLevel f_91073_;          // level
    public Screen f_91080_;               // screen
    public MultiPlayerGameMode f_91072_;  // gameMode
    public final Font f_91062_ = new Font();        // font
    /** Scaled GUI size screens are laid out in. */
    public int guiWidth = 427;
    public int guiHeight = 240;

    protected Minecraft() {
    }

    // getInstance: the one client (created on first use)
    public static Minecraft m_91087_() {
        // Creates the client on first call; the game only returns the one built at startup.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    // setScreen: closes the old one, opens and inits the new one at the GUI size
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }
}
