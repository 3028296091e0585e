/*
 * Immutable snapshot of the display state: whether the route is remote, whether the displays are
 * secure, and how many displays and presentation displays there are. equals and hashCode cover all
 * four fields, which lets MediaRouterCallback tell a real change from a repeated event.
 */
package com.branovex.android.player;

public class DisplayInfo {
    public final boolean remote;
    public final boolean secure;
    public final int numberOfTotalDisplays;
    public final int numberOfPresentationDisplays;

    public DisplayInfo(boolean remote, boolean secure, int numberOfTotalDisplays, int numberOfPresentationDisplays) {
        this.remote = remote;
        this.secure = secure;
        this.numberOfTotalDisplays = numberOfTotalDisplays;
        this.numberOfPresentationDisplays = numberOfPresentationDisplays;
    }

    @Override
    public String toString() {
        return "DisplayInfo{" +
                "remote=" + remote +
                ", secure=" + secure +
                ", numberOfTotalDisplays=" + numberOfTotalDisplays +
                ", numberOfPresentationDisplays=" + numberOfPresentationDisplays +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals a plain DisplayInfo.
        if (o == null || getClass() != o.getClass()) return false;

        DisplayInfo that = (DisplayInfo) o;

        if (remote != that.remote) return false;
        if (secure != that.secure) return false;
        if (numberOfTotalDisplays != that.numberOfTotalDisplays) return false;
        return numberOfPresentationDisplays == that.numberOfPresentationDisplays;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: remote true, secure false, 2 displays, 1 presentation gives
        // ((1*31+0)*31+2)*31+1 = 29854.
        int result = (remote ? 1 : 0);
        result = 31 * result + (secure ? 1 : 0);
        result = 31 * result + numberOfTotalDisplays;
        result = 31 * result + numberOfPresentationDisplays;
        return result;
    }
}
