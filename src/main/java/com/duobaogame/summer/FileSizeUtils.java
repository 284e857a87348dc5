/*
 * Asks StatFs for the data directory's available bytes, the blocks free to apps times the block
 * size.
 */
package com.duobaogame.summer;

import android.os.Environment;
import android.os.StatFs;

public class FileSizeUtils {
    /** The bytes available on the internal data partition. */
    public static long getAvailableInternalStarageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
