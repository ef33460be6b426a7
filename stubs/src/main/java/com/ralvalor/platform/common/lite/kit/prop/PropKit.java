// Stand-in for the maker's platform: opens a properties file from the classpath.
package com.ralvalor.platform.common.lite.kit.prop;

public class PropKit {
    public static Prop use(String fileName) {
        return new Prop(fileName);
    }
}
