/*
 * Stamps geodes of nested shells into a chunk using only deterministic hashes of coordinates, so
 * the same chunk always yields the same geode. generateGeodes hashes the chunk coordinates to
 * decide whether a geode exists, where its center lies and how large it is. It then fills shells
 * by distance from the center and adds clusters in a second pass. Writes are limited to the
 * chunk's own 16×16 columns, so a geode wider than that is cut off at the chunk border.
 */
package com.privitra.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class GeodeGenerator {

    /**
     * Mixes the three coordinates with multiply, xor and shift steps and keeps the low 16 bits.
     * The result is a value from 0.0 to 1.0 inclusive that depends only on the inputs.
     */
    private static double hashNoise(int x, int y, int z) {
        long n = (long) x * 73856093L ^ (long) y * 19349663L ^ (long) z * 83492791L;
        n = (n ^ (n >> 13)) * 1274126177L;
        n ^= n >> 16;
        return (n & 0xFFFF) / 65535.0;
    }

    public static void generateGeodes(ChunkAccess chunk, int chunkX, int chunkZ) {
        // Chunk (0, 0) hashes to 424242, and 424242 % 100 is 42, so it gets no geode. Only hashes
        // whose absolute value ends in 00, 01 or 02 pass.
        long geodeHash = (long) chunkX * 198491317L ^ (long) chunkZ * 6542989L ^ 424242L;
        if (Math.abs(geodeHash) % 100 >= 3)
            return; // ~3% chance

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int sx = chunk.m_7697_().m_45604_();
        int sz = chunk.m_7697_().m_45605_();

        // Successive decimal digit groups of the same hash set the geometry. centerX and centerZ
        // land 4 to 11 blocks into the chunk, centerY lands between -100 and -749, and baseRadius
        // lies between 14 and 25.
        int centerX = sx + 4 + (int) (Math.abs(geodeHash / 100) % 8);
        int centerZ = sz + 4 + (int) (Math.abs(geodeHash / 1000) % 8);
        int centerY = -100 - (int) (Math.abs(geodeHash / 10000) % 650);

        // Check if center is hitting a local cave
        if (centerX >= sx && centerX < sx + 16 && centerZ >= sz && centerZ < sz + 16) {
            // The center always lies inside the chunk, so this test always runs; a center block
            // that passes m_60795_ cancels the geode.
            pos.m_122178_(centerX, centerY, centerZ);
            if (chunk.m_8055_(pos).m_60795_())
                return;
        }

        double baseRadius = 14.0 + (Math.abs(geodeHash / 100000) % 12);

        BlockState smoothBasalt = Blocks.f_152597_.m_49966_();
        BlockState calcite = Blocks.f_152497_.m_49966_();
        BlockState amethyst = Blocks.f_152490_.m_49966_();
        BlockState budding = Blocks.f_152491_.m_49966_();

        // ir covers the outermost shell, baseRadius + 2.0 plus up to 0.3 noise, with margin. At
        // baseRadius 25 the scan is 57 blocks on a side before the column limits.
        int ir = (int) Math.ceil(baseRadius) + 3;

        for (int dx = -ir; dx <= ir; dx++) {
            for (int dz = -ir; dz <= ir; dz++) {
                for (int dy = -ir; dy <= ir; dy++) {
                    int bx = centerX + dx;
                    int bz = centerZ + dz;
                    int by = centerY + dy;

                    if (bx < sx || bx >= sx + 16)
                        continue;
                    if (bz < sz || bz >= sz + 16)
                        continue;
                    if (by > -65 || by < -800)
                        continue;

                    double noise = hashNoise(bx, by, bz) * 0.3;
                    // dy is weighted by 1.2 under the root, so shells reach only about 0.91 of
                    // baseRadius vertically. The hashed noise of 0 to 0.3 pushes every band
                    // boundary outward at that block.
                    double dist = Math.sqrt(dx * dx + dy * dy * 1.2 + dz * dz);

                    pos.m_122178_(bx, by, bz);

                    // The band is chosen by dist. Below baseRadius - 4 is air. Up to -1.5 is the
                    // crystal layer, where a second hash picks budding about 30% of the time. Up
                    // to +0.5 is calcite, up to +2.0 is smoothBasalt, and farther blocks stay
                    // untouched. Example with baseRadius 20 and no noise: dist 15 is air, 17
                    // crystal, 20 calcite, 21 smoothBasalt and 23 untouched.
                    if (dist < baseRadius - 4.0 + noise) {
                        // Core - hollow
                        chunk.m_6978_(pos, Blocks.f_50016_.m_49966_(), false);
                    } else if (dist < baseRadius - 1.5 + noise) {
                        // Crystal layer
                        if (hashNoise(bx + 100, by, bz + 100) < 0.3)
                            chunk.m_6978_(pos, budding, false);
                        else
                            chunk.m_6978_(pos, amethyst, false);
                    } else if (dist < baseRadius + 0.5 + noise) {
                        chunk.m_6978_(pos, calcite, false);
                    } else if (dist < baseRadius + 2.0 + noise) {
                        chunk.m_6978_(pos, smoothBasalt, false);
                    }
                }
            }
        }

        // Buds
        for (int dx = -(ir - 2); dx <= ir - 2; dx++) {
            for (int dz = -(ir - 2); dz <= ir - 2; dz++) {
                for (int dy = -(ir - 2); dy <= ir - 2; dy++) {
                    int bx = centerX + dx;
                    int bz = centerZ + dz;
                    int by = centerY + dy;

                    if (bx < sx || bx >= sx + 16)
                        continue;
                    if (bz < sz || bz >= sz + 16)
                        continue;

                    pos.m_122178_(bx, by, bz);
                    // Buds are placed only on air touching amethyst. This has to run after the
                    // shell loop above has filled the shells.
                    if (chunk.m_8055_(pos).m_60795_()) {
                        // The hash test uses only the air block's coordinates, so it passes or
                        // fails for all six directions at once. When it passes, the first
                        // direction with an f_152490_ or f_152491_ neighbour sets the facing.
                        // Neighbours outside the chunk's columns are never read.
                        for (Direction dir : Direction.values()) {
                            BlockPos.MutableBlockPos nb = new BlockPos.MutableBlockPos(
                                    bx + dir.m_122429_(), by + dir.m_122430_(), bz + dir.m_122431_());
                            if (nb.m_123341_() >= sx && nb.m_123341_() < sx + 16 &&
                                    nb.m_123343_() >= sz && nb.m_123343_() < sz + 16) {
                                BlockState neighbor = chunk.m_8055_(nb);
                                if ((neighbor.m_60713_(Blocks.f_152490_) || neighbor.m_60713_(Blocks.f_152491_)) &&
                                        hashNoise(bx * 3, by * 3, bz * 3) < 0.35) {
                                    // The cluster faces away from the amethyst it grows on.
                                    chunk.m_6978_(pos, Blocks.f_152492_.m_49966_()
                                            .m_61124_(AmethystClusterBlock.f_152006_, dir.m_122424_()), false);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
