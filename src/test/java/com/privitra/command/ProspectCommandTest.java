/*
 * Runs /prospect through the launcher and the dispatcher, and checks the ore outlines that the
 * highlighter draws. Highlighting is kept per player across the shared game, so each test first
 * forces it off with OreHighlightManager.disable, and the render test switches it off again at the
 * end. Drawing is observed by posting a RenderLevelStageEvent and reading back the vertices that
 * the Tesselator recorded.
 */
package com.privitra.command;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.blaze3d.vertex.RecordingVertexConsumer.Vertex;
import com.mojang.blaze3d.vertex.Tesselator;
import com.privitra.GameTestBase;
import com.privitra.client.OreHighlightManager;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent.Stage;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ProspectCommandTest extends GameTestBase {
    private static final BlockPos AT = new BlockPos(5050, 100, 0);

    @Test
    void prospectTogglesForThePlayer() throws Exception {
        // Starting from off makes the first toggle turn highlighting on, whatever an earlier test
        // left behind.
        OreHighlightManager.disable(PLAYER.m_20148_());
        PLAYER.messages.clear();
        assertEquals("command.privitra.prospect.on", LAUNCHER.runCommand("prospect").feedback.get(0).getKey());
        assertTrue(OreHighlightManager.isActive(PLAYER.m_20148_()));
        assertEquals("command.privitra.prospect.off", LAUNCHER.runCommand("prospect").feedback.get(0).getKey());
        assertFalse(OreHighlightManager.isActive(PLAYER.m_20148_()));
        // One chat message per run reaches the player, so two runs give two.
        assertEquals(2, PLAYER.messages.size());
    }

    @Test
    void consoleCannotProspect() {
        OreHighlightManager.disable(PLAYER.m_20148_());
        // A source with no entity, at permission level 4, stands for the console.
        CommandSourceStack console = new CommandSourceStack(null, LEVEL, SERVER, 4);
        // getPlayerOrException inside the command throws because there is no player.
        assertThrows(CommandSyntaxException.class, () -> LAUNCHER.getDispatcher().execute("prospect", console));
        // The failed run sends no feedback and leaves the flag off.
        assertTrue(console.feedback.isEmpty());
        assertFalse(OreHighlightManager.isActive(PLAYER.m_20148_()));
    }

    @Test
    void outlinesNearOresOnlyWhenOnAfterTranslucent() throws Exception {
        resetPlayer(AT);
        // The three placed blocks lie about 10 blocks away (x 5060), about 5.8 blocks away (dx -5,
        // dy 3, the square root of 34) and 40 blocks away (x 5090) from AT.
        place(new BlockPos(5060, 100, 0), Blocks.f_50089_.m_49966_());
        place(new BlockPos(5045, 103, 0), Blocks.f_49996_.m_49966_());
        place(new BlockPos(5090, 100, 0), Blocks.f_50089_.m_49966_());
        tick(1);
        OreHighlightManager.disable(PLAYER.m_20148_());
        // While highlighting is off, nothing is drawn at the translucent stage.
        assertEquals(0, render(Stage.AFTER_TRANSLUCENT_BLOCKS).size());
        LAUNCHER.runCommand("prospect");
        // When highlighting is on, the solid-block stage still draws nothing; outlines come only
        // after translucent blocks.
        assertEquals(0, render(Stage.AFTER_SOLID_BLOCKS).size());
        List<Vertex> v = render(Stage.AFTER_TRANSLUCENT_BLOCKS);
        // 48 vertices are two outlined blocks at 24 each, so the ore 40 blocks away adds none.
        assertEquals(48, v.size());
        assertEquals(24, v.stream().filter(x -> x.r() == 0 && x.g() == 255 && x.b() == 255).count());
        assertEquals(24, v.stream().filter(x -> x.r() == 229 && x.g() == 153 && x.b() == 76).count());
        // Vertices are relative to the camera at x 5050, so a corner of the ore at x 5060 appears
        // at (10, 0, 0).
        assertEquals(new Vertex(10, 0, 0, 0, 255, 255, 204, 0, 0, 0, 0, 0, 0, 0),
                v.stream().filter(x -> x.r() == 0).findFirst().get());
        // Leaves highlighting off for the tests that follow.
        OreHighlightManager.disable(PLAYER.m_20148_());
    }

    /**
     * Clears the Tesselator's recorded buffers first, so only this post counts; the camera sits on
     * AT's coordinates.
     */
    private static List<Vertex> render(Stage stage) {
        Tesselator t = Tesselator.m_85913_();
        t.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Matrix4f(), 0, 0,
                new Camera(new Vec3(5050, 100, 0))));
        return t.drawn.stream().flatMap(b -> b.vertices().stream()).toList();
    }
}
