// Plain stand-in of Minecraft's ServerAdvancementLoader for running the mod here.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    /** Reads every data/NAMESPACE/advancement/NAME.json on the classpath. */
    public class_2989() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data"))) {
                if (!"file".equals(url.getProtocol())) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(url.toURI()))) {
                    for (Path namespace : namespaces) {
                        Path dir = namespace.resolve("advancement");
                        if (!Files.isDirectory(dir)) continue;
                        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
                            for (Path file : files) load(namespace.getFileName().toString(), file);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(String namespace, Path file) throws IOException {
        String name = file.getFileName().toString();
        class_2960 id = class_2960.method_60655(namespace, name.substring(0, name.length() - ".json".length()));
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            Set<String> criteria = new HashSet<>();
            json.getAsJsonObject("criteria").entrySet().forEach(entry -> criteria.add(entry.getKey()));
            advancements.put(id, new class_8779(id, criteria));
        }
    }

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
