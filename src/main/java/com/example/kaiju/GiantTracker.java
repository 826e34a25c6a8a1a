package com.example.kaiju;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

/**
 * Per-world registry of giant entities; implemented on the world itself.
 */
public interface GiantTracker {
    void kaiju$trackGiant(class_1297 entity);

    /**
     * Every level passed here must implement GiantTracker, or the cast throws ClassCastException.
     */
    static void track(class_1937 level, class_1297 entity) {
        ((GiantTracker) level).kaiju$trackGiant(entity);
    }
}
