// Stand-in, not the real Bukkit API: a YAML file read with SnakeYAML, on dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

    private Map<?, ?> root = Map.of();

    public void load(File file) throws IOException, InvalidConfigurationException {
        Object data;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            data = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (data != null && !(data instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        root = data == null ? Map.of() : (Map<?, ?>) data;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            // Keys match only as written; Bukkit turns all keys into strings.
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        // Every element becomes a string, even a map; Bukkit keeps only scalars.
        return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).toList() : List.of();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
