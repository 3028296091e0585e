package dk.tv2.player.download;

public final class R {
  private R() {
  }
}
