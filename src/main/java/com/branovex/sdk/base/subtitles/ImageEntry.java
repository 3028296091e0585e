package com.branovex.sdk.base.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.branovex.logutils.Log;

import java.util.Arrays;

/**
 * A helper class to provide lazy loading of images in the ImagePool.Also ImagePool will work with
 * the image hash which allow to avoid duplicates. And yes, the image hash is only computed
 * lazily to prevent unnecessary computations for images which are just added once on the pool.
 * <br/>
 * It encapsulates the serialized image data  (base64 or not)
 * while preventing the image itself or its binary representation to be unserialized.
 */
final public class ImageEntry {

    /**
     * Each constructor sets exactly one of base64Data, data and bitmap. getData and getBitmap
     * convert forward and drop the earlier form.
     */
    public String base64Data;
    public int base64Hash;
    /**
     * The flags tell a computed hash apart from a hash of 0, since 0 is a valid hashCode.
     */
    public boolean base64HashCalculated;

    public byte[] data;
    public int dataHash;
    public boolean dataHashCalculated;

    public Bitmap bitmap;

    public ImageEntry(String base64data) {
        this.base64Data = base64data;
        this.data = null;
        bitmap = null;
        base64HashCalculated = false;
        dataHashCalculated = false;
    }

    public ImageEntry(byte[] data) {
        this.base64Data = null;
        this.data = data;
        bitmap = null;
        base64HashCalculated = false;
        dataHashCalculated = false;
    }

    public ImageEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.base64Data = null;
        this.data = null;
        base64HashCalculated = false;
        dataHashCalculated = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (this.getClass() != other.getClass()) return false;
        ImageEntry alter = (ImageEntry) other;
        // Equal hashes count as equal images. getDataHash may decode base64Data and drop it as a
        // side effect of comparing.
        if (this.getBase64Hash() != null && alter.getBase64Hash() != null) {
            // OK we have two base64 hashes following the order, 1. check the base64 hashes...
            return this.getBase64Hash().equals(alter.getBase64Hash());
        } else if (this.getDataHash() != null && alter.getDataHash() != null) {
            // OK we have two data hashes following the order, 2. check the data hashes...
            return this.getDataHash().equals(alter.getDataHash());
        } else {
            // OK we have no hashes so far... 3. let the bitmap decide
            return this.bitmap.sameAs(alter.bitmap);
        }
    }

    /**
     * Decodes at most once and caches the result. Afterwards only the bitmap and the cached hashes
     * remain.
     */
    public Bitmap getBitmap() {
        if (this.bitmap == null) {
            // Ok, the bitmap is still not there
            // get the bitmap from the data.
            // It automatically creates the binary data from the base64 if not done so far.
            getData();
            if (data == null) {
                return null;
            }
            this.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (this.bitmap == null) {
                Log.e("ImageEntry", "getBitmap() - Image is null after decode!!");
            }
            // Make sure the data hash is computed before the binary data is dropped,
            // OTHERWISE the base64 AND data hash might be null as only the bitmap is left.
            // THEN the equals() method will fail if it is used.
            getDataHash();
            // OK, now we have the bitmap, thus we may remove the data chunk again.
            data = null;
        }
        return this.bitmap;
    }

    /**
     * Returns null for an entry built from a Bitmap. If the base64 input is malformed,
     * Base64.decode throws before base64Data is cleared.
     */
    public byte[] getData() {
        if (this.data == null) {
            if (this.base64Data != null) {
                // Convert it first from base64data and cache the binary result,
                // decoding the image every time just converting from base64 will
                // consume significant cpu power!
                this.data =  Base64.decode(this.base64Data, Base64.DEFAULT);
                // Make sure we have the base64 hash before the base64 data is dropped.
                getBase64Hash();
                // Now we have the binary data,
                // so let's clear up the base64 chunk.
                this.base64Data = null;
            }
        }
        return this.data;
    }

    /**
     * Returns Integer so that null can mean there is no base64 form. Once computed, the value
     * survives dropping base64Data.
     */
    public final Integer getBase64Hash() {
        if (base64HashCalculated) {
            // OK, the base64 hash has been checked and calculated already..
            // just return it.
            return base64Hash;
        } else if (this.base64Data == null) {
            // OK, there is no base64data, so no hash calculation.
            return null;
        } else {
            // We have base64 data, so it makes sense to create some hash.
            base64HashCalculated = true;
            this.base64Hash = this.base64Data.hashCode();
            return base64Hash;
        }
    }

    /**
     * May decode base64 as a side effect. Returns null only when neither binary nor base64 data
     * exists, as for an entry built from a Bitmap.
     */
    public final Integer getDataHash() {
        if (dataHashCalculated) {
            // OK, the data hash has been checked and calculated already..
            // just return it.
            return dataHash;
        } else if (this.data == null) {
            // No binary data yet, try to decode it from the base64 data.
            getData();
        }
        if (this.data == null) {
            return null;
        }
        // We have binary data, so it makes sense to create some hash.
        this.dataHash = Arrays.hashCode(this.getData());
        dataHashCalculated = true;
        return this.dataHash;
    }
}
