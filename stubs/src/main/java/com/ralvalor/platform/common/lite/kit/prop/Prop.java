// Stand-in for the maker's platform: a properties file read from the classpath as UTF-8.
package com.ralvalor.platform.common.lite.kit.prop;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Prop {
    private final Properties properties = new Properties();

    public Prop(String fileName) {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(fileName);
        if (in == null) {
            throw new IllegalArgumentException(fileName + " is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + fileName, e);
        }
    }

    public String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public Integer getInt(String key, Integer defaultValue) {
        String value = properties.getProperty(key);
        return value == null ? defaultValue : Integer.valueOf(value.trim());
    }
}
