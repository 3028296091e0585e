package com.branovex.android.player;

/**
 * A descriptor of a DASH manifest (role, accessibility, essential or supplemental property,
 * viewpoint, rating, inband event stream or asset identifier) copied onto a track or a period.
 * Types: 0 role, 1 essential, 2 supplemental, 3 accessibility, 4 viewpoint, 5 rating,
 * 6 inband event stream, 7 asset identifier.
 */
public class DashDescriptor {
    public final int type;
    public final String schemeIdUri;
    public final String value;
    public final String id;

    public DashDescriptor(int type, String schemeIdUri, String value, String id) {
        this.type = type;
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getSchemeIdUri() {
        return schemeIdUri;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DashDescriptor{type=" + type + ", schemeIdUri=" + schemeIdUri + ", value=" + value + ", id=" + id + "}";
    }
}
