package com.branovex.abr.gen;

/**
 * Key/value configuration of a native common ABR object. Values are passed as strings.
 */
public class Configuration {
    private long cPtr;

    public Configuration() {
        this.cPtr = AbrJNI.new_Configuration();
    }

    static long getCPtr(Configuration configuration) {
        return configuration == null ? 0 : configuration.cPtr;
    }

    public void put(String key, String value) {
        AbrJNI.Configuration_put(cPtr, key, value);
    }

    @Override
    protected synchronized void finalize() {
        if (cPtr != 0) {
            AbrJNI.delete_Configuration(cPtr);
            cPtr = 0;
        }
    }
}
