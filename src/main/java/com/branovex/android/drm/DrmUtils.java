/*
 * Static helpers for protected playback: choosing a DRM scheme, probing which schemes the device
 * supports, building and reading the key-system headers carried in PSSH boxes, and POSTing license
 * requests. The supported-scheme list and the per-scheme security levels are built lazily, once,
 * under LOCK into two public static fields. Building the security levels calls isDrmSupported,
 * which builds the supported list first, so the first call to either can start MediaDrm probes and
 * block for up to ten seconds. executePost can pair the usual connect and read timeouts with an
 * overall deadline, enforced by TimeoutHandler disconnecting the connection from the main looper.
 */
package com.branovex.android.drm;

import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.network.Response;
import com.branovex.android.network.ResponseModifier;
import com.branovex.android.network.UserAgent;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrmUtils {
    public static final String TAG = DrmUtils.class.getSimpleName();
    /**
     * Guards the lazy fill of both caches. Java monitors are reentrant, so getDeviceSecurityLevel
     * can reach getSupportedDRM through isDrmSupported while it already holds this lock.
     */
    public static final Object LOCK = new Object();

    /**
     * Maps Drm to SecurityLevel; stays null until the first getDeviceSecurityLevel call and is
     * never rebuilt afterwards.
     */
    public static SimpleArrayMap deviceSecurityLevel;
    /**
     * Filled by getSupportedDRM and by the SchemeChecker threads it starts. A checker thread that
     * finishes after getSupportedDRM has stopped waiting can still add here, and views already
     * returned will show that entry.
     */
    public static List supportedDrmCached;

    /**
     * Upper-case hex, two characters per byte; a negative byte prints as its unsigned value, so
     * {0x0A, -1} gives "0AFF".
     */
    public static String bytesToString(byte[] data) {
        if (data == null) {
            return "null";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (byte b : data) {
            stringBuilder.append(String.format("%02X", b));
        }
        return stringBuilder.toString();
    }

    /**
     * With no DRM in use a key status never disables anything, whatever its value.
     */
    public static boolean isDisabled(Drm drm, KeyStatus keyStatus) {
        if (drm == null) {
            return false;
        }
        return isDisabled(keyStatus);
    }

    public static boolean isDisabled(KeyStatus keyStatus) {
        // When either HDCP flag in PlayerSDK is set, OutputNotAllowed no longer counts as
        // disabled; NotFound always does.
        return keyStatus == KeyStatus.NotFound || (keyStatus == KeyStatus.OutputNotAllowed && !PlayerSDK.FORCE_HDCP_EXCEPTION && !PlayerSDK.FORCE_REOPEN_ON_HDCP_STATE_CHANGE);
    }

    /**
     * Null is treated as BestAvailable. Any concrete scheme is returned as given, without checking
     * that the device supports it.
     */
    public static Drm selectBestDrm(Drm preferred) {
        if (preferred == null) {
            preferred = Drm.BestAvailable;
        }
        if (preferred == Drm.BestAvailable) {
            // The supported list always holds Clearkey, so this resolution yields a scheme rather
            // than null.
            preferred = DrmUtils.selectBestDrm(getSupportedDRM());
        }
        return preferred;
    }

    public static boolean isUnsupportedSchemeException(Exception e) {
        // The exception type is checked only above API level 19; at level 19 or below the answer
        // is false without looking at e. The two methods below follow the same rule.
        if (Util.SDK_INT > 19) {
            return DrmUtilsV19.isUnsupportedSchemeException(e);
        } else {
            return false;
        }
    }

    public static boolean isNotProvisionedException(Exception e) {
        if (Util.SDK_INT > 19) {
            return DrmUtilsV19.isNotProvisionedException(e);
        } else {
            return false;
        }
    }

    public static boolean isDeniedByServerException(Exception e) {
        if (Util.SDK_INT > 19) {
            return DrmUtilsV19.isDeniedByServerException(e);
        } else {
            return false;
        }
    }

    /**
     * Preference order: Widevine, then PlayReady, Oma, Wiseplay and Clearkey; null when the list
     * holds none of them. Widevine at SECURE_MEDIA_PATH wins outright. Otherwise, when both
     * Widevine and PlayReady are present and both levels are known, PlayReady is chosen only if
     * its level value is strictly lower. A tie or an unknown level keeps Widevine.
     */
    public static Drm selectBestDrm(List drms) {
        if (drms.contains(Drm.Widevine)) {
            SecurityLevel widevineSecurityLevel = getDeviceSecurityLevel(Drm.Widevine);
            if (widevineSecurityLevel == SecurityLevel.SECURE_MEDIA_PATH) {
                return Drm.Widevine;
            }
            if (drms.contains(Drm.Playready)) {
                SecurityLevel playreadySecurityLevel = getDeviceSecurityLevel(Drm.Playready);
                if (playreadySecurityLevel != null && widevineSecurityLevel != null) {
                    if (playreadySecurityLevel.level < widevineSecurityLevel.level) {
                        return Drm.Playready;
                    } else {
                        return Drm.Widevine;
                    }
                } else {
                    return Drm.Widevine;
                }
            } else {
                return Drm.Widevine;
            }
        }
        if (drms.contains(Drm.Playready)) {
            return Drm.Playready;
        }
        if (drms.contains(Drm.Oma)) {
            return Drm.Oma;
        }
        if (drms.contains(Drm.Wiseplay)) {
            return Drm.Wiseplay;
        }
        if (drms.contains(Drm.Clearkey)) {
            return Drm.Clearkey;
        }
        return null;
    }

    /**
     * Removes the filtered schemes from the supported list before choosing. Unlike the other
     * overloads, this can return null if every supported scheme is filtered out.
     */
    public static Drm selectBestDrm(Set filteredDrms) {
        List drms = new ArrayList();
        for (Drm drm : (List<Drm>) getSupportedDRM()) {
            if (!filteredDrms.contains(drm)) {
                drms.add(drm);
            }
        }
        return selectBestDrm(drms);
    }

    public static Drm selectAudioDrm(Drm videoDrm, Drm audioDrm) {
        return selectAudioDrmFiltered(videoDrm, audioDrm, null);
    }

    public static Drm selectAudioDrm(Drm videoDrm, Drm audioDrm, Set filteredDrms) {
        return selectAudioDrmFiltered(videoDrm, audioDrm, filteredDrms);
    }

    /**
     * A null or empty filter returns the cached unmodifiable view itself; any other filter returns
     * a fresh mutable copy with those schemes removed.
     */
    public static List getSupportedDRM(Set filteredDrms) {
        if (filteredDrms != null && !filteredDrms.isEmpty()) {
            List drms = new ArrayList();
            for (Drm drm : (List<Drm>) getSupportedDRM()) {
                if (!filteredDrms.contains(drm)) {
                    drms.add(drm);
                }
            }
            return drms;
        }
        return getSupportedDRM();
    }

    /**
     * Audio falls back to the video scheme, and BestAvailable is resolved against the filtered
     * supported list. When video uses PlayReady on devices that pass the manufacturer and model
     * check, audio is switched to Widevine, or else Oma, if either is supported. Otherwise the
     * resolved audio scheme is kept.
     */
    public static Drm selectAudioDrmFiltered(Drm videoDrm, Drm audioDrm, Set filteredDrms) {
        if (audioDrm == null) {
            audioDrm = videoDrm;
        }
        if (audioDrm == Drm.BestAvailable) {
            audioDrm = selectBestDrm(getSupportedDRM(filteredDrms));
        }
        if (videoDrm == Drm.Playready) {
            // The same device check in getDeviceSecurityLevel also rates PlayReady as
            // SECURE_MEDIA_PATH.
            if (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
                List supported = getSupportedDRM(filteredDrms);
                if (supported.contains(Drm.Widevine)) {
                    return Drm.Widevine;
                } else if (supported.contains(Drm.Oma)) {
                    return Drm.Oma;
                }
            }
        }
        return audioDrm;
    }

    /**
     * Each modifier receives the previous modifier's Response and may replace it, so they run as a
     * chain in list order. Only the last one's data is returned. Response headers are copied into
     * rparams, or into a fresh map when it is null, so modifiers always see a header map.
     */
    public static byte[] executeModifierPost(final String url, final byte[] data, final Map oparams, final HashMap rparams, final int requestedTimeoutMs, final int requestedReadTimeoutMs, final int timeoutMs, final SSLSocketFactory sslSocketFactory, final List responseModifiers, final int type) throws IOException {
        HashMap responseParams = rparams;
        if (responseParams == null) {
            responseParams = new HashMap();
        }
        final Pair response = executePost(url, data, oparams, responseParams, requestedTimeoutMs, requestedReadTimeoutMs, timeoutMs, sslSocketFactory);
        byte[] result = (byte[]) response.first;
        if (responseModifiers != null) {
            // The status code comes from the pair returned by executePost and is -1 when it could
            // not be read.
            Response modifierResponse = new Response(type, Uri.parse(url), responseParams, (Integer) response.second, result);
            for (final ResponseModifier responseModifier : (List<ResponseModifier>) responseModifiers) {
                modifierResponse = responseModifier.onResponse(modifierResponse);
            }
            result = modifierResponse.getData();
        }
        return result;
    }

    /**
     * Returns the response body paired with the status code. requestedTimeoutMs and
     * requestedReadTimeoutMs set the connect and read timeouts, and timeoutMs caps the whole
     * exchange through TimeoutHandler; -1 leaves any of them unset. An HTTP error becomes an
     * HttpExecutorException, and an expired overall deadline becomes an IOException. The
     * connection is disconnected on every path.
     */
    public static Pair executePost(final String url, final byte[] data, final Map oparams, final Map rparams, final int requestedTimeoutMs, final int requestedReadTimeoutMs, final int timeoutMs, final SSLSocketFactory sslSocketFactory) throws IOException {
        final HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
        AtomicBoolean timeoutHolder = null;

        try {
            if (urlConnection instanceof HttpsURLConnection) {
                if (sslSocketFactory != null) {
                    ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
                }
            }
            if (timeoutMs != -1) {
                // The deadline is armed before the connection is used, so connecting and writing
                // the body count toward timeoutMs as well as reading.
                timeoutHolder = getTimeoutHandler().scheduleTimeout(urlConnection, timeoutMs);
            }
            urlConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body; with null data the POST is sent without
            // one.
            urlConnection.setDoOutput(data != null);
            urlConnection.setDoInput(true);
            if (requestedTimeoutMs != -1) {
                urlConnection.setConnectTimeout(requestedTimeoutMs);
            }
            if (requestedReadTimeoutMs != -1) {
                urlConnection.setReadTimeout(requestedReadTimeoutMs);
            }
            // Set before the caller's headers, so a User-Agent entry in oparams replaces this
            // value.
            urlConnection.setRequestProperty("User-Agent", new UserAgent().toString());
            if (oparams != null) {
                for (Object o : oparams.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    // Keys and values are cast to String; any other type throws
                    // ClassCastException, which the outer catch rethrows unchanged.
                    urlConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            if (data != null) {
                final OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
                os.write(data);
                os.close();
            }


            String errorResponse = null;
            BufferedInputStream is = null;
            try {
                is = new BufferedInputStream(urlConnection.getInputStream());
                // Headers are copied only on success; on failure they travel in the exception
                // instead.
                if (rparams != null) {
                    rparams.putAll(urlConnection.getHeaderFields());
                }
                return new Pair<>(IOUtils.toByteArray(is), getResponseCode(urlConnection));
            } catch (IOException e) {
                // If the timer has already fired, the IOException came from its disconnect, so it
                // is reported as the overall timeout rather than as an HTTP error.
                maybeThrowTimedOutException(timeoutHolder);
                try {
                    // With no error stream the read fails, and the failure is only logged, leaving
                    // the body null.
                    errorResponse = IOUtils.toString(new BufferedInputStream(urlConnection.getErrorStream()));
                } catch (IOException er) {
                    Log.e(TAG, "Error parsing Drm response body: " + er.getMessage());
                }
                final int responseCode = getResponseCode(urlConnection);
                Log.e(TAG, "Drm error: " + (responseCode != -1 ? responseCode : "undefined") + ", message: " + errorResponse);
                // responseCode is -1 when the status could not be read, as in a failed connect.
                throw new HttpExecutorException(responseCode, errorResponse, urlConnection.getHeaderFields(), e);
            }
        } catch (Exception e) {
            // Also catches the HttpExecutorException thrown just above and failures while
            // connecting or writing. Any of them turns into the timeout IOException once the timer
            // flag is set.
            maybeThrowTimedOutException(timeoutHolder);
            throw e;
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Returns -1 in place of throwing when the status line cannot be obtained.
     */
    public static int getResponseCode(HttpURLConnection conn) {
        try {
            return conn.getResponseCode();
        } catch (IOException e) {
            Log.e(TAG, "Error parsing Drm response code: " + e.getMessage());
            return -1;
        }
    }


    /**
     * The key id is converted to 16 big-endian bytes. Note that this overload takes contentID
     * before provider, while the byte-array overload takes provider first.
     */
    public static byte[] generateWidvineCencHeader(UUID keyID, byte[] contentID, String provider, String policy) {
        return generateWidvineCencHeader(getBytes(keyID), provider, contentID, policy);
    }

    /**
     * The decoded KID is in PlayReady byte order and is reordered into CENC order before becoming
     * a UUID; any length other than 16 bytes is rejected.
     */
    public static UUID cencFromPlayreadyKID(String kidb64) {
        byte[] bytes = Base64.decode(kidb64, Base64.DEFAULT);
        if (bytes.length != 16) {
            throw new IllegalArgumentException("Expected a byte array of length 16 after decoding KID!. Got " + bytes.length + " bytes!");
        }
        return DrmUtils.createUuid(DrmUtils.playreadyToCenc(bytes));
    }

    /**
     * Reads a little-endian PlayReady object: a total length that must equal the array length, a
     * record count, then records each given by a type and a byte length. The first type-1 record
     * is read as UTF-16 text, and the Base64 text between the first <KID> and </KID> is converted.
     * A record without both tags makes substring throw. Null is returned when no type-1 record
     * exists.
     */
    public static UUID getKIDFromPlayreadySchemeData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int dataLength = byteBuffer.getInt();
        if (dataLength != data.length) {
            throw new IllegalArgumentException("Data length and expected length do not match: " + data.length + " != " + dataLength);
        }
        short numRecords = byteBuffer.getShort();
        for (short i = 0; i < numRecords; i++) {
            char recordType = byteBuffer.getChar();
            // getChar reads an unsigned 16-bit value, so record lengths up to 65535 come through
            // without a sign problem.
            int recordLength = byteBuffer.getChar();
            if (recordType == 0x0001) {
                StringBuilder xmlRecord = new StringBuilder();
                // The length is in bytes at two bytes per character, so a 10-byte record yields 5
                // characters.
                for (int e = 0; e < recordLength; e = e + 2) {
                    char c = (char) byteBuffer.get();
                    xmlRecord.append(c);
                    byteBuffer.get(); // ignore high byte
                }
                String xmlString = xmlRecord.toString();
                String kidb64 = xmlString.substring(xmlString.indexOf("<KID>") + 5, xmlString.indexOf("</KID>"));
                return cencFromPlayreadyKID(kidb64);
            }
            // Skips a record of another type by its declared length.
            byteBuffer.position(byteBuffer.position() + recordLength);
        }
        return null;
    }

    /**
     * Accepts either a full PSSH box for PlayReady, which is unwrapped, or the bare PlayReady
     * object. Any parse error is logged and yields null.
     */
    public static UUID getKIDFromPlayreadySchemeData(DrmInitData.SchemeData schemeData) {
        if (schemeData.data != null) {
            try {
                final byte[] psshData = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.PLAYREADY_UUID);
                return getKIDFromPlayreadySchemeData(psshData != null ? psshData : schemeData.data);
            } catch (Exception e) {
                Log.w(TAG, "Error extracting KID from Playready data: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Serialises a protobuf Widevine header that carries exactly one key id.
     */
    public static byte[] generateWidvineCencHeader(byte[] keyId, String provider, byte[] contentId, String policy) {
        WidevineHeader.WidevineCencHeader header = new WidevineHeader.WidevineCencHeader();
        header.algorithm = 1;
        header.policy = policy;
        header.contentId = contentId;
        header.provider = provider;
        header.keyId = new byte[1][];
        header.keyId[0] = keyId;
        return MessageNano.toByteArray(header);
    }

    /**
     * Bytes that do not parse as the Widevine protobuf give null; the overload taking the parsed
     * header does the rest.
     */
    public static byte[] generatePlayreadyHeader(byte[] widevineHeader, String laUrl) {
        try {
            WidevineHeader.WidevineCencHeader wvh = WidevineHeader.WidevineCencHeader.parseFrom(widevineHeader);
            return generatePlayreadyHeader(wvh, laUrl);
        } catch (InvalidProtocolBufferNanoException e) {
            Log.w(TAG, "Unable to read Widevine PSSH Header!");
            return null;
        }
    }

    /**
     * Builds WisePlay JSON from the Widevine header: every key id Base64-encoded, unlike the
     * PlayReady header, which uses only the first. Any exception, including one from encoding the
     * content id, is logged and yields null.
     */
    public static byte[] generateWiseplayHeader(byte[] widevineHeader, String laUrl) {
        try {
            WidevineHeader.WidevineCencHeader wvh = WidevineHeader.WidevineCencHeader.parseFrom(widevineHeader);
            if (wvh.keyId == null || wvh.keyId.length == 0) {
                Log.e(TAG, "No KeyID found in Widevine header! Can not create Wiseplay Header");
                return null;
            }

            final JSONObject jsonObject = new JSONObject();
            final JSONArray kids = new JSONArray();
            for (byte[] keyId : wvh.keyId) {
                kids.put(Base64.encodeToString(keyId, Base64.NO_WRAP));
            }
            jsonObject.put("version", "V1.0");
            jsonObject.put("contentID", Base64.encodeToString(wvh.contentId, Base64.NO_WRAP));
            jsonObject.put("kids", kids);
            jsonObject.put("enschema", "cenc");
            return jsonObject.toString().getBytes();
        } catch (Exception e) {
            Log.w(TAG, "Unable to read Wiseplay PSSH Header!");
            return null;
        }
    }

    /**
     * Null data returns null before the scheme is checked, so a null scheme throws only when there
     * is data. A PSSH box for this scheme is unwrapped to its payload; any other input comes back
     * unchanged.
     */
    public static byte[] extractPsshData(UUID scheme, byte[] data) {
        byte[] psshData = data;
        if (psshData == null) {
            return null;
        }
        if (scheme == null) {
            throw new NullPointerException("DRM scheme can not be null!");
        }
        final byte[] currentData = PsshAtomUtil.parseSchemeSpecificData(psshData, scheme);
        return currentData != null ? currentData : psshData;
    }

    /**
     * Big-endian layout: bytes 0 to 7 are the high long and 8 to 15 the low long, most significant
     * byte first.
     */
    public static byte[] getBytes(UUID uid) {
        long msb = uid.getMostSignificantBits();
        long lsb = uid.getLeastSignificantBits();
        byte[] bytes = new byte[16];

        for (int ij = 0; ij < 8; ++ij) {
            bytes[ij] = (byte) ((int) (msb >>> 8 * (7 - ij)));
        }

        // For ij from 8 to 15 the shift count is negative; Java uses only the low six bits of a
        // long shift, so -8 acts as 56 and -64 as 0, which is the same as shifting by 8 * (15 -
        // ij).
        for (int ij = 8; ij < 16; ++ij) {
            bytes[ij] = (byte) ((int) (lsb >>> 8 * (7 - ij)));
        }

        return bytes;
    }

    /**
     * The first scheme data of the init data that matches the given scheme (an entry with the nil
     * UUID matches every scheme), or null.
     */
    @Nullable
    public static DrmInitData.SchemeData getSchemeData(DrmInitData drmInitData, UUID uuid) {
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            DrmInitData.SchemeData schemeData = drmInitData.get(i);
            if (schemeData.matches(uuid)) {
                return schemeData;
            }
        }
        return null;
    }

    /**
     * True when both init data hold equal scheme datas, whatever their scheme type.
     */
    public static boolean hasEqualSchemeDatas(DrmInitData drmInitData, DrmInitData other) {
        // Entries are compared position by position, so the same scheme datas in a different order
        // count as unequal.
        if (drmInitData.schemeDataCount != other.schemeDataCount) {
            return false;
        }
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            if (!drmInitData.get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Key ids that the scheme data declares: those of a version 1 PSSH box (the manifest's
     * default_KID arrives as such a box with the common PSSH system id). Null when the data is
     * missing, is no PSSH box or declares no key id.
     */
    @Nullable
    public static UUID[] getKeyIds(DrmInitData.SchemeData schemeData) {
        if (schemeData.data == null || !PsshAtomUtil.isPsshAtom(schemeData.data)
                || PsshAtomUtil.parseVersion(schemeData.data) != 1) {
            return null;
        }
        ParsableByteArray atom = new ParsableByteArray(schemeData.data);
        // size, type, version and flags, system id
        atom.setPosition(4 + 4 + 4 + 16);
        // The key id count follows the version, flags and system id that the skip above passes
        // over.
        int keyIdCount = atom.readUnsignedIntToInt();
        // Each key id takes 16 bytes, so a count of 2 needs at least 32 bytes left; a zero count
        // gives null rather than an empty array.
        if (keyIdCount == 0 || atom.bytesLeft() < keyIdCount * 16) {
            return null;
        }
        UUID[] keyIds = new UUID[keyIdCount];
        for (int i = 0; i < keyIdCount; i++) {
            // Java evaluates arguments left to right, so the first long read becomes the most
            // significant half.
            keyIds[i] = new UUID(atom.readLong(), atom.readLong());
        }
        return keyIds;
    }

    /**
     * Only the first 16 decoded bytes are used; fewer than 16 makes the byte-array overload throw
     * BufferUnderflowException.
     */
    public static UUID createUuid(String eb64) {
        byte[] b64 = Base64.decode(eb64, Base64.DEFAULT);
        return createUuid(b64);
    }

    /**
     * ByteBuffer reads big-endian by default, matching the layout written by getBytes.
     */
    public static UUID createUuid(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);

        long high = byteBuffer.getLong();
        long low = byteBuffer.getLong();

        return new UUID(high, low);
    }

    /**
     * The first call builds the whole map: Oma rated SOFTWARE if supported, then each supported
     * MediaDrm scheme probed, and finally PlayReady forced to SECURE_MEDIA_PATH on matching
     * devices, which overrides the probed value. A null argument still triggers the build but
     * returns null; a scheme not in the map also gives null.
     */
    public static SecurityLevel getDeviceSecurityLevel(Drm version) {
        synchronized (LOCK) {
            if (deviceSecurityLevel == null) {
                deviceSecurityLevel = new SimpleArrayMap(3);
                if (isDrmSupported(Drm.Oma)) {
                    deviceSecurityLevel.put(Drm.Oma, SecurityLevel.SOFTWARE);
                }
                DrmUtilsV18.initSecurityLevelsV18(deviceSecurityLevel);

                if (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT")) {
                    deviceSecurityLevel.put(Drm.Playready, SecurityLevel.SECURE_MEDIA_PATH);
                }
            }
            if (version != null) {
                return (SecurityLevel) deviceSecurityLevel.get(version);
            }
            return null;
        }
    }

    /**
     * The first call lists Clearkey unconditionally and Oma only if its plugin is registered.
     * Widevine is probed on its own thread by creating a MediaDrm. PlayReady and Wiseplay are
     * checked on the calling thread, while LOCK is held, through MediaCrypto alone. The result is
     * an unmodifiable view over the shared list.
     */
    public static List getSupportedDRM() {
        synchronized (LOCK) {
            if (supportedDrmCached == null) {
                supportedDrmCached = new CopyOnWriteArrayList();
                supportedDrmCached.add(Drm.Clearkey);

                if (PlayerSDK.isPluginRegistered(Drm.Oma)) {
                    supportedDrmCached.add(Drm.Oma);
                }

                final Semaphore semaphore = new Semaphore(0);
                SchemeChecker.check(Drm.Widevine, true, 10 * 1000, semaphore);
                SchemeChecker.check(Drm.Playready, false, 10 * 1000, semaphore);
                SchemeChecker.check(Drm.Wiseplay, false, 10 * 1000, semaphore);
                try {
                    // One permit per check. The two unforced checks release theirs before this
                    // wait starts, so in effect only the Widevine thread is waited on, for up to
                    // ten seconds.
                    if (!semaphore.tryAcquire(3, 10 * 1000, TimeUnit.MILLISECONDS)) {
                        Log.w(TAG, "Didn't achieve to check Drm support in time!");
                    }
                } catch (InterruptedException e) {
                    Log.w(TAG, "Didn't achieve to check Drm support in time!");
                }
            }
            return Collections.unmodifiableList(supportedDrmCached);
        }
    }

    /**
     * The first call may block while the supported list is probed.
     */
    public static boolean isDrmSupported(Drm drm) {
        final List supportedDRM = getSupportedDRM();
        return supportedDRM.contains(drm);
    }

    /**
     * Only the first key id is used. A key id shorter than 16 bytes throws from createUuid; this
     * method does not catch that, but getKIDFromWidevineSchemeData does.
     */
    public static UUID getKIDFromWidevineHeader(byte[] data) {
        try {
            WidevineHeader.WidevineCencHeader header = WidevineHeader.WidevineCencHeader.parseFrom(data);
            if (header.keyId != null && header.keyId.length > 0) {
                return DrmUtils.createUuid(header.keyId[0]);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "Unable to parse Widevine header from given data!");
        }
        return null;
    }

    /**
     * Like its PlayReady counterpart: a Widevine PSSH box is unwrapped, anything else is parsed as
     * a bare header, and errors give null.
     */
    public static UUID getKIDFromWidevineSchemeData(DrmInitData.SchemeData schemeData) {
        if (schemeData.data != null) {
            try {
                final byte[] psshData = PsshAtomUtil.parseSchemeSpecificData(schemeData.data, SdkConsts.WIDEVINE_UUID);
                return getKIDFromWidevineHeader(psshData != null ? psshData : schemeData.data);
            } catch (Exception e) {
                Log.w(TAG, "Error extracting KID from Widevine data: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * A loose test: true whenever the bytes parse as this protobuf message.
     */
    public static boolean isWidevineHeader(byte[] psshData) {
        try {
            return WidevineHeader.WidevineCencHeader.parseFrom(psshData) != null;
        } catch (InvalidProtocolBufferNanoException e) {
            return false;
        }
    }

    /**
     * True only when a type-1 record with a KID is found; any parse error counts as false.
     */
    public static boolean isPlayreadyHeader(byte[] psshData) {
        try {
            return getKIDFromPlayreadySchemeData(psshData) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the first key id goes into the header. playreadyToCenc undoes itself, so the same swap
     * turns the CENC key id into PlayReady order. The URL is escaped before being placed in the
     * XML.
     */
    public static byte[] generatePlayreadyHeader(WidevineHeader.WidevineCencHeader wvh, String laUrl) {
        if (wvh.keyId == null || wvh.keyId.length == 0) {
            Log.e(TAG, "No KeyID found in Widevine header! Can not create Playready Header");
            return null;
        }
        if (wvh.keyId.length > 1) {
            Log.w(TAG, "More than one KeyID found in Widevine Header! Using only the first one!");
        }
        final String wrmheader = "<WRMHEADER xmlns=\"http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader\" version=\"4.0.0.0\">"
                + "<DATA>"
                + "<PROTECTINFO>"
                + "<KEYLEN>16</KEYLEN>"
                + "<ALGID>AESCTR</ALGID>"
                + "</PROTECTINFO>"
                + "<KID>" + Base64.encodeToString(playreadyToCenc(wvh.keyId[0]), Base64.NO_WRAP) + "</KID>"
                + "<LA_URL>" + escapeXml(laUrl) + "</LA_URL>"
                + "</DATA></WRMHEADER>";
        // Each byte below gets a zero high byte, which is correct UTF-16LE only while the header
        // text is ASCII.
        byte[] wrmheaderData = wrmheader.getBytes();
        // 4 bytes for the total length, 2 for the record count, 2 for the type, 2 for the record
        // length, then 2 per character. A 300-character header gives 10 + 600 = 610, and 610 is
        // also the value written first.
        int wrmHeaderDataLength = 4 + 2 + 2 + 2 + wrmheaderData.length * 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(wrmHeaderDataLength);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(wrmHeaderDataLength);
        byteBuffer.putShort((short) 1); // One entry
        byteBuffer.putShort((short) 0x0001); // record type is 0x0001
        byteBuffer.putShort((short) (wrmheaderData.length * 2)); // length of the entry
        for (int i = 0; i < wrmheaderData.length; i++) {
            byteBuffer.put(wrmheaderData[i]);
            byteBuffer.put((byte) 0); // high byte
        }
        return byteBuffer.array();
    }

    /**
     * The ampersand is replaced first so that the entities added afterwards are not escaped a
     * second time. Quotes are left alone, which is fine for element text.
     */
    private static String escapeXml(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Only Widevine honours the L3 request. If setting the level fails, the instance is released
     * and a fresh one at the default level is returned, so callers may not get L3.
     */
    public static BranovexMediaDrm createMediaDrm(UUID scheme, boolean forceL3) throws UnsupportedDrmException {
        BranovexMediaDrm mediaDrm = BranovexMediaDrm.newInstance(scheme);
        if (SdkConsts.WIDEVINE_UUID.equals(scheme)) {
            if (PlayerSDK.FORCE_WIDEVINE_L3 || forceL3) {
                try {
                    mediaDrm.setPropertyString("securityLevel", "L3");
                } catch (Exception e) {
                    Log.e(TAG, "Unable to force Widevine L3: " + e.getMessage());
                    mediaDrm.release();
                    mediaDrm = BranovexMediaDrm.newInstance(scheme);
                }
            }
        }
        return mediaDrm;
    }

    /**
     * Reverses the byte order of the first three GUID fields (4, 2 and 2 bytes) and copies the
     * last 8 bytes unchanged. For example 00 01 02 03 04 05 06 07 becomes 03 02 01 00 05 04 07 06.
     * Applying it twice restores the input. At least 16 bytes are required.
     */
    public static byte[] playreadyToCenc(byte[] pr) {
        byte[] cenc = new byte[16];
        System.arraycopy(pr, 0, cenc, 0, 16);
        cenc[0] = pr[3];
        cenc[1] = pr[2];
        cenc[2] = pr[1];
        cenc[3] = pr[0];
        cenc[4] = pr[5];
        cenc[5] = pr[4];
        cenc[6] = pr[7];
        cenc[7] = pr[6];
        return cenc;
    }

    /**
     * A null flag means no overall deadline was scheduled.
     */
    public static void maybeThrowTimedOutException(AtomicBoolean expired) throws IOException {
        if (expired != null && expired.get()) {
            throw new IOException("License fetch exceeded acquisition timeout");
        }
    }

    /**
     * Lazily created holder of the shared {@link TimeoutHandler}
     */
    public final static class TimeoutHandlerHolder {
        public final static TimeoutHandler INSTANCE = new TimeoutHandler();

        private TimeoutHandlerHolder() {
        }
    }

    public static TimeoutHandler getTimeoutHandler() {
        return TimeoutHandlerHolder.INSTANCE;
    }

    /**
     * A thread safe {@link android.os.Handler} which can schedule timeouts on network calls by disconnecting them
     */
    public final static class TimeoutHandler extends Handler {
        public TimeoutHandler() {
            // Bound to the main looper, so a timeout can be scheduled from threads without a
            // looper; the disconnect then runs on the main thread.
            super(Looper.getMainLooper());
        }

        public final AtomicBoolean scheduleTimeout(HttpURLConnection con, long timeoutMs) {
            AtomicBoolean timedOut = new AtomicBoolean(false);
            // A weak reference keeps a pending message from holding the connection alive; if it
            // has been collected, the message does nothing.
            Message msg = this.obtainMessage(1, new Pair<WeakReference<HttpURLConnection>, AtomicBoolean>(new WeakReference<HttpURLConnection>(con), timedOut));
            this.sendMessageDelayed(msg, timeoutMs);
            return timedOut;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                final Pair<WeakReference<HttpURLConnection>, AtomicBoolean> info = (Pair<WeakReference<HttpURLConnection>, AtomicBoolean>) msg.obj;
                HttpURLConnection urlConnection = info.first.get();
                if (urlConnection != null) {
                    // The flag is set before disconnecting so that, when the disconnect makes
                    // executePost fail, its check already sees the timeout.
                    info.second.set(true);
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Carries what executePost saw when a request failed: responseCode is -1 if the status was
     * unreadable, and the body is null if the error stream could not be read.
     */
    public static final class HttpExecutorException extends IOException {

        public final int responseCode;
        @Nullable
        public final String responseBody;
        @Nullable
        public final Map<String, List<String>> responseHeaders;
        @Nullable
        public final Throwable cause;

        public HttpExecutorException(int responseCode, String responseBody, Map responseHeaders, Throwable cause) {
            this.responseCode = responseCode;
            this.responseBody = responseBody;
            this.responseHeaders = responseHeaders;
            this.cause = cause;
        }
    }

    /**
     * Probes one scheme, adds it to supportedDrmCached if it is supported within the deadline, and
     * releases exactly one permit on the shared semaphore.
     */
    public static final class SchemeChecker extends Thread {
        public final long timeoutMs;
        public final Drm drm;
        public final Semaphore semaphore;
        public final boolean forceCheck;

        public SchemeChecker(Drm drm, boolean forceCheck, long timeoutMs, Semaphore semaphore) {
            super("SchemeCheckerThread-" + drm);
            // Only these three schemes have UUIDs in getUUIDforDrm.
            if (drm != Drm.Widevine && drm != Drm.Playready && drm != Drm.Wiseplay) {
                throw new IllegalArgumentException("Drm must be Widevine, Playready or Wiseplay");
            }
            this.drm = drm;
            this.forceCheck = forceCheck;
            this.timeoutMs = timeoutMs;
            this.semaphore = semaphore;
        }

        /**
         * An unforced check runs synchronously on the caller's thread and releases its permit at
         * once. A forced check runs on a new thread, and only that path goes through the
         * constructor's scheme validation.
         */
        public static void check(Drm drm, boolean forceCheck, long timeoutMs, Semaphore semaphore) {
            if (!forceCheck) {
                if (isDrmSupported(drm, false)) {
                    DrmUtils.supportedDrmCached.add(drm);
                }
                semaphore.release();
            } else {
                new SchemeChecker(drm, true, timeoutMs, semaphore).start();
            }
        }

        @Override
        public void run() {
            // nanoTime is monotonic, so wall-clock changes cannot shift the deadline.
            long endAt = System.nanoTime() + TimeUnit.NANOSECONDS.convert(timeoutMs, TimeUnit.MILLISECONDS);
            if (isDrmSupported(drm, forceCheck)) {
                // A positive answer that arrives after the deadline is dropped.
                if (System.nanoTime() <= endAt) {
                    DrmUtils.supportedDrmCached.add(drm);
                }
            }
            // Released whether or not the scheme is supported, so the waiter counts finished
            // checks, not successes.
            semaphore.release();
        }

        /**
         * Any other scheme maps to null, which isDrmSupported reports as unsupported.
         */
        public static UUID getUUIDforDrm(Drm drm) {
            switch (drm) {
                case Wiseplay:
                    return SdkConsts.WISEPLAY_UUID;
                case Widevine:
                    return SdkConsts.WIDEVINE_UUID;
                case Playready:
                    return SdkConsts.PLAYREADY_UUID;
                default:
                    return null;
            }
        }

        /**
         * Unforced, the MediaCrypto answer is final. Forced, that answer is only logged: the
         * scheme counts as supported if a MediaDrm can be created, and the instance is released
         * straight away.
         */
        public static boolean isDrmSupported(Drm drm, boolean forceCheck) {
            final UUID uuid = getUUIDforDrm(drm);
            if (uuid == null) {
                return false;
            }
            final boolean supported = MediaCrypto.isCryptoSchemeSupported(uuid);
            Log.i(TAG, "DRM scheme " + drm + " is reported as " + (supported ? "" : "not ") + "supported");
            if (!forceCheck) {
                return supported;
            } else {
                BranovexMediaDrm mediaDrm;
                try {
                    Log.i(TAG, "Forced checking DRM scheme " + drm);
                    mediaDrm = createMediaDrm(uuid, false);
                } catch (Exception e) {
                    Log.i(TAG, "DRM scheme is not supported: " + e.getMessage());
                    return false;
                }
                if (mediaDrm != null) {
                    mediaDrm.release();
                }
                return true;
            }
        }
    }

    public static final class DrmUtilsV18 {
        private DrmUtilsV18() {

        }

        /**
         * Puts the security level of each supported MediaDrm scheme into the map, read from the
         * scheme's "securityLevel" property: L1 is a secure media path, L2 a hardware root of trust
         * and anything else software.
         */
        public static void initSecurityLevelsV18(SimpleArrayMap deviceSecurityLevel) {
            // isDrmSupported here reads the cached list and may build it first. A failed probe
            // records SOFTWARE, so every supported scheme gets an entry, and each MediaDrm is
            // released in the finally block.
            for (Drm drm : new Drm[]{Drm.Widevine, Drm.Playready, Drm.Wiseplay}) {
                if (!isDrmSupported(drm)) {
                    continue;
                }
                BranovexMediaDrm mediaDrm = null;
                try {
                    mediaDrm = createMediaDrm(SchemeChecker.getUUIDforDrm(drm), false);
                    String level = mediaDrm.getPropertyString("securityLevel");
                    if ("L1".equals(level)) {
                        deviceSecurityLevel.put(drm, SecurityLevel.SECURE_MEDIA_PATH);
                    } else if ("L2".equals(level)) {
                        deviceSecurityLevel.put(drm, SecurityLevel.ROOT_OF_TRUST);
                    } else {
                        deviceSecurityLevel.put(drm, SecurityLevel.SOFTWARE);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "Unable to read the security level of " + drm + ": " + e.getMessage());
                    deviceSecurityLevel.put(drm, SecurityLevel.SOFTWARE);
                } finally {
                    if (mediaDrm != null) {
                        mediaDrm.release();
                    }
                }
            }
        }
    }

    /**
     * Plain type checks against the platform MediaDrm exceptions; the DrmUtils wrappers call them
     * only above API level 19.
     */
    public static final class DrmUtilsV19 {
        private DrmUtilsV19() {

        }

        public static boolean isUnsupportedSchemeException(Exception e) {
            return e instanceof UnsupportedSchemeException;
        }

        public static boolean isNotProvisionedException(Exception e) {
            return e instanceof NotProvisionedException;
        }

        public static boolean isDeniedByServerException(Exception e) {
            return e instanceof DeniedByServerException;
        }

    }
}
