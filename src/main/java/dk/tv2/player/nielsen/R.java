package dk.tv2.player.nielsen;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 0x7f120023;

    private string() {
    }
  }
}
