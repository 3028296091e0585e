package com.branovex;

/**
 * Supplies the content of the SDK licence, from a file, a server or another resource. The
 * licence itself is checked by the SDK, not by the loader.
 */
public interface LicenseLoader {

    /**
     * @return the licence content
     * @throws Exception when the licence can not be loaded
     */
    byte[] getLicenseData() throws Exception;
}
