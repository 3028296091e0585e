package dk.tv2.play.graphql;

public final class R {
  private R() {
  }
}
