package com.branovex.sdk.base.subtitles.buffer;

/**
 * Encryption information of a sample: the clear and encrypted byte counts of its subsamples, key,
 * IV, mode, pattern and the conditional-access data.
 */
public class CryptoInfo {
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int encryptedBlocks;
    public int clearBlocks;
    public byte[] ecmData;

    public void set(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv,
                    int mode, int encryptedBlocks, int clearBlocks, byte[] ecmData) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        this.ecmData = ecmData;
    }
}
