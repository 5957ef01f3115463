// Stand-in for com.mojang.logging.LogUtils: written from how PriviTra calls it.
package com.mojang.logging;

public class LogUtils {
}
