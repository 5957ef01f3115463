/*
 * On chunk loads in levels whose minimum height is below -64, replaces twelve ore block types with
 * a STONE or DEEPSLATE default state, chosen by whether Y is negative. The level check, the chunk
 * type check and the m_6344_ check must all pass before the per-block scan runs.
 */
package com.privitra.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * チャンク読み込み時に不要なバニラ鉱石を除去するハンドラ。
 *
 * ルール:
 *   対象鉱石を Y=320〜Y=-300 の範囲で削除
 *   削除されたブロック → 石 (Y≥0) / 深層岩 (Y<0) に置換
 *   最低高度が -64 未満のワールドの未保存チャンクのみ処理
 */
@Mod.EventBusSubscriber(modid = "privitra")
public class VanillaOreRemovalHandler {

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getChunk() instanceof LevelChunk levelChunk)) return;
        // Levels with a minimum height of -64 or higher are skipped entirely.
        if (levelChunk.m_141937_() >= -64) return;

        // 未保存のチャンクのみ処理
        if (!levelChunk.m_6344_()) return;

        removeVanillaOres(levelChunk);
    }

    private static void removeVanillaOres(LevelChunk chunk) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        // 置換用ブロック
        final BlockState STONE        = Blocks.f_50069_.m_49966_();
        final BlockState DEEPSLATE    = Blocks.f_152550_.m_49966_();

        // Covers all 16x16 columns over 621 Y values, 320 down to -300 inclusive, which is 158,976
        // block reads per chunk.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Y=320→-300 の順に上から走査
                for (int y = 320; y >= -300; y--) {
                    pos.m_122178_(sx + x, y, sz + z);
                    BlockState state = chunk.m_8055_(pos);

                    if (!isUnwantedOre(state)) continue;

                    // Y=0 counts as shallow and gets STONE, while Y=-1 and below get DEEPSLATE,
                    // whichever ore variant was found.
                    boolean isDeep = y < 0;
                    chunk.m_6978_(pos, isDeep ? DEEPSLATE : STONE, false);
                }
            }
        }
    }

    /** 削除対象のバニラ鉱石（通常版と深層岩版）かどうか */
    private static boolean isUnwantedOre(BlockState state) {
        // Only these twelve blocks match, and any other state is left in place.
        return
            state.m_60713_(Blocks.f_50089_)  ||
            state.m_60713_(Blocks.f_152474_) ||
            state.m_60713_(Blocks.f_49995_)  ||
            state.m_60713_(Blocks.f_152467_) ||
            state.m_60713_(Blocks.f_50173_)  ||
            state.m_60713_(Blocks.f_152473_) ||
            state.m_60713_(Blocks.f_50059_)  ||
            state.m_60713_(Blocks.f_152472_) ||
            state.m_60713_(Blocks.f_152505_) ||
            state.m_60713_(Blocks.f_152506_) ||
            state.m_60713_(Blocks.f_50264_)  ||
            state.m_60713_(Blocks.f_152479_)
        ;
    }
}
