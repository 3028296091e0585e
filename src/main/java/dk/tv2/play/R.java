package dk.tv2.play;

public final class R {
  private R() {
  }
}
