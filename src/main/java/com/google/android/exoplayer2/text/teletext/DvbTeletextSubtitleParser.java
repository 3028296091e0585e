package com.google.android.exoplayer2.text.teletext;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes one teletext page out of the PES payloads of a DVB teletext stream (EN 300 472, EN 300
 * 706) into cues: the rows of the page as they stand after each payload. On a subtitle page only
 * the boxed text of a row is shown.
 */
public class DvbTeletextSubtitleParser {

    private static final int DATA_UNIT_TELETEXT = 0x02;
    private static final int DATA_UNIT_TELETEXT_SUBTITLE = 0x03;
    private static final int DATA_UNIT_LENGTH = 44;
    private static final int ROWS = 24;
    private static final int COLUMNS = 40;

    /** Positions in the Latin G0 set that the national option subsets replace. */
    private static final int[] NATIONAL_POSITIONS =
            {0x23, 0x24, 0x40, 0x5B, 0x5C, 0x5D, 0x5E, 0x5F, 0x60, 0x7B, 0x7C, 0x7D, 0x7E};
    /**
     * The national option subsets, indexed by C12 | C13 << 1 | C14 << 2: English, French,
     * Swedish/Finnish/Hungarian, Czech/Slovak, German, Portuguese/Spanish, Italian.
     */
    private static final String[] NATIONAL_SUBSETS = {
            "\u00a3$@\u2190\u00bd\u2192\u2191#\u2014\u00bc\u2016\u00be\u00f7",
            "\u00e9\u00ef\u00e0\u00eb\u00ea\u00f9\u00ee#\u00e8\u00e2\u00f4\u00fb\u00e7",
            "#\u00a4\u00c9\u00c4\u00d6\u00c5\u00dc_\u00e9\u00e4\u00f6\u00e5\u00fc",
            "#\u016f\u010d\u0165\u017e\u00fd\u00ed\u0159\u00e9\u00e1\u011b\u00fa\u0161",
            "#$\u00a7\u00c4\u00d6\u00dc^_\u00b0\u00e4\u00f6\u00fc\u00df",
            "\u00e7$\u00a1\u00e1\u00e9\u00ed\u00f3\u00fa\u00bf\u00fc\u00f1\u00e8\u00e0",
            "\u00a3$\u00e9\u00b0\u00e7\u2192\u2191#\u00f9\u00e0\u00f2\u00e8\u00ec",
    };

    public final int magazineNumber;
    public final int pageNumber;
    private final String[] rows = new String[ROWS];
    private boolean receivingPage;
    private boolean subtitlePage;
    private int nationalSubset;

    /**
     * @param magazineNumber the magazine, 1 to 8
     * @param pageNumber the page within the magazine, its two digits as hex (page 888 is 0x88)
     */
    public DvbTeletextSubtitleParser(int magazineNumber, int pageNumber) {
        this.magazineNumber = magazineNumber;
        this.pageNumber = pageNumber;
    }

    public void reset() {
        for (int i = 0; i < ROWS; i++) {
            rows[i] = null;
        }
        receivingPage = false;
        subtitlePage = false;
        nationalSubset = 0;
    }

    /**
     * Reads the data units of a PES payload (a data identifier byte, then units of id, length and
     * data) and returns the cues of the page after them.
     */
    public List<Cue> decode(byte[] data, int size) {
        int position = 1;
        while (position + 2 <= size) {
            int dataUnitId = data[position] & 0xFF;
            int dataUnitLength = data[position + 1] & 0xFF;
            position += 2;
            if (position + dataUnitLength > size) {
                break;
            }
            if ((dataUnitId == DATA_UNIT_TELETEXT || dataUnitId == DATA_UNIT_TELETEXT_SUBTITLE)
                    && dataUnitLength == DATA_UNIT_LENGTH) {
                // Skips the field parity/line offset byte and the framing code.
                readPacket(data, position + 2);
            }
            position += dataUnitLength;
        }
        return getCues();
    }

    private void readPacket(byte[] data, int offset) {
        int address = unham(data[offset]) | (unham(data[offset + 1]) << 4);
        int magazine = address & 0x07;
        if (magazine == 0) {
            magazine = 8;
        }
        int packet = address >> 3;
        int block = offset + 2;
        if (packet == 0) {
            if (magazine != magazineNumber) {
                return;
            }
            int page = unham(data[block]) | (unham(data[block + 1]) << 4);
            if (page != pageNumber) {
                // Another page of the magazine ends the transmission of this one.
                receivingPage = false;
                return;
            }
            receivingPage = true;
            if ((unham(data[block + 3]) & 0x08) != 0) {
                // C4: erase page
                for (int i = 0; i < ROWS; i++) {
                    rows[i] = null;
                }
            }
            subtitlePage = (unham(data[block + 5]) & 0x08) != 0;
            nationalSubset = (unham(data[block + 7]) & 0x0E) >> 1;
        } else if (packet < ROWS && receivingPage && magazine == magazineNumber) {
            rows[packet] = readRow(data, block);
        }
    }

    private String readRow(byte[] data, int offset) {
        StringBuilder text = new StringBuilder(COLUMNS);
        boolean boxed = false;
        for (int i = 0; i < COLUMNS; i++) {
            int character = reverse(data[offset + i]) & 0x7F;
            if (character == 0x0B) {
                // start box
                boxed = true;
                text.append(' ');
            } else if (character == 0x0A) {
                // end box
                boxed = false;
                text.append(' ');
            } else if (!subtitlePage || boxed) {
                text.append(character < 0x20 ? ' ' : toChar(character));
            }
        }
        String row = text.toString().trim();
        return row.isEmpty() ? null : row.replaceAll(" {2,}", " ");
    }

    private char toChar(int character) {
        if (nationalSubset < NATIONAL_SUBSETS.length) {
            for (int i = 0; i < NATIONAL_POSITIONS.length; i++) {
                if (NATIONAL_POSITIONS[i] == character) {
                    return NATIONAL_SUBSETS[nationalSubset].charAt(i);
                }
            }
        }
        return character == 0x7F ? '\u25a0' : (char) character;
    }

    private List<Cue> getCues() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < ROWS; i++) {
            if (rows[i] != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(rows[i]);
            }
        }
        if (text.length() == 0) {
            return Collections.emptyList();
        }
        List<Cue> cues = new ArrayList<>(1);
        cues.add(new Cue.Builder().setText(text.toString()).build());
        return cues;
    }

    /** The data units carry each byte with its bits in transmission order, first bit highest. */
    private static int reverse(byte value) {
        return Integer.reverse(value & 0xFF) >>> 24;
    }

    /** The four data bits of a Hamming 8/4 coded byte. */
    private static int unham(byte value) {
        int bits = reverse(value);
        return ((bits >> 1) & 0x01) | ((bits >> 2) & 0x02) | ((bits >> 3) & 0x04) | ((bits >> 4) & 0x08);
    }
}
