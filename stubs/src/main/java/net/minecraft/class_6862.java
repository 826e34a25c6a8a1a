// Plain stand-in of Minecraft's TagKey for running the mod here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public void bind(List<class_2960> ids) {
        members().addAll(ids);
    }

    public boolean contains(class_2960 id) {
        return members().contains(id);
    }

    // The members listed in every data/<namespace>/tags/<registry>/<path>.json on the classpath.
    private Set<class_2960> members() {
        return MEMBERS.computeIfAbsent(this, tag -> {
            Set<class_2960> ids = new HashSet<>();
            String file = "data/" + comp_327.namespace() + "/tags/" + comp_326.id().path() + "/" + comp_327.path() + ".json";
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(file))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                            String[] id = value.getAsString().split(":", 2);
                            ids.add(id.length == 2 ? class_2960.method_60655(id[0], id[1]) : class_2960.method_60655("minecraft", id[0]));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return ids;
        });
    }
}
