// Plain stand-in of Fabric API's FabricItemGroupEntries for running the mod here.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1935;

public final class FabricItemGroupEntries {
    public final List<class_1935> items = new ArrayList<>();

    public void method_45421(class_1935 item) {
        items.add(item);
    }
}
