package com.branovex;

import java.nio.charset.StandardCharsets;

/**
 * A {@link LicenseLoader} over licence content that the application already holds.
 */
public class SimpleLicenseLoader implements LicenseLoader {

    private final String licenseFileContent;

    public SimpleLicenseLoader(String licenseFileContent) {
        this.licenseFileContent = licenseFileContent;
    }

    @Override
    public byte[] getLicenseData() throws Exception {
        return licenseFileContent.getBytes(StandardCharsets.UTF_8);
    }
}
